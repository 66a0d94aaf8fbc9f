/*
 * Checks that ApolloUtil hands back the caller's default value and reports the toggle as off when
 * nothing is configured for the name "speech_resample".
 */
package common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApolloUtilTest {
    @Test
    fun readsTheDefaultWhenTheServiceHasNoExperiment() {
        assertEquals(16000, ApolloUtil.getExperimentValue("speech_resample", "rate", 16000))
        assertFalse(ApolloUtil.isToggleOn("speech_resample"))
    }
}
