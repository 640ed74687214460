/*
 * Single-method callback base, and subclasses implement onActivity to receive an Activity.
 */
package view3

import android.app.Activity

/**
 *
 * activity 完成回调
 */
abstract class ActivityCallback {

    abstract fun onActivity(activity: Activity)

}
