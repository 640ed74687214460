// Stand-in for TUIKit (timcommon): a small red badge with white text for an unread count.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class UnreadCountTextView extends AppCompatTextView {
    public UnreadCountTextView(Context context) {
        this(context, null);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(dp(9));
        setBackground(badge);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) dp(18));
        setMinHeight((int) dp(18));
        setPadding((int) dp(4), 0, (int) dp(4), 0);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
