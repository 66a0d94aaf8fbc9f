package com.didi.sdk.foundation.hybrid

import com.didi.sdk.business.api.BusinessLogger
import hybrid.HybridApiConfig

/** What the hybrid module takes from the app: its log, and whether page URLs go unchecked (debug builds). */
object HybridSpiDepsApi {
    @JvmStatic
    fun printLog(msg: String) = BusinessLogger.getInstance().logInfo(msg)

    @JvmStatic
    fun isUrlCheckDisabled() = HybridApiConfig.DEBUG
}
