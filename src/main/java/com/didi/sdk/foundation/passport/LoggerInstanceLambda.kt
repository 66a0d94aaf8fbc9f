/*
 * Turns the logger lookup into a zero-argument function object that is shared through one static
 * instance.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.BusinessLogger
import kotlin.jvm.internal.Lambda

/** Supplies the shared [BusinessLogger] for the passport dependencies. */
internal class LoggerInstanceLambda : Lambda<BusinessLogger?>(0), () -> BusinessLogger? {
    companion object {
        @JvmField
        val INSTANCE = LoggerInstanceLambda()
    }

    override fun invoke(): BusinessLogger? = BusinessLogger.getInstance()
}
