/*
 * Checks, by identity with assertSame, that each of the five passport supplier lambdas returns the
 * very instance held by the matching host service singleton.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.ToastService
import org.junit.Assert.assertSame
import org.junit.Test

class PassportDepsTest {
    @Test
    fun eachSupplierHandsOutTheHostsSharedService() {
        assertSame(LocationProvider.getInstance(), LocationInstanceLambda.INSTANCE())
        assertSame(BusinessLogger.getInstance(), LoggerInstanceLambda.INSTANCE())
        // The request environment supplier hands out HostConfig.
        assertSame(HostConfig.getInstance(), RequestEnvInstanceLambda.INSTANCE())
        assertSame(ToastService.getInstance(), ToastServiceInstanceLambda.INSTANCE())
        assertSame(BrowserLauncher.getInstance(), WebServiceInstanceLambda.INSTANCE())
    }
}
