// Stand-in for the Omega feedback SDK's helper (the SDK is not part of this project): the app.
package com.didichuxing.omega.sdk.feedback.util

import android.app.Application
import com.didi.sdk.tools.utils.ktx.appContext

object SwarmUtil {
    @JvmStatic
    fun getApplication() = appContext as Application
}
