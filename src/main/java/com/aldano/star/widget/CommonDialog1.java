/*
 * Builds a two-button confirm dialog through chained setters that only store values in fields.
 * onCreate inflates the binding, and initView then copies those fields onto the views. Setter
 * calls made after the dialog is created are not applied. Each button runs the optional listener
 * callback and then dismisses the dialog.
 */
package com.aldano.star.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.aldano.star.R;
import com.aldano.star.databinding.DialogCommon1Binding;
import com.aldano.star.old.utils.StringUtil;

public class CommonDialog1 extends Dialog {
    /**
     * Stays null until getContentView runs from onCreate; initView reads it.
     */
    private DialogCommon1Binding vb;

    private OnClickListener mOnClickListener;
    private String title;
    private CharSequence content;
    /**
     * These are the button labels if setBottomBtnText is never called.
     */
    private String bottomLeftText = "取消";
    private String bottomRightText = "确认";
    /**
     * A value of 0 keeps the layout's color, so 0 itself can't be set as a color.
     */
    private int bottomLeftTextColor = 0;
    private int bottomRightTextColor = 0;

    protected View getContentView() {
        vb = DialogCommon1Binding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    public CommonDialog1(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because getContentView is what creates vb.
        setContentView(getContentView());
        this.initView();
    }

    protected void initView() {
        vb.tvTitle.setText(title);
        vb.tvContent.setText(content);
        // Lets clickable spans in the content respond to taps.
        vb.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        vb.tvBottomLeft.setText(bottomLeftText);
        vb.tvBottomRight.setText(bottomRightText);

        if (bottomLeftTextColor != 0) vb.tvBottomLeft.setTextColor(bottomLeftTextColor);
        if (bottomRightTextColor != 0) vb.tvBottomRight.setTextColor(bottomRightTextColor);

        // Divider visibility follows the layout's initial button visibility. Nothing here hides a
        // button, and empty text still leaves it visible. If neither button is visible, the
        // dividers keep their layout state. The dividers are not in the binding: looked up by id.
        View line1 = vb.getRoot().findViewById(R.id.line1);
        View line2 = vb.getRoot().findViewById(R.id.line2);
        if (vb.tvBottomLeft.getVisibility() == View.VISIBLE && vb.tvBottomRight.getVisibility() == View.VISIBLE) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        } else if (vb.tvBottomLeft.getVisibility() == View.VISIBLE || vb.tvBottomRight.getVisibility() == View.VISIBLE) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }

        vb.tvBottomLeft.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClickBottomBtnLeft();
            }
            // The callback runs first, so it sees the dialog while it is still showing.
            dismiss();
        });

        vb.tvBottomRight.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClickBottomBtnRight();
            }
            dismiss();
        });
    }

    public CommonDialog1 setCanceled(boolean canceled) {
        // This covers taps outside the dialog only; back-key cancelling is left unchanged.
        this.setCanceledOnTouchOutside(canceled);
        return this;
    }

    public CommonDialog1 setTitle(String title) {
        // Null and empty both become "", so the title view is cleared rather than left null.
        if (StringUtil.isEmpty(title)) {
            this.title = "";
        } else {
            this.title = title;
        }
        return this;
    }


    public CommonDialog1 setContent(CharSequence content) {
        // Null is ignored, which keeps the previously set content (initially null).
        if (content != null) {
            this.content = content;
        }
        return this;
    }

    public CommonDialog1 setBottomBtnText(String btnLeft, String btnRight) {
        // An empty label leaves the button visible with no text.
        if (StringUtil.isEmpty(btnLeft)) {
            this.bottomLeftText = "";
        } else {
            this.bottomLeftText = btnLeft;
        }

        if (StringUtil.isEmpty(btnRight)) {
            this.bottomRightText = "";
        } else {
            this.bottomRightText = btnRight;
        }
        return this;
    }

    /**
     * Pass 0 to keep a layout color; for example, (0, red) recolors only the right button.
     */
    public CommonDialog1 setBottomBtnTextColor(int btnLeftColor, int btnRightColor) {
        this.bottomLeftTextColor = btnLeftColor;
        this.bottomRightTextColor = btnRightColor;
        return this;
    }

    public CommonDialog1 setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        return this;
    }

    /**
     * The empty default bodies let a caller override only the button it cares about.
     */
    public static abstract class OnClickListener {

        public void onClickBottomBtnLeft() {
        }

        public void onClickBottomBtnRight() {
        }
    }
}
