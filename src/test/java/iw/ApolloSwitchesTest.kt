/*
 * Checks that ApolloSwitches reads switch config from the "apollo" shared preferences. A missing
 * key means the switch is off, getParam returns the given default and getParams returns null. A
 * stored JSON with "allow":true turns the switch on, and its "params" object supplies the values.
 */
package iw

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApolloSwitchesTest {
    @Test
    fun switchesAreOffAndParamsFallBackWithoutConfig() {
        assertFalse(ApolloSwitches.isSwitchOn("speech_res"))
        assertEquals("zh", ApolloSwitches.getParam("speech_res", "lang", "zh"))
        assertNull(ApolloSwitches.getParams("speech_res"))
    }

    @Test
    fun aConfiguredSwitchIsOnWithItsParams() {
        // commit() writes synchronously, so the reads that follow see the stored config.
        RuntimeEnvironment.getApplication().getSharedPreferences("apollo", Context.MODE_PRIVATE).edit()
            .putString("speech_res", """{"allow":true,"params":{"lang":"en"}}""").commit()
        assertTrue(ApolloSwitches.isSwitchOn("speech_res"))
        assertEquals("en", ApolloSwitches.getParam("speech_res", "lang", "zh"))
        // getParams returns the "params" object, so its fields can be read directly.
        assertEquals("en", ApolloSwitches.getParams("speech_res")!!.getString("lang"))
    }
}
