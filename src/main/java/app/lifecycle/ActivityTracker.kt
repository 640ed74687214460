/*
 * Forwards each Android activity lifecycle callback to every listener held in ListenerRegistry,
 * and keeps a weak reference to the most recently resumed activity. The reference lives in the
 * companion, so all tracker instances share it and getCurrentActivity works without a tracker. It
 * is set on resume, and it is dropped only when that same activity is destroyed or
 * clearCurrentActivity is called.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.floating.ActivityLifecycleListener
import app.registry.ListenerRegistry
import java.lang.ref.WeakReference

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (listeners.isEmpty()) return
        for (listener in listeners) {
            listener.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (listeners.isNotEmpty()) {
            for (listener in listeners) {
                listener.onActivityDestroyed(activity)
            }
        }
        // Only the tracked activity clears the reference; destroying some other activity leaves
        // the resumed one in place.
        if (currentActivityRef?.get() == activity) {
            currentActivityRef?.clear()
            currentActivityRef = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (listeners.isEmpty()) return
        for (listener in listeners) {
            listener.onActivityPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Updated before the listeners run, so a listener calling getCurrentActivity during
        // onActivityResumed gets this activity.
        updateCurrentActivity(activity)
        if (listeners.isEmpty()) return
        for (listener in listeners) {
            listener.onActivityResumed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (listeners.isEmpty()) return
        for (listener in listeners) {
            listener.onActivitySaveInstanceState(activity, outState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (listeners.isEmpty()) return
        for (listener in listeners) {
            listener.onActivityStarted(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (listeners.isEmpty()) return
        for (listener in listeners) {
            listener.onActivityStopped(activity)
        }
    }

    /**
     * Read again from the registry on every access, so listeners added or removed later take
     * effect on the next callback.
     */
    val listeners: Collection<ActivityLifecycleListener> get() = ListenerRegistry.listeners().values

    fun hasNoListeners(): Boolean = listeners.isEmpty()

    fun updateCurrentActivity(activity: Activity) {
        // Avoids making a new WeakReference when the same activity resumes again.
        if (currentActivityRef?.get() != activity) {
            currentActivityRef = WeakReference(activity)
        }
    }

    companion object {
        /**
         * Weak so that a finished activity can still be garbage-collected; get() then returns
         * null.
         */
        var currentActivityRef: WeakReference<Activity>? = null

        fun getCurrentActivity(): Activity? = currentActivityRef?.get()

        fun clearCurrentActivity() {
            currentActivityRef?.clear()
            currentActivityRef = null
        }

        /**
         * A null argument is ignored, so this cannot clear the reference; clearCurrentActivity
         * does that.
         */
        fun setCurrentActivity(activity: Activity?) {
            if (activity == null) return
            currentActivityRef = WeakReference(activity)
        }
    }
}
