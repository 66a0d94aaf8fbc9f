// Stand-in for the host's in-app browser launcher (the host program is not part of this project):
// the one shared instance the host hands out.
package com.didi.sdk.business.api

class BrowserLauncher private constructor() {
    companion object {
        private val launcher = BrowserLauncher()

        @JvmStatic
        fun getInstance(): BrowserLauncher = launcher
    }
}
