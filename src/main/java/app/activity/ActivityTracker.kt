/*
 * Records activities as weak references, in creation order, through lifecycle callbacks registered
 * on an Application, and reports the newest activity still reachable. Creation appends an entry
 * and destruction removes it, and both must happen on the main thread. Activities created before
 * register is called are never recorded.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import java.lang.ref.WeakReference

class ActivityTracker {
    /**
     * Weak references let an activity be collected even while it is still listed.
     */
    private val activities: MutableList<WeakReference<Activity>> = mutableListOf()

    val callbacks = TrackerCallbacks()

    private fun addActivity(activity: Activity) {
        // The list has no synchronization, so any call off the main thread fails here.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Must in Main Thread!")
        }
        activities += WeakReference<Activity>(activity)
    }

    private fun removeActivity(activity: Activity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Must in Main Thread!")
        }
        removeReference(activities, activity)
    }

    private fun <T> removeReference(list: MutableList<WeakReference<T>>, needle: T) {
        // Matches by identity, not equals, and removes only the first match. If nothing matches,
        // the list is left unchanged.
        list.find { it.get() === needle }?.let { list -= it }
    }

    // Most recently created activity that has not been collected yet.
    fun getTopActivity(): Activity? {
        // Goes from newest to oldest and skips cleared references. For example, [A, B(cleared)]
        // returns A.
        for (activityRef in activities.reversed()) {
            val activity = activityRef.get()
            if (activity != null) {
                return activity
            }
        }
        return null
    }

    fun register(application: Application) = application.registerActivityLifecycleCallbacks(
        callbacks
    )

    fun unregister(application: Application) = application.unregisterActivityLifecycleCallbacks(
        callbacks
    )

    inner class TrackerCallbacks : ActivityLifecycleAdapter() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
            addActivity(activity)

        override fun onActivityDestroyed(activity: Activity) = removeActivity(activity)
    }
}
