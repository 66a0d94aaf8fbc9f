// Stand-in for the push SDK's log switch (the push SDK is not rebuilt here): keeps the level and
// logs the change.
package com.didi.sdk.push

import android.util.Log

object PushLog {
    var level = Log.ASSERT
        private set

    @JvmStatic
    fun setLevel(level: Int) {
        this.level = level
        Log.i("PushLog", "level $level")
    }
}
