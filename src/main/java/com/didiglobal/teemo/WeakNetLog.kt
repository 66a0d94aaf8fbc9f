/*
 * Shared helpers that tag weak-network logs with "WeakNet" and read uptime, a clock that excludes
 * deep sleep.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import teemolog.Log

internal const val tag = "WeakNet"

internal fun uptimeMillis(): Long {
    return SystemClock.uptimeMillis()
}

internal fun logDebug(content: String) {
    Log.debug(tag, content)
}

internal fun logError(content: String, t: Throwable? = null) {
    Log.error(tag, content, t)
}
