// Stand-in for the Omega analytics SDK (not served, and its backend can't be had here):
// hands every event and its attributes to android.util.Log.
package com.didichuxing.omega.sdk

import android.util.Log
import com.didichuxing.omega.sdk.common.record.Event
import kotlin.random.Random

object Omega {
    @JvmStatic
    fun trackEvent(eventId: String?, attrs: Map<String, *>?) {
        Log.i("Omega", "$eventId ${attrs ?: emptyMap<String, Any>()}")
    }

    @JvmStatic
    fun newEvent(eventId: String) = Event(eventId)

    @JvmStatic
    fun trackEvent(event: Event) = trackEvent(event.eventId, event.attrs)

    /** Sends the event with the chance sampleRate. */
    @JvmStatic
    fun trackEventSampled(event: Event, sampleRate: Float) {
        if (Random.nextFloat() < sampleRate) trackEvent(event)
    }
}
