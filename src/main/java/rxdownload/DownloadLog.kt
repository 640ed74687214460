/*
 * Logging helper: log() prints any value under one tag while enabled, Throwables as warnings,
 * returning the value for chaining.
 */
package rxdownload

import android.util.Log

const val TAG = "RxDownload"

/**
 * True by default.
 */
var enabled = true

fun <T> T.log(prefix: String = ""): T {
    if (enabled) {
        if (this is Throwable) {
            Log.w(TAG, prefix + message, this)
        } else {
            Log.d(TAG, prefix + this)
        }
    }
    return this
}
