// Stand-in for the watermark SDK's logger (the SDK is not part of this project): to android.util.Log.
package com.didiglobal.watermark.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun debug(tag: String, msg: String) = Log.d(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String) = Log.i(tag, msg)
}
