package com.aldano.common.utils

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils

/**
 * The activity stack as utilcode tracks it (the same source ApiErrorHandler and AppUpdateDialog use).
 */
class ActivityStackManager private constructor() {

    /** The top activity, or null when none is alive. */
    fun currentActivity(): Activity? = ActivityUtils.getTopActivity()

    /** Finishes every activity and ends the process. */
    fun appExit() = AppUtils.exitApp()

    companion object {
        private val manager by lazy { ActivityStackManager() }

        @JvmStatic
        fun getInstance(): ActivityStackManager = manager
    }
}
