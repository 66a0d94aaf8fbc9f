/*
 * Logs the shutdown, then stops the native VDR engine when the dispatcher runs it.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

object StopRunnable : Runnable {
    override fun run() {
        LogHelper.logger.info("ESKF stop")
        JniUtils.stopVDR()
    }
}
