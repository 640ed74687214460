/*
 * A styled confirmation dialog with a title, a message that may contain links, left and right
 * buttons, and a close icon. Callers set the texts, colors and callback through chained setters.
 * onCreate then inflates the binding and copies these fields into the views, so the setters must
 * run before the first show. Each button notifies the optional DialogCallback and then dismisses.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.aldano.star.R;
import com.aldano.star.databinding.DialogCommon1Binding;

import app.image2.AppContext;

/**
 * @Description: 通用对话框
 */

public class CommonDialog extends Dialog {

    /**
     * This stays null until setMessage receives a non-null value; the content view then shows
     * empty text.
     */
    public CharSequence message;
    public DialogCallback callback;
    public DialogCommon1Binding binding;

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.NormalDialog);
    }

    /**
     * The defaults are resolved from string resources when the dialog is constructed. The text
     * setters fall back to the same resources for empty input.
     */
    public String title = AppContext.getString(R.string.hint);
    public String cancelText = AppContext.getString(R.string.cancel);
    public String confirmText = AppContext.getString(R.string.affirm);
    /**
     * 0 means the layout's own color is kept. Because of this, fully transparent black cannot be
     * set as a button color.
     */
    public @ColorInt
    int leftColor = 0;
    public @ColorInt
    int rightColor = 0;


    /**
     * Every hook is a no-op, so subclasses override only the buttons they care about.
     */
    public abstract static class DialogCallback {
        public void onLeft() {
        }

        public void onRight() {
        }

        public void onClose() {
        }
    }


    /**
     * The callback runs before dismiss. Each of the three click handlers follows this pattern.
     */
    private void onLeftClick(View view) {
        if (callback != null) {
            callback.onLeft();
        }
        dismiss();
    }

    private void onRightClick(View view) {
        if (callback != null) {
            callback.onRight();
        }
        dismiss();
    }

    private void onCloseClick(View view) {
        if (callback != null) {
            callback.onClose();
        }
        dismiss();
    }

    public View createContentView() {
        binding = DialogCommon1Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * This needs binding from createContentView. The fields are read once here, so setters called
     * after the dialog is created do not update the views.
     */
    public void bindContent() {
        binding.tvTitle.setText(title);
        binding.tvContent.setText(message);
        // LinkMovementMethod makes any ClickableSpan in message respond to taps.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvBottomLeft.setText(cancelText);
        binding.tvBottomRight.setText(confirmText);
        if (leftColor != 0) {
            binding.tvBottomLeft.setTextColor(leftColor);
        }
        if (rightColor != 0) {
            binding.tvBottomRight.setTextColor(rightColor);
        }
        binding.tvBottomLeft.setOnClickListener(this::onLeftClick);
        binding.tvBottomRight.setOnClickListener(this::onRightClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * A null or empty title restores the default hint string rather than showing a blank title.
     */
    public CommonDialog setTitleText(String msg) {
        if (StringUtils.isEmpty(msg)) {
            title = AppContext.getString(R.string.hint);
        } else {
            title = msg;
        }
        return this;
    }

    public CommonDialog setButtonTexts(String cancel, String confirm) {
        if (StringUtils.isEmpty(cancel)) {
            cancelText = AppContext.getString(R.string.cancel);
        } else {
            cancelText = cancel;
        }

        if (StringUtils.isEmpty(confirm)) {
            confirmText = AppContext.getString(R.string.affirm);
        } else {
            confirmText = confirm;
        }
        return this;
    }

    public CommonDialog setButtonColors(@ColorInt int left, @ColorInt int right) {
        this.leftColor = left;
        this.rightColor = right;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        // Outside-touch cancel is forced off here. A setCancelOnOutside(true) call made before the
        // first show is overwritten; calling it after the dialog is shown keeps it.
        setCancelOnOutside(false);
        bindContent();
    }

    public CommonDialog setCancelOnOutside(boolean cancelOnOutside) {
        setCanceledOnTouchOutside(cancelOnOutside);
        return this;
    }

    /**
     * A null message is ignored, so the previous message is kept.
     */
    public CommonDialog setMessage(CharSequence message) {
        if (message != null) {
            this.message = message;
        }
        return this;
    }

    public CommonDialog setCallback(DialogCallback callback) {
        this.callback = callback;
        return this;
    }
}
