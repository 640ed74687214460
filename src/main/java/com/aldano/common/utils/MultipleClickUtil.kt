/*
 * Drops calls to a click callback arriving within longTime milliseconds of the last accepted one.
 */
package com.aldano.common.utils

import android.view.View

object MultipleClickUtil {

    /**
     * Shared by all views; rejected calls leave it unchanged.
     */
    private var mLastClickTime: Long = 0


    /**
     * 点击事件
     *
     * @param longTime 需要过滤的时间
     * @param clickCallBack 点击后的回调
     */
    fun View.click(longTime: Long = 500, clickCallBack: (() -> Unit)? = null) {
        if (System.currentTimeMillis() - mLastClickTime >= longTime) {
            clickCallBack?.invoke()
            mLastClickTime = System.currentTimeMillis()
        }

    }
}
