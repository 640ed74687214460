/*
 * Wraps view click listeners in two gates that keep their state in static fields.
 * setOnSafeClickListener drops any click that comes too soon after the last click it let through.
 * setOnFastClickListener passes a click on only after a run of quick taps. The timestamps and the
 * counter are static, so taps on different views share one clock and one count.
 */
package com.aldano.star.utils;

import android.os.SystemClock;
import android.view.View;

public class JavaSimpleAppUtils {

    //防止快速点击，0.5s以内多次点击无反应
    private static long lastClickTime = 0;

    public static void setOnSafeClickListener(View view, View.OnClickListener onClickListener) {
        view.setOnClickListener(v -> {
            long currentTime = SystemClock.uptimeMillis();
            if (currentTime - lastClickTime < 500) {
                return;
            }
            lastClickTime = currentTime;
            onClickListener.onClick(v);
        });
    }

    public static void setOnSafeClickListener(int mils,View view, View.OnClickListener onClickListener) {
        view.setOnClickListener(v -> {
            long currentTime = SystemClock.uptimeMillis();
            // Here mils replaces the fixed 500 ms window. A value of 0 or less lets every click
            // through.
            if (currentTime - lastClickTime < mils) {
                return;
            }
            lastClickTime = currentTime;
            onClickListener.onClick(v);
        });
    }


    //2s内连续快速点击多次才触发点击
    private static final long MAX_CLICK_INTERVAL = 2000; // 最大点击时间间隔，单位为毫秒
    private static final int MAX_CLICK_COUNT = 5; // 最大点击次数

    /**
     * This field holds wall-clock time from System.currentTimeMillis, unlike the safe-click gate.
     */
    private static long lastFastClickTime = 0; // 上次点击时间
    private static int clickCount = 0; // 连续点击次数


    public static void setOnFastClickListener(View view, View.OnClickListener onClickListener) {
        view.setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();

            // The gap is measured from the previous tap, not from the first tap of the run. Taps
            // at 0, 1900, 3800, 5700 and 7600 ms still reach a count of 5.
            if (currentTime - lastFastClickTime > MAX_CLICK_INTERVAL) {
                clickCount = 1;
            } else {
                clickCount++;
            }

            lastFastClickTime = currentTime;

            // For example, taps at 0, 400, 800, 1200 and 1600 ms fire on the fifth tap and reset
            // the count. The reset is to 0, so a tap right after counts as 1.
            if (clickCount >= MAX_CLICK_COUNT) {
                clickCount = 0;
                // 执行点击操作
                onClickListener.onClick(view);
            }
        });
    }

}
