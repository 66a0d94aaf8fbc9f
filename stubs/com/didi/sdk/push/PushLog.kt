// Stand-in for the push SDK's log switch (the push SDK is not rebuilt here): logs the level set.
package com.didi.sdk.push

import android.util.Log

object PushLog {
    @JvmStatic
    fun setLevel(level: Int) {
        Log.i("PushLog", "level $level")
    }
}
