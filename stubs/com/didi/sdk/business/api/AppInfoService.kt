// Stand-in for the host's app-info service (the host program is not part of this project): reads
// the app's own package info through the PackageManager.
package com.didi.sdk.business.api

import android.content.Context
import android.content.pm.ApplicationInfo

class AppInfoService private constructor() {
    private val context: Context
        get() = ContextService.getInstance().appContext

    val isDebuggable: Boolean
        get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    val appName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    val packageName: String
        get() = context.packageName

    @Suppress("DEPRECATION")
    val versionCode: Int
        get() = context.packageManager.getPackageInfo(packageName, 0).versionCode

    companion object {
        private val service = AppInfoService()

        @JvmStatic
        fun getInstance(): AppInfoService = service
    }
}
