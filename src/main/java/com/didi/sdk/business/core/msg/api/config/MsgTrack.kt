/*
 * Forwards named tracking events and their optional parameters to a settable delegate; calls are
 * dropped while trackDelegate is null.
 */
package com.didi.sdk.business.core.msg.api.config

object MsgTrack {

    interface TrackDelegate {
        fun track(name: String, param: MutableMap<String, Any?>?)
    }

    var trackDelegate: TrackDelegate? = null

    fun track(name: String, param: MutableMap<String, Any?>?) {
        trackDelegate?.track(name, param)
    }

}
