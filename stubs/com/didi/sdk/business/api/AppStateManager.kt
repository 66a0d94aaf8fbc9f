// Stand-in for the host's app-state service (the host program is not part of this project): tells
// whether one of the app's activities is in the foreground, from ActivityService.
package com.didi.sdk.business.api

class AppStateManager private constructor() {
    fun getForegroundActivity(): Boolean = ActivityService.getInstance().topActivity != null

    companion object {
        private val manager = AppStateManager()

        @JvmStatic
        fun getInstance(): AppStateManager = manager
    }
}
