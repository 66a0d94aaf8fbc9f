/*
 * Checks that NaviRouteProviderFactory hands out one shared provider. After a first call with a
 * context, a call with null returns the same instance, and state set through one reference can be
 * read through the other.
 */
package p6

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NaviRouteProviderFactoryTest {
    @Test
    fun everyCallerGetsTheOneRouteProvider() {
        val provider = NaviRouteProviderFactory.getInstance(RuntimeEnvironment.getApplication())
        assertSame(provider, NaviRouteProviderFactory.getInstance(null))
        // The request's ttsText becomes the provider's navigationTTS.
        provider.reqestNaviRoute(NaviRouteProvider.RouteRequest().apply { ttsText = "Turn left" })
        assertEquals("Turn left", NaviRouteProviderFactory.getInstance(null).navigationTTS)
    }
}
