/*
 * Packages the browser launcher lookup as a zero-argument function object that is reused through
 * one shared instance.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.BrowserLauncher
import kotlin.jvm.internal.Lambda

/** Supplies the shared [BrowserLauncher] for the passport dependencies. */
internal class WebServiceInstanceLambda : Lambda<BrowserLauncher?>(0), () -> BrowserLauncher? {
    companion object {
        @JvmField
        val INSTANCE = WebServiceInstanceLambda()
    }

    /**
     * Nothing is cached here, so each call returns getInstance's current result, which may be
     * null.
     */
    override fun invoke(): BrowserLauncher? = BrowserLauncher.getInstance()
}
