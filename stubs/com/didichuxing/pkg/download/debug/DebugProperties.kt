// Stand-in for the package-download SDK's debug flags (the SDK is not part of this project):
// reads whether the app is a debuggable build.
package com.didichuxing.pkg.download.debug

import android.content.pm.ApplicationInfo
import com.didi.sdk.tools.utils.ktx.appContext

object DebugProperties {
    @JvmStatic
    fun isApkInDebug(): Boolean = appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
