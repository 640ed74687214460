package app.network

import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils

/**
 * Short toasts; a null or empty text shows nothing.
 */
object ToastUtils2 {

    @JvmStatic
    fun showToast(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        ToastUtils.showShort(text)
    }

    @JvmStatic
    fun showToast(@StringRes resId: Int) {
        ToastUtils.showShort(resId)
    }
}
