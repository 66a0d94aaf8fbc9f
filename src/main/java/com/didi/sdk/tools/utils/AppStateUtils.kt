package com.didi.sdk.tools.utils

import android.app.ActivityManager
import android.content.Context

class AppStateUtils {
    object Foreground {
        /** True when this app's process is the one the user is looking at. */
        @JvmStatic
        fun isAppForeground(context: Context): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return am.runningAppProcesses.orEmpty().any {
                it.processName == context.packageName &&
                    it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
    }
}
