/*
 * Static facade that forwards each call to a singleton service: app context and app info, logging,
 * listener registration, pages, activities and dialogs. Every property is a getter, so each read
 * goes back to its service and no value is cached here. AppUtil relies on appContext and
 * topActivity to find the task to bring forward.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppCallback
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ContextService
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.ListenerManager
import com.didi.sdk.business.api.PageManager

class Tools {
    companion object {
        @JvmStatic
        val isDebuggable: Boolean
            get() = AppInfoService.getInstance().isDebuggable

        @JvmStatic
        @JvmOverloads
        fun logMessage(msg: String?, tr: Throwable? = null) {
            BusinessLogger.getLogger().log(msg, tr)
        }

        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, tr: Throwable? = null) {
            // Goes to the logger's error method, not the plain log method used by logMessage.
            BusinessLogger.getLogger().logError(msg, tr)
        }

        @JvmStatic
        fun registerListener(listener: AppCallback.Listener) {
            // Registration is handled entirely by ListenerManager; nothing is stored here.
            ListenerManager.getInstance().registerListener(listener)
        }

        /**
         * AppUtil uses this context for the foreground check and for the system service lookup.
         */
        @JvmStatic
        val appContext: Context
            get() = ContextService.getInstance().appContext
        @JvmStatic
        val app: Application
            get() = ContextService.getInstance().app
        @JvmStatic
        val appName: String
            get() = AppInfoService.getInstance().appName
        @JvmStatic
        val packageName: String
            get() = AppInfoService.getInstance().packageName

        /**
         * 获取页面实例
         *
         * @param name 对应页面名
         */
        @JvmStatic
        fun getPage(name: String) = PageManager.getInstance().getPage(name)

        @JvmStatic
        val versionCode: Int
            get() = AppInfoService.getInstance().versionCode

        /**
         * Comes from ContextService's current activity, a different source from topActivity, and
         * may be null.
         */
        @JvmStatic
        val foregroundActivity: FragmentActivity?
            get() = ContextService.getInstance().currentActivity

        /**
         * Nullable; AppUtil treats null as a reason to log and skip moving the task.
         */
        @JvmStatic
        val topActivity: FragmentActivity?
            get() = ActivityService.getInstance().topActivity

        /**
         * Both launcher classes come from ActivityService and are read again on every access.
         */
        @JvmStatic
        val innerLauncherPageClass: Class<out Activity>
            get() = ActivityService.getInstance().innerLauncherPageClz

        @JvmStatic
        val launcherPageClass: Class<out Activity>
            get() = ActivityService.getInstance().launcherPageClz

        /**
         * The created fragment is returned as DialogManager builds it from dialogInfo; showing it
         * is left to the caller.
         */
        @JvmStatic
        fun createDialogFragment(context: Context,
                                 dialogInfo: DialogServiceProvider.DialogInfo) =
            DialogManager.getInstance().createDialogFragment(context, dialogInfo)
    }
}
