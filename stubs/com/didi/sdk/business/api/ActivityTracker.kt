// Stand-in for the host's activity tracker (the host program is not part of this project): the
// top activity is the one ActivityService follows.
package com.didi.sdk.business.api

import androidx.fragment.app.FragmentActivity

class ActivityTracker private constructor() {
    fun getTopActivity(): FragmentActivity? = ActivityService.getInstance().topActivity

    companion object {
        private val tracker = ActivityTracker()

        @JvmStatic
        fun getInstance(): ActivityTracker = tracker
    }
}
