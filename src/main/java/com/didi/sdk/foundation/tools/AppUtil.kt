/*
 * Brings the app's task to the front, either unconditionally or only when the app is not already
 * in the foreground. Both paths take the top activity from Tools and ask the ActivityManager to
 * move that activity's task forward. They log instead of throwing when there is no activity or the
 * call fails.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.tools.utils.AppStateUtils
import com.peltelin.driver.util.HookUtil

/** 前后台切换的工具类  */
class AppUtil {
    companion object {
        /** 将应用放到前台(如果当前是前台，则不处理)  */
        @JvmStatic
        fun bringToFrontIfBackground() {
            val context = Tools.appContext
            // When the app is already in the foreground nothing happens, so repeated calls do
            // nothing extra.
            if (!AppStateUtils.Foreground.isAppForeground(context)) {
                bringToFront(context)
            }
        }

        /** 强制将应用放到前台  */
        @JvmStatic
        fun bringToFront() {
            val activity = Tools.topActivity
            // Without a top activity there is no task id to move, so the call only logs and
            // returns.
            if (activity == null) {
                Tools.logMessage("bringActivityToFront fail")
                return
            }
            try {
                // Any exception from the service lookup, the cast or moveTaskToFront is caught
                // below and logged, so callers never see a failure.
                val am = HookUtil.getSystemService(
                    Tools.appContext, Context.ACTIVITY_SERVICE
                ) as ActivityManager
                am.moveTaskToFront(activity.taskId, 1)
            } catch (e: Exception) {
                Tools.logMessage("AppUtil failed to bringActivityToFront. ", e)
            }
        }

        /** 强制将应用放到前台  */
        @JvmStatic
        fun bringToFront(context: Context) {
            // The context argument is used only for the service lookup; the task moved is still
            // that of Tools.topActivity, not one tied to the given context.
            val activity = Tools.topActivity
            if (activity == null) {
                BusinessLogger.getLogger().logFailure("bringActivityToFront fail")
                return
            }
            try {
                val am = HookUtil.getSystemService(
                    context.applicationContext, Context.ACTIVITY_SERVICE
                ) as ActivityManager
                am.moveTaskToFront(activity.taskId, 1)
            } catch (e: Exception) {
                // Unlike the no-argument overload, failures here go straight to BusinessLogger
                // with the "AppUtil" tag.
                BusinessLogger.getLogger().logError("AppUtil", "failed to bringActivityToFront. ", e)
            }
        }
    }
}
