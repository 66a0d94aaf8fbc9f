/*
 * Checks NetConfig.Builder. A build with nothing set holds no-op collaborators: HostFilter.NONE,
 * the system DNS, an identifiable with id 0 and no interceptor. Values that are set come back as
 * the same instances. appVersion is static and shared.
 */
package n50

import okhttp3.Dns
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class NetConfigTest {
    @Test
    fun theBuilderHoldsNoOpCollaboratorsUntilSetAndTheVersionIsShared() {
        val defaults = NetConfig.Builder().build()
        assertSame(HostFilter.NONE, defaults.urlFilter)
        // HostFilter.NONE rejects even a null URL.
        assertFalse(defaults.getUrlFilter().accept(null))
        assertSame(Dns.SYSTEM, defaults.getDns())
        assertEquals(0, defaults.getIdentifiable().getId())
        assertNull(defaults.getInterceptor())

        val interceptor = Interceptor { it.proceed(it.request()) }
        val filter = HostFilter { true }
        val config = NetConfig.Builder().setUrlFilter(filter).setInterceptor(interceptor).setAppVersion("6.1").build()
        assertSame(filter, config.getUrlFilter())
        assertSame(interceptor, config.getInterceptor())
        // appVersion lives on NetConfig, not on the built config, and constructing a new Builder
        // resets it to an empty string, so it must be read before the next Builder is made.
        assertEquals("6.1", NetConfig.appVersion)
        NetConfig.Builder()
        assertEquals("", NetConfig.appVersion)
    }
}
