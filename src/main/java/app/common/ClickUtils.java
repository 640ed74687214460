/*
 * Static click filters for Android views: two throttles that drop clicks arriving too soon after
 * the last accepted one, and a counter that fires only after a burst of quick taps. All state
 * lives in static fields, so every view wired through this class shares one throttle clock and one
 * tap counter.
 */
package app.common;

import android.os.SystemClock;
import android.view.View;

public class ClickUtils {
    /**
     * Uptime in milliseconds of the last click let through by either throttle; it starts at 0.
     */
    public static long lastClickTime;

    public static void throttleClick(int interval, View.OnClickListener listener, View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        if (currentClickTime - lastClickTime < interval) {//防抖判断，

            return;
        }
        // Only accepted clicks move the mark: with interval 500 and the last pass at 1000, a tap
        // at 1400 is dropped and a tap at 1500 runs.
        lastClickTime = currentClickTime;
        listener.onClick(v);//执行点击回调
    }

    public static void setSafeClickListener(View v, View.OnClickListener listener) {
        //对需要设置的View直接设置这个OnClickListener就实现了全局防抖啦
        v.setOnClickListener((v1) -> throttleClick(500, listener, v1));
    }

    //防重复 免疫2000ms的俩次点击：在整个过程中需要经过5次不同时间点的点击操作才执行事件
    public static final long DOUBLE_CLICK_INTERVAL = 2000;
    public static final int CLICK_COUNT_THRESHOLD = 5;

    public static long lastMultiClickTime;
    public static int clickCount;

    /**
     * Counts clicks that follow each other within 2000ms and calls the listener with v on the fifth one.
     *
     * @param listener Click
     * @param v        the View passed to the listener
     * @param view     the clicked View
     */
    public static void dispatchMultiClick(View.OnClickListener listener, View v, View view) {

        long currentMultiClickTime = System.currentTimeMillis();
        if (currentMultiClickTime - lastMultiClickTime > DOUBLE_CLICK_INTERVAL) {
            clickCount = 1;
        } else {
            ++clickCount;
        }
        // Every tap refreshes the time, so taps at 0, 1500, 3000, 4500 and 6000 ms reach a count
        // of five, because no gap is over 2000.
        lastMultiClickTime = currentMultiClickTime;
        if (clickCount >= CLICK_COUNT_THRESHOLD) {
            clickCount = 0;
            listener.onClick(v);
        }
    }

    /**
     * Reads and writes the same lastClickTime as throttleClick, so a pass through either one
     * blocks both.
     */
    public static void throttleClickInterval(int interval, View.OnClickListener listener, View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        if (currentClickTime - lastClickTime < interval) {//防抖判断，

            return;
        }
        lastClickTime = currentClickTime;
        listener.onClick(v);//执行点击回调
    }

    public static void setThrottledClickListener(int interval, View v, View.OnClickListener listener) {
        //对需要设置的View直接设置这个OnClickListener就实现了全局防抖啦
        v.setOnClickListener((v1) -> throttleClickInterval(interval, listener, v1));
    }

    public static void setMultiClickListener(View v, View.OnClickListener listener) {
        // The listener receives v, the view given here, not the view from the click event.
        v.setOnClickListener((v1) -> dispatchMultiClick(listener, v, v1));
    }
}
