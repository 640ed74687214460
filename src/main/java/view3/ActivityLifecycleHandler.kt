/*
 * Subclasses handle entry, resume and exit for an item position, and the activity may be null.
 */
package view3

import android.app.Activity

abstract class ActivityLifecycleHandler {

    abstract fun onEnter(activity: Activity?, position: Int)

    abstract fun onResume(activity: Activity?, position: Int)

    /** activity 退出 */
    abstract fun onExit(activity: Activity?,position: Int)

}
