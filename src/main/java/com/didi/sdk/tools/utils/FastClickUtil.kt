package com.didi.sdk.tools.utils

import android.os.SystemClock

/**
 * Tells a tap that comes within INTERVAL ms of the last one that counted; those taps do not count.
 */
class FastClickUtil private constructor() {
    private var lastClick = -INTERVAL

    val isFastClick: Boolean
        get() {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick < INTERVAL) return true
            lastClick = now
            return false
        }

    companion object {
        private const val INTERVAL = 500L

        @JvmStatic
        val instance = FastClickUtil()
    }
}
