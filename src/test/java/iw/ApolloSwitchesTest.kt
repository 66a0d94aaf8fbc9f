package iw

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class ApolloSwitchesTest {
    @Test
    fun switchesAreOffAndParamsFallBackWithoutConfig() {
        assertFalse(ApolloSwitches.isSwitchOn("speech_res"))
        assertEquals("zh", ApolloSwitches.getParam("speech_res", "lang", "zh"))
        assertNull(ApolloSwitches.getParams("speech_res"))
    }
}
