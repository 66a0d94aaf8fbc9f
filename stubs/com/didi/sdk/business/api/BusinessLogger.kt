// Stand-in for the host's business logger (the host program is not part of this project):
// hands every line it is given to android.util.Log.
package com.didi.sdk.business.api

import android.util.Log

class BusinessLogger private constructor() {

    fun log(msg: String?) = Log.i(TAG, msg.toString())

    fun log(msg: String?, tr: Throwable?) = Log.i(TAG, msg.toString(), tr)

    fun log(tag: String?, msg: String?) = Log.i(TAG, "$tag$msg")

    fun logThrowable(msg: String?, tr: Throwable?) = Log.e(TAG, msg.toString(), tr)

    fun logInfo(msg: String?) = Log.i(TAG, msg.toString())

    fun logDebug(msg: String?) = Log.d(TAG, msg.toString())

    fun logFailure(msg: String?) = Log.w(TAG, msg.toString())

    fun logError(msg: String?, tr: Throwable?) = Log.e(TAG, msg.toString(), tr)

    fun logError(tag: String?, msg: String?, tr: Throwable?) = Log.e(TAG, "$tag: $msg", tr)

    fun info(tag: String?, msg: String?) = Log.i(tag, msg.toString())

    fun error(tag: String?, msg: String?, tr: Throwable?) = logError(tag, msg, tr)

    fun error(msg: String?) = Log.e(TAG, msg.toString())

    fun i(msg: String?, tr: Throwable?) = Log.i(TAG, msg.toString(), tr)

    fun d(msg: String?, tr: Throwable?) = Log.d(TAG, msg.toString(), tr)

    fun w(msg: String?, tr: Throwable?) = Log.w(TAG, msg.toString(), tr)

    fun e(msg: String?, tr: Throwable?) = Log.e(TAG, msg.toString(), tr)

    companion object {
        private const val TAG = "BusinessLogger"
        private val logger = BusinessLogger()

        @JvmStatic
        fun getInstance(): BusinessLogger = logger

        @JvmStatic
        fun getLogger(): BusinessLogger = logger

        @JvmStatic
        fun get(): BusinessLogger = logger

        @JvmStatic
        fun l(): BusinessLogger = logger
    }
}
