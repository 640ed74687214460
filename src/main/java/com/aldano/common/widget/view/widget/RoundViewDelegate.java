package com.aldano.common.widget.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.aldano.star.R;

/**
 * Draws the rounded background of a Round* view: a solid or gradient fill, corner radii and a
 * stroke, read from the RoundView attributes. Every setter redraws the background at once.
 * Stroke widths given to the setters are in dp.
 */
public class RoundViewDelegate {

    private final View view;
    private final float density;
    private int backgroundColor;
    private int[] gradientColors;
    private final float cornerRadius;
    private final float cornerRadiusTL;
    private final float cornerRadiusTR;
    private final float cornerRadiusBL;
    private final float cornerRadiusBR;
    private final boolean radiusHalfHeight;
    /** In px. */
    private float strokeWidth;
    private int strokeColor;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        backgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor, Color.TRANSPARENT);
        cornerRadius = ta.getDimension(R.styleable.RoundView_rv_cornerRadius, 0f);
        cornerRadiusTL = ta.getDimension(R.styleable.RoundView_rv_cornerRadius_TL, 0f);
        cornerRadiusTR = ta.getDimension(R.styleable.RoundView_rv_cornerRadius_TR, 0f);
        cornerRadiusBL = ta.getDimension(R.styleable.RoundView_rv_cornerRadius_BL, 0f);
        cornerRadiusBR = ta.getDimension(R.styleable.RoundView_rv_cornerRadius_BR, 0f);
        radiusHalfHeight = ta.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        strokeWidth = ta.getDimension(R.styleable.RoundView_rv_strokeWidth, 0f);
        strokeColor = ta.getColor(R.styleable.RoundView_rv_strokeColor, Color.TRANSPARENT);
        ta.recycle();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * A solid color replaces any gradient set before.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.gradientColors = null;
        update();
    }

    /**
     * Fills the background from left to right with the given colors.
     */
    public void setGradientColors(int[] colors) {
        this.gradientColors = colors;
        update();
    }

    /** In dp. */
    public float getStrokeWidth() {
        return strokeWidth / density;
    }

    /** In dp. */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth * density;
        update();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        update();
    }

    /**
     * Sets the background drawable on the view. The views call it again when their size changes,
     * because a half-height radius depends on the height.
     */
    void update() {
        GradientDrawable drawable = new GradientDrawable();
        if (gradientColors != null) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(backgroundColor);
        }
        if (radiusHalfHeight) {
            drawable.setCornerRadius(view.getHeight() / 2f);
        } else if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBL > 0 || cornerRadiusBR > 0) {
            drawable.setCornerRadii(new float[]{
                    cornerRadiusTL, cornerRadiusTL, cornerRadiusTR, cornerRadiusTR,
                    cornerRadiusBR, cornerRadiusBR, cornerRadiusBL, cornerRadiusBL});
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        drawable.setStroke(Math.round(strokeWidth), strokeColor);
        view.setBackground(drawable);
    }
}
