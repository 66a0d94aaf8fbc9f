// Stand-in for the trace SDK's app info (the SDK is not part of this project): the app's label.
package com.ddtaxi.common.tracesdk

import android.content.Context

object TraceAppInfo {
    @JvmStatic
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}
