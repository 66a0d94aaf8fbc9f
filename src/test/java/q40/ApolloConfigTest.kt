package q40

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ApolloConfigTest {
    @Test
    fun switchesAreOffAndLimitsTakeTheirDefaultsWithoutConfig() {
        assertFalse(ApolloConfig.isTracksLogEnabled())
        assertFalse(ApolloConfig.isNetworkCacheEnabled())
        assertEquals(0.05f, ApolloConfig.getOmegaLimitCommon(), 0f)
        assertEquals(0.001f, ApolloConfig.getOmegaLimitHeartBeat(), 0f)
    }
}
