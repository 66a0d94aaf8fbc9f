// Stand-in for the package-download SDK's manager (the SDK is not part of this project):
// its context is the app's context.
package com.didichuxing.pkg.download.core

import android.content.Context
import com.didi.sdk.tools.utils.ktx.appContext

class DownloadMgr {
    companion object {
        @JvmStatic
        fun context(): Context = appContext
    }
}
