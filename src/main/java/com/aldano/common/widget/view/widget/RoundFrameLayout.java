/*
 * Lets a RoundViewDelegate own this FrameLayout's background. The delegate is created from the XML
 * attributes, applied in the constructor and re-applied on each size change. Background colour
 * changes also go through it.
 */
package com.aldano.common.widget.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * FrameLayout with a rounded background drawn by {@link RoundViewDelegate}.
 */
public class RoundFrameLayout extends FrameLayout {

    /**
     * Set in the two-argument constructor, which the one-argument constructor also reaches.
     */
    private final RoundViewDelegate delegate;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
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
        // Re-applied after each change in width or height, including the first layout from 0×0.
        delegate.update();
    }
}
