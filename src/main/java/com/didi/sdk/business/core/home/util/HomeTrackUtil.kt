package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.msg.api.config.MsgTrack

/**
 * Reports taps on home-feed cards through the message module's tracking hook.
 */
object HomeTrackUtil {
    @JvmStatic
    fun trackClick(page: String, statisticsContent: String?) =
        MsgTrack.track("hh_home_msg_ck", mutableMapOf("page" to page, "content" to statisticsContent))
}
