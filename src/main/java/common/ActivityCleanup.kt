package common

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Lets the input method drop its references to a closing screen, so it does not leak.
 */
object ActivityCleanup {
    fun release(activity: Activity?, view: View?) {
        view?.let { KeyboardUtils.hideSoftInput(it) }
        activity?.let { KeyboardUtils.fixSoftInputLeaks(it) }
    }
}
