/*
 * Tests SliderVerifier when no slider captcha service is available. start and verify together
 * leave two log lines under SliderVerify, and verify hands the callback one fixed failure message.
 */
package slider

import com.didichuxing.security.hmverify.slider.HMSliderVerifyParam
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import slidercallback.SliderVerifyCallback

@RunWith(RobolectricTestRunner::class)
class SliderVerifierTest {
    @Test
    fun verificationIsRefusedWithoutTheCaptchaService() {
        val failures = mutableListOf<String>()
        SliderVerifier.start(HMSliderVerifyParam())
        SliderVerifier.verify(HMSliderVerifyParam(), object : SliderVerifyCallback {
            override fun onFail(msg: String) {
                failures += msg
            }
        })
        assertEquals(listOf("slider verification is not available"), failures)
        assertEquals(2, ShadowLog.getLogsForTag("SliderVerify").size)
    }
}
