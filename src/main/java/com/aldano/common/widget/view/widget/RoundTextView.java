/*
 * Text view whose background is a RoundViewDelegate drawable. The view hands background color and
 * stroke calls to that delegate, which redraws the background at once. getDelegate exposes the
 * delegate for the other settings, such as gradients. The background is rebuilt on each size
 * change so a half-height radius matches the new height.
 */
package com.aldano.common.widget.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a rounded background drawn by {@link RoundViewDelegate}.
 */
public class RoundTextView extends AppCompatTextView {

    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
        delegate.update();
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    /**
     * Fills the rounded background instead of replacing it.
     */
    @Override
    public void setBackgroundColor(int color) {
        delegate.setBackgroundColor(color);
    }

    /** In dp. */
    public int getStrokeWidth() {
        // The delegate stores px and divides by density, so rounding can shift the value, e.g. 1.5
        // dp reads back as 2.
        return Math.round(delegate.getStrokeWidth());
    }

    /** In dp. */
    public void setStrokeWidth(int strokeWidth) {
        // The int dp value is multiplied by density, so 2 dp on a density-3 screen stores 6 px.
        delegate.setStrokeWidth(strokeWidth);
    }

    public int getStrokeColor() {
        return delegate.getStrokeColor();
    }

    public void setStrokeColor(int strokeColor) {
        delegate.setStrokeColor(strokeColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds the background so a half-height radius uses the new height.
        delegate.update();
    }
}
