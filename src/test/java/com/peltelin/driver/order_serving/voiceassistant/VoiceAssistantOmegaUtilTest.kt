/*
 * Checks that the voice-assistant card event carries order_id when an id is given and is sent with
 * no parameters for null, reading events from the TrackerProvider log.
 */
package com.peltelin.driver.order_serving.voiceassistant

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class VoiceAssistantOmegaUtilTest {
    @Test
    fun theShownCardIsTrackedWithItsOrderWhenThereIsOne() {
        VoiceAssistantOmegaUtil.track("order-7")
        VoiceAssistantOmegaUtil.track(null)
        // apollo_log lines are dropped so only the two card events remain.
        val sent = ShadowLog.getLogsForTag("TrackerProvider").map { it.msg }.filterNot { it.startsWith("apollo_log") }
        assertEquals(listOf("hh_voice_assistant_card_sw {order_id=order-7}", "hh_voice_assistant_card_sw {}"), sent)
    }
}
