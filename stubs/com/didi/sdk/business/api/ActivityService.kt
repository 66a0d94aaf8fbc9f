// Stand-in for the host's activity service (the host program is not part of this project): follows
// the app's started activities through lifecycle callbacks from the start (init), tells
// ForegroundStateManager when the first one starts and the last one stops, and reads the launcher
// page from the manifest.
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class ActivityService private constructor() : Application.ActivityLifecycleCallbacks {
    private val started = ArrayList<Activity>()

    /** Starts following the activities of app. */
    fun init(app: Application) {
        started.clear()
        app.registerActivityLifecycleCallbacks(this)
    }

    /** The last started activity still running, when it is a FragmentActivity. */
    val topActivity: FragmentActivity?
        get() = started.lastOrNull() as? FragmentActivity

    val launcherPageClz: Class<out Activity>
        get() {
            val context = ContextService.getInstance().appContext
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            return Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        }

    /** The host has no separate inner launcher page here: it is the launcher page. */
    val innerLauncherPageClz: Class<out Activity>
        get() = launcherPageClz

    override fun onActivityStarted(activity: Activity) {
        val first = started.isEmpty()
        started.remove(activity)
        started.add(activity)
        if (first) ForegroundStateManager.getInstance().notifyState(ForegroundStateManager.FOREGROUND)
    }

    override fun onActivityStopped(activity: Activity) {
        if (started.remove(activity) && started.isEmpty()) ForegroundStateManager.getInstance().notifyState(ForegroundStateManager.BACKGROUND)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val service = ActivityService()

        @JvmStatic
        fun getInstance(): ActivityService = service
    }
}
