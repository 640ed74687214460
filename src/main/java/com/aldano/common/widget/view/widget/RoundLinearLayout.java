/*
 * Builds this layout's background with a RoundViewDelegate from the RoundView attributes. The
 * delegate sets the drawable when the view is built and again on every size change, and background
 * color calls go to the delegate.
 */
package com.aldano.common.widget.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * LinearLayout with a rounded background drawn by {@link RoundViewDelegate}.
 */
public class RoundLinearLayout extends LinearLayout {

    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
        // The height is still 0 here, so a half-height radius is only correct after the first
        // onSizeChanged.
        delegate.update();
    }

    /**
     * Fills the rounded background instead of replacing it.
     */
    @Override
    public void setBackgroundColor(int color) {
        delegate.setBackgroundColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        delegate.update();
    }
}
