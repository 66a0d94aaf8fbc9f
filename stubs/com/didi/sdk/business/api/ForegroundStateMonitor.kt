// Stand-in for the host's foreground-state monitor types (the host program is not part of this
// project): a listener told when the app comes to the foreground (1) or goes to the background (2).
package com.didi.sdk.business.api

interface ForegroundStateMonitor {
    interface Listener {
        fun onForegroundStateChanged(state: Int)
    }
}
