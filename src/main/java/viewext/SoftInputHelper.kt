package viewext

import android.app.Activity
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Tells a listener when the soft keyboard of an activity opens or closes.
 */
object SoftInputHelper {

    interface Listener {
        fun onKeyboardShown(keyboardHeight: Int)

        /** keyboardHeight is the height of the keyboard that just closed. */
        fun onKeyboardHidden(keyboardHeight: Int)
    }

    fun register(activity: Activity, listener: Listener?) {
        if (listener == null) return
        var shownHeight = 0
        KeyboardUtils.registerSoftInputChangedListener(activity) { height ->
            if (height > 0) {
                shownHeight = height
                listener.onKeyboardShown(height)
            } else if (shownHeight > 0) {
                listener.onKeyboardHidden(shownHeight)
                shownHeight = 0
            }
        }
    }
}
