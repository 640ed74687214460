package com.aldano.network

import com.blankj.utilcode.util.ToastUtils

/**
 * Short toast that skips a null or empty text.
 */
object AppToast {

    @JvmStatic
    fun showShortSafe(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        ToastUtils.showShort(text)
    }
}
