/*
 * Wraps the toast service lookup as a zero-argument function, shared through a single stateless
 * instance.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ToastService
import kotlin.jvm.internal.Lambda

/** Supplies the shared [ToastService] for the passport dependencies. */
internal class ToastServiceInstanceLambda : Lambda<ToastService?>(0), () -> ToastService? {
    companion object {
        @JvmField
        val INSTANCE = ToastServiceInstanceLambda()
    }

    /**
     * Each invocation asks for the service again and passes on whatever getInstance returns,
     * including null.
     */
    override fun invoke(): ToastService? = ToastService.getInstance()
}
