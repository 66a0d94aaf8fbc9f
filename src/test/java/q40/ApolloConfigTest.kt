/*
 * Checks ApolloConfig, which reads the tracks_config_limit_map toggle from the "apollo" shared
 * preferences. Without the toggle, both switches are off and the limits keep their defaults, 0.05
 * for common and 0.001 for heartbeat. When the toggle is allowed, its params override these. A
 * switch reads as on only for the value 1, so enable_network_cache set to 2 stays off.
 */
package q40

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApolloConfigTest {
    @Test
    fun switchesAreOffAndLimitsTakeTheirDefaultsWithoutConfig() {
        assertFalse(ApolloConfig.isTracksLogEnabled())
        assertFalse(ApolloConfig.isNetworkCacheEnabled())
        assertEquals(0.05f, ApolloConfig.getOmegaLimitCommon(), 0f)
        assertEquals(0.001f, ApolloConfig.getOmegaLimitHeartBeat(), 0f)
    }

    @Test
    fun anAllowedToggleGivesItsParamsAndOnlyOneTurnsAFlagOn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("apollo", Context.MODE_PRIVATE).edit()
            .putString("tracks_config_limit_map", """{"allow":true,"params":{"enable_log":1,"enable_network_cache":2,"omega_limit_common":0.5}}""")
            .commit()
        assertTrue(ApolloConfig.isTracksLogEnabled())
        assertFalse(ApolloConfig.isNetworkCacheEnabled())
        assertEquals(0.5f, ApolloConfig.getOmegaLimitCommon(), 0f)
        // A limit that is missing from params keeps its default.
        assertEquals(0.001f, ApolloConfig.getOmegaLimitHeartBeat(), 0f)
    }
}
