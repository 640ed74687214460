/*
 * Draws a text view whose left drawable and text are shifted together so the pair is horizontally
 * centered. onDraw adds the measured text width, the drawable's intrinsic width and the compound
 * padding. It then translates the canvas before normal drawing. Without a left drawable it draws
 * as usual.
 */
package com.aldano.star.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableCenterTextView extends AppCompatTextView {
    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();//获取四周Drawable
        if (drawables != null) {
            // Index 0 of getCompoundDrawables is the left drawable.
            Drawable leftDrawable = drawables[0];
            if (leftDrawable != null) {
                // The whole text is measured as one line.
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float drawableWidth = textWidth + leftDrawable.getIntrinsicWidth() + drawablePadding;//获取文字、drawable和padding的总长度
                // For example, width 300, text 100, icon 24 and padding 8 give a total of 132 and
                // a shift of (300-132)/2 = 84.
                canvas.translate((getWidth() - drawableWidth) / 2f, 0);//平移画布，Drawable居中后文字居中
            }
        }
        super.onDraw(canvas);
    }
}
