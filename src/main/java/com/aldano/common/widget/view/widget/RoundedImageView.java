/*
 * Draws the image clipped to a rounded rectangle or an oval that fills the view, then strokes a
 * border over it. The setters only store a value and invalidate. onDraw rebuilds the clip path
 * from the current width and height on every pass, so a size change needs no extra hook. The Path,
 * RectF and Paint are reused, so onDraw allocates none of them.
 */
package com.aldano.common.widget.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.aldano.star.R;

/**
 * ImageView clipped to a rounded rectangle or an oval, with an optional border drawn on top.
 * Corner radius and border width are in px.
 */
public class RoundedImageView extends AppCompatImageView {

    private int cornerRadius;
    private float borderWidth;
    private int borderColor;
    private boolean oval;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        // getDimensionPixelSize rounds the radius to whole px, while the border width stays a
        // float.
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundedImageView_riv_corner_radius, 0);
        borderWidth = ta.getDimension(R.styleable.RoundedImageView_riv_border_width, 0f);
        borderColor = ta.getColor(R.styleable.RoundedImageView_riv_border_color, Color.TRANSPARENT);
        oval = ta.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        ta.recycle();
        // Only the style is fixed here. Width and color are copied into the paint on each draw, so
        // the setters never touch the paint.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public boolean isOval() {
        return oval;
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // bounds is reset to the full view on each pass because the border step below insets it in
        // place.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (oval) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // The save and restore pair limits the clip to the image. The border is drawn after the
        // restore, outside the clip.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);

        if (borderWidth > 0) {
            // The stroke is centered on its path, so the path is inset by half the width to keep
            // the border inside the view.
            float half = borderWidth / 2f;
            bounds.inset(half, half);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            if (oval) {
                canvas.drawOval(bounds, borderPaint);
            } else {
                // The radius shrinks by the same half width as the rect, so the border follows the
                // clip curve. For example, radius 10 with border 4 gives 8. A border wider than
                // twice the radius gives 0, a square corner.
                float radius = Math.max(cornerRadius - half, 0f);
                canvas.drawRoundRect(bounds, radius, radius, borderPaint);
            }
        }
    }
}
