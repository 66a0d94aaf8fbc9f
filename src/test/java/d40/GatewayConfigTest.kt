/*
 * Checks that GatewayConfig holds the key, secret, gateway URL and KOP headers given by an
 * ITrackerContext and an IEnvContext. It also checks what happens when later contexts give missing
 * values. Both tests apply the full set first, so neither depends on what the other left in
 * GatewayConfig.
 */
package d40

import com.didichuxing.tracklib.IEnvContext
import com.didichuxing.tracklib.ITrackerContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GatewayConfigTest {
    /**
     * Minimal context stubs whose values are chosen by each test. Null is allowed, to model a
     * context that gives nothing.
     */
    private fun tracker(key: String?, secret: String?) = object : ITrackerContext {
        override fun getAppKey() = key
        override fun getAppSecret() = secret
    }

    private fun env(url: String?, headers: Map<String, String>) = object : IEnvContext {
        override fun getUrlKop() = url
        override fun getKopHeaders() = headers
    }

    @Test
    fun holdsWhatTheTrackerContextsGive() {
        GatewayConfig.applyTrackerContext(tracker("key1", "secret1"))
        GatewayConfig.applyEnvContext(env("https://kop.test/gateway?", mapOf("kop-id" to "7")))
        assertEquals("key1", GatewayConfig.getAppKey())
        assertEquals("secret1", GatewayConfig.getAppSecret())
        assertEquals("https://kop.test/gateway?", GatewayConfig.getGatewayUrl())
        assertEquals(mapOf("kop-id" to "7"), GatewayConfig.getKopHeaders())
    }

    @Test
    fun missingValuesKeepTheEarlierOnesButHeadersAreReplaced() {
        GatewayConfig.applyTrackerContext(tracker("key1", "secret1"))
        GatewayConfig.applyEnvContext(env("https://kop.test/gateway?", mapOf("kop-id" to "7")))
        // A null key and secret, and an empty URL, leave the earlier values in place. An empty
        // header map still replaces the old headers.
        GatewayConfig.applyTrackerContext(tracker(null, null))
        GatewayConfig.applyEnvContext(env("", emptyMap()))
        assertEquals("key1", GatewayConfig.getAppKey())
        assertEquals("secret1", GatewayConfig.getAppSecret())
        assertEquals("https://kop.test/gateway?", GatewayConfig.getGatewayUrl())
        assertEquals(emptyMap<String, String>(), GatewayConfig.getKopHeaders())
    }
}
