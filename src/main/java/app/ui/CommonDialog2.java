/*
 * A confirmation dialog whose title, content, button labels and button colors are set through
 * chainable setters. They are copied into the inflated views only once, in onCreate, so setters
 * take effect only when called before the dialog is first shown; later calls change the fields but
 * not the screen. Each of the three clickable controls calls the matching method of the optional
 * listener and then dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.image2.AppContext;

import com.blankj.utilcode.util.StringUtils;
import com.aldano.star.R;
import com.aldano.star.databinding.DialogCommon2Binding;

public class CommonDialog2 extends Dialog {
    public CharSequence content;
    public OnDialogClickListener listener;
    public DialogCommon2Binding binding;
    /**
     * Defaults come from string resources when the dialog is constructed; setButtonText and
     * setTitleText fall back to these same resources when given empty text.
     */
    public String title = AppContext.getString(R.string.hint);
    public String leftText = AppContext.getString(R.string.cancel);
    public String rightText = AppContext.getString(R.string.affirm);
    // 0 表示使用布局中的默认颜色
    public int leftTextColor = 0;
    public int rightTextColor = 0;

    public CommonDialog2(@NonNull Context context) {
        super(context, R.style.NormalDialog);
    }

    /**
     * The listener runs before dismiss, so it runs while the dialog is still showing; with no
     * listener set, the click only dismisses.
     */
    private void onLeftClick(View view) {
        if (listener != null) {
            listener.onLeftClick();
        }
        dismiss();
    }

    private void onRightClick(View view) {
        if (listener != null) {
            listener.onRightClick();
        }
        dismiss();
    }

    private void onCloseClick(View view) {
        if (listener != null) {
            listener.onCloseClick();
        }
        dismiss();
    }

    public View createView() {
        // The binding is kept in a field because initView reads every view from it, so createView
        // must run before initView.
        binding = DialogCommon2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public void initView() {
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        // Lets clickable spans inside the content text respond to taps.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvBottomLeft.setText(leftText);
        binding.tvBottomRight.setText(rightText);
        if (leftTextColor != 0) {
            binding.tvBottomLeft.setTextColor(leftTextColor);
        }
        if (rightTextColor != 0) {
            binding.tvBottomRight.setTextColor(rightTextColor);
        }
        binding.tvBottomLeft.setOnClickListener(this::onLeftClick);
        binding.tvBottomRight.setOnClickListener(this::onRightClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    public CommonDialog2 setButtonText(String leftText, String rightText) {
        // When StringUtils.isEmpty returns true for the given text, the default string is restored
        // instead.
        if (StringUtils.isEmpty(leftText)) {
            this.leftText = AppContext.getString(R.string.cancel);
        } else {
            this.leftText = leftText;
        }
        if (StringUtils.isEmpty(rightText)) {
            this.rightText = AppContext.getString(R.string.affirm);
        } else {
            this.rightText = rightText;
        }
        return this;
    }

    public CommonDialog2 setButtonTextColor(@ColorInt int leftTextColor, @ColorInt int rightTextColor) {
        this.leftTextColor = leftTextColor;
        this.rightTextColor = rightTextColor;
        return this;
    }

    public CommonDialog2 setTitleText(String title) {
        // A null or empty title restores the default hint text rather than clearing the title.
        if (StringUtils.isEmpty(title)) {
            this.title = AppContext.getString(R.string.hint);
        } else {
            this.title = title;
        }
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs on the first show: the view is inflated, outside-touch cancel is switched off, and
        // then the stored fields are copied into the views. Because of this, a
        // setOutsideCancelable call made before show is overridden here, while one made after show
        // still applies.
        super.onCreate(savedInstanceState);
        setContentView(createView());
        setOutsideCancelable(false);
        initView();
    }

    public CommonDialog2 setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CommonDialog2 setContent(CharSequence content) {
        // A null argument is ignored and the previous content is kept, so this setter cannot reset
        // the content to null.
        if (content != null) {
            this.content = content;
        }
        return this;
    }

    public CommonDialog2 setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Abstract with empty default methods, so a caller overrides only the buttons it cares about.
     */
    public abstract static class OnDialogClickListener {
        public void onLeftClick() {}

        public void onRightClick() {}

        public void onCloseClick() {}
    }
}
