// Stand-in for the location SDK's logger (the SDK is not part of this project): hands each line
// to android.util.Log under the tag "LocSDK".
package com.didichuxing.bigdata.dp.locsdk.common.log

import android.util.Log

object LogHelper {
    private const val TAG = "LocSDK"

    @JvmStatic
    fun log(msg: String?) = Log.i(TAG, msg.toString())

    @JvmStatic
    fun debug(msg: String?) = Log.d(TAG, msg.toString())

    @JvmStatic
    fun logException(e: Throwable?) = Log.e(TAG, e.toString(), e)
}
