/*
 * Checks whether the app's notifications are enabled through NotificationManagerCompat and asks
 * for permission through PermissionHelper. The request result is only logged under TAG and never
 * reported back to the caller, so callers that need the outcome must check isNotificationEnabled
 * again later.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.permission.PermissionCallback
import app.permission.PermissionHelper
import com.blankj.utilcode.util.LogUtils

object NotificationPermissionChecker {

    const val TAG = "CheckNotificationUtils"

    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    @SuppressLint("ObsoleteSdkInt")
    fun requestNotificationPermission(context: Context) {
        // The permission string is passed to PermissionHelper as written.
        PermissionHelper.requestPermission(
            context,
            "android.permission.NOTIFICATION_SERVICE",
            null,
            object : PermissionCallback() {
                // Each override calls super before logging, so any base PermissionCallback
                // behaviour still runs.
                override fun onDenied() {
                    super.onDenied()
                    LogUtils.dTag(TAG, "通知权限已拒绝")
                }

                override fun onGranted() {
                    super.onGranted()
                    LogUtils.dTag(TAG, "通知权限已授予")
                }
            }
        )
    }


}
