package com.aldano.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import dismissanim.DismissAnimation;
import showanim.ShowAnimation;

/**
 * Dialog whose content comes from onCreateView, shown without a title on a transparent window.
 * The content is widthScale of the screen width wide; the show animation plays when the dialog
 * is attached, the dismiss animation before it closes.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    private float widthScale = 1f;
    private ShowAnimation showAnim;
    private DismissAnimation dismissAnim;
    private View contentView;
    private boolean dismissing;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    /**
     * Runs each time the dialog is attached, before the show animation.
     */
    public void setUiBeforShow() {
    }

    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    public T showAnim(ShowAnimation showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    public T dismissAnim(DismissAnimation dismissAnim) {
        this.dismissAnim = dismissAnim;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView = onCreateView();
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthScale);
        setContentView(contentView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUiBeforShow();
        if (showAnim != null) {
            showAnim.playOn(contentView);
        }
    }

    /**
     * With a dismiss animation the dialog closes when it ends; calls while it runs are ignored.
     */
    @Override
    public void dismiss() {
        if (dismissAnim == null || contentView == null) {
            super.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        dismissAnim.playOn(contentView, () -> {
            dismissing = false;
            super.dismiss();
        });
    }
}
