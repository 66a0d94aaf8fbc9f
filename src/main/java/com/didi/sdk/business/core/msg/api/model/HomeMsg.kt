package com.didi.sdk.business.core.msg.api.model

/**
 * A message for the driver's home feed, as pushed (JSON with these field names): title and
 * subtitle, text and subtext, where it comes from, when it was pushed (seconds), extra values
 * (JSON), the card's link, its right-hand button and bottom line, and the statistics it reports.
 */
data class HomeMsg(
    var mTitle: String? = null,
    var mSubTitle: String? = null,
    var mText: String? = null,
    var mSubText: String? = null,
    var mSource: String? = null,
    var mPushTimeInSeconds: Long = 0,
    var mExtendValue: String? = null,
    var mUrl: String? = null,
    var mActionButton: ActionButton? = null,
    var mBottom: Bottom? = null,
    var mStatisticsContent: String? = null,
    var mUid: String? = null
) {
    data class ActionButton(var mText: String? = null, var mUrl: String? = null)

    data class Bottom(var mText: String? = null, var mUrl: String? = null)
}
