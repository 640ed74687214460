/*
 * Draws a banner indicator as a row of rounded rectangles, with the current page wider and in the
 * selected color. It measures itself to fit exactly that row.
 */
package com.aldano.star.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * 轮播图指示器
 */
public class RectangleIndicator extends BaseIndicator {
    public RectangleIndicator(Context context) {
        this(context,null);
    }
    public RectangleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RectangleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // With one page or none, the superclass measurement stays. Otherwise, normal width 10,
        // spacing 5, selected width 20 and 4 pages give (10+5)*3+20 = 65.
        if (count <= 1)
            return;
        int width = (config.getNormalWidth() + config.getIndicatorSpace()) * (count - 1) + config.getSelectedWidth();
        int height = config.getHeight();

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1)
            return;

        int left = 0;
        for (int i = 0; i < count; i++) {
            int color = config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor();
            int width = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();

            mPaint.setColor(color);
            RectF rect = new RectF((float) left, 0, (float) (left + width), config.getHeight());

            // left advances by each bar's width plus spacing. With the current page at index 1 and
            // those numbers, the bars span 0-10, 15-35, 40-50 and 55-65, ending at the measured
            // width.
            left += width + config.getIndicatorSpace();
            canvas.drawRoundRect(rect, config.getRadius(), config.getRadius(), mPaint);
        }
    }
}
