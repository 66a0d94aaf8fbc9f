/*
 * Passes an event ID and its attribute map unchanged to Omega.trackEvent.
 */
package iw

import com.didichuxing.omega.sdk.Omega

/**
 * 事件上报工具类
 */
object EventTracker {

    fun track(eventId: String?, mapTracks: Map<String, Any>) {
        Omega.trackEvent(eventId, mapTracks)
    }
}
