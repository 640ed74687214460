package com.aldano.star.old.utils;

import com.aldano.network.AppToast;

/**
 * The old code's toast: a short toast in the toast's default place at the bottom of the screen.
 */
public class ToastUtil {

    /**
     * A null or empty text shows nothing.
     */
    public static void showBottomToast(CharSequence text) {
        AppToast.showShortSafe(text);
    }
}
