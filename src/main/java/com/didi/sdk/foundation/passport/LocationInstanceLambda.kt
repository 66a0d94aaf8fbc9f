/*
 * Wraps the location provider lookup as a reusable zero-argument function object, with one shared
 * stateless instance.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.LocationProvider
import kotlin.jvm.internal.Lambda

/** Supplies the shared [LocationProvider] for the passport dependencies. */
internal class LocationInstanceLambda : Lambda<LocationProvider?>(0), () -> LocationProvider? {
    companion object {
        @JvmField
        val INSTANCE = LocationInstanceLambda()
    }

    /**
     * Looks the provider up again on every call without caching it, so the result may be null.
     */
    override fun invoke(): LocationProvider? = LocationProvider.getInstance()
}
