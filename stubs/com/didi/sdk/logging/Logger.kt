// Stand-in for the logging SDK's logger (the SDK and its log files can't be had here): hands each
// line to android.util.Log under the logger's tag, at the line's level.
package com.didi.sdk.logging

import android.util.Log

class Logger(private val tag: String) {
    fun println(msg: String?) = info(msg)

    fun log(msg: String?) = info(msg)

    fun debug(msg: String?) = write(Log.DEBUG, msg)

    fun info(msg: String?) = write(Log.INFO, msg)

    fun warn(msg: String?) = write(Log.WARN, msg)

    fun error(msg: String?) = write(Log.ERROR, msg)

    private fun write(priority: Int, msg: String?) {
        Log.println(priority, tag, msg.toString())
    }
}
