package app.floating

import android.app.Activity
import android.os.Bundle

/**
 * Callbacks follow the activity lifecycle. The interface is internal, so only this module
 * implements it.
 */
internal interface ActivityLifecycleListener {
    /**
     * activity销毁
     * @param activity Activity
     */
    fun onActivityDestroyed(activity: Activity)

    /**
     * activity创建
     * */
    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)

    /**
     * activity 启动
     * @param activity Activity
     */
    fun onActivityStarted(activity: Activity)

    /**
     * activity从后台回到前台.
     * @param activity Activity
     */
    fun onActivityResumed(activity: Activity)

    /**
     * outState is nullable, so implementations must handle a null bundle.
     */
    fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?)

    /**
     * activity推动后台.
     * @param activity Activity
     */
    fun onActivityPaused(activity: Activity)

    /**
     * activity推动后台停止
     * @param activity Activity
     */
    fun onActivityStopped(activity: Activity)
}
