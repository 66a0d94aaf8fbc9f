/*
 * Registered as activity lifecycle callbacks, it passes only the created and resumed events to
 * each listener and ignores the other steps. The listeners sit in a copy-on-write list, so adding
 * or removing one during a callback leaves the loop in progress undisturbed.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the app's activities and tells its listeners when one is created or resumed.
 */
open class ActivityMonitor : Application.ActivityLifecycleCallbacks {
    interface ActivityListener {
        fun onActivityCreated(activity: Activity?)

        fun onActivityResumed(activity: Activity?)
    }

    private val listeners = CopyOnWriteArrayList<ActivityListener>()

    /**
     * Adding the same listener twice makes it hear each event twice, and one remove takes out only
     * one entry.
     */
    fun addListener(listener: ActivityListener) = listeners.add(listener)

    fun removeListener(listener: ActivityListener) = listeners.remove(listener)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = listeners.forEach { it.onActivityCreated(activity) }

    override fun onActivityResumed(activity: Activity) = listeners.forEach { it.onActivityResumed(activity) }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
