// Stand-in for the host's foreground-state service (the host program is not part of this
// project): ActivityService, which follows the app's activities from the start, tells it when the
// first one starts (1, foreground) and the last one stops (2, background); it tells its listeners.
package com.didi.sdk.business.api

import java.util.concurrent.CopyOnWriteArrayList

class ForegroundStateManager private constructor() {
    private val listeners = CopyOnWriteArrayList<ForegroundStateMonitor.Listener>()

    fun registerForegroundStateChangeListener(listener: ForegroundStateMonitor.Listener) {
        listeners.addIfAbsent(listener)
    }

    fun unregisterForegroundStateChangeListener(listener: ForegroundStateMonitor.Listener) {
        listeners.remove(listener)
    }

    internal fun notifyState(state: Int) = listeners.forEach { it.onForegroundStateChanged(state) }

    companion object {
        internal const val FOREGROUND = 1
        internal const val BACKGROUND = 2
        private val manager = ForegroundStateManager()

        @JvmStatic
        fun getInstance(): ForegroundStateManager = manager
    }
}
