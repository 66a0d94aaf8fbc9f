/*
 * Sends one tracker event for the voice assistant card through TrackerProvider, adding order_id to
 * the event only when an id is given.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.TrackerProvider

class VoiceAssistantOmegaUtil {
    companion object {
        @JvmStatic
        fun track(orderId: String?) {
            TrackerProvider.getInstance().trackEvent("hh_voice_assistant_card_sw", mutableMapOf<String, Any>().apply {
                if (orderId != null) {
                    put("order_id", orderId)
                }
            })
        }
    }
}
