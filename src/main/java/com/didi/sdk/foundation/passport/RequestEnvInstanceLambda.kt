package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.HostConfig
import kotlin.jvm.internal.Lambda

/** Supplies the shared request environment [HostConfig] for the passport dependencies. */
internal class RequestEnvInstanceLambda : Lambda<HostConfig?>(0), () -> HostConfig? {
    /**
     * One stateless instance is shared; the arity of 0 matches the no-argument invoke.
     */
    companion object {
        @JvmField
        val INSTANCE = RequestEnvInstanceLambda()
    }

    override fun invoke(): HostConfig? = HostConfig.getInstance()
}
