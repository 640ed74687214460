/*
 * Gives empty bodies for the seven ActivityLifecycleListener callbacks it overrides, so an open
 * subclass overrides only the ones it needs. Unlike ActivityTracker, onActivitySaveInstanceState
 * here takes a nullable Bundle.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import app.floating.ActivityLifecycleListener

open class EmptyLifecycleListener : ActivityLifecycleListener {
    override fun onActivityDestroyed(activity: Activity) {
        // empty implement
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // empty implement
    }

    override fun onActivityStarted(activity: Activity) {
        // empty implement
    }

    override fun onActivityResumed(activity: Activity) {
        // empty implement
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
        // empty implement
    }

    override fun onActivityPaused(activity: Activity) {
        // empty implement
    }

    override fun onActivityStopped(activity: Activity) {
        // empty implement
    }
}
