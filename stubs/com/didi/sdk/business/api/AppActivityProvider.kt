// Stand-in for the host's current-activity provider (the host program is not part of this
// project): the activity ActivityService follows.
package com.didi.sdk.business.api

import androidx.fragment.app.FragmentActivity

class AppActivityProvider private constructor() {
    fun getCurrentActivity(): FragmentActivity? = ActivityService.getInstance().topActivity

    companion object {
        private val provider = AppActivityProvider()

        @JvmStatic
        fun getInstance(): AppActivityProvider = provider
    }
}
