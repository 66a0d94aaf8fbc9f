// Stand-in for the watermark SDK's activity tracker (the SDK is not part of this project): the top
// activity is the host's (ActivityService).
package com.didiglobal.watermark.lifecycle

import android.app.Activity
import com.didi.sdk.business.api.ActivityService

object TopActivityLifecycleManager {
    @JvmStatic
    fun topActivity(): Activity? = ActivityService.getInstance().topActivity
}
