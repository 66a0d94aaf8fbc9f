// Stand-in for the host's context service (the host program is not part of this project): hands on
// the app context the app sets at start (initAppContext) and the activity ActivityService follows.
package com.didi.sdk.business.api

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity

class ContextService private constructor() {
    val appContext: Context
        get() = com.didi.sdk.tools.utils.ktx.appContext

    val app: Application
        get() = appContext.applicationContext as Application

    val currentActivity: FragmentActivity?
        get() = ActivityService.getInstance().topActivity

    companion object {
        private val service = ContextService()

        @JvmStatic
        fun getInstance(): ContextService = service
    }
}
