/*
 * Checks that the handler drops any event dispatched before a listener is set. After that, it
 * passes each event type together with its own data object to the listener.
 */
package com.didi.hawiinav.light

import event.TrafficLightEvent
import listener.TrafficLightEventListener
import org.junit.Assert.assertEquals
import org.junit.Test

class TrafficLightHandlerTest {
    @Test
    fun eventsGoToTheListenerOnceOneIsSet() {
        val handler = object : TrafficLightHandler() {}
        val received = mutableListOf<Pair<Int, TrafficLightEvent>>()
        handler.dispatch(1, TrafficLightEvent())
        handler.setListener(TrafficLightEventListener { event, data -> received += event to data })
        val data = TrafficLightEvent()
        handler.dispatch(2, data)
        assertEquals(listOf(2 to data), received)
    }
}
