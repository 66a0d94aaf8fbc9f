// Stand-in for the location SDK's ANR cache (the SDK is not part of this project): keeps values
// read from slow system services for a short while, so repeated reads skip the binder call.
package com.didichuxing.bigdata.dp.locsdk

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

class AnrCacheValueManager private constructor() {
    private class Entry(val value: Any, val time: Long)

    private val values = ConcurrentHashMap<String, Entry>()

    private fun fresh(key: String): Entry? =
        values[key]?.takeIf { SystemClock.elapsedRealtime() - it.time < KEEP_MS }

    fun contains(key: String): Boolean = fresh(key) != null

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = fresh(key)?.value as? Boolean ?: defaultValue

    fun putBoolean(key: String, value: Boolean) {
        values[key] = Entry(value, SystemClock.elapsedRealtime())
    }

    companion object {
        /** How long a value stays cached, in milliseconds. */
        const val KEEP_MS = 5_000L
        private val manager = AnrCacheValueManager()

        @JvmStatic
        fun getInstance(): AnrCacheValueManager = manager
    }
}
