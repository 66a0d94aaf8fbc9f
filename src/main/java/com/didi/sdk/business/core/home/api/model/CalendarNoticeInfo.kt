package com.didi.sdk.business.core.home.api.model

/**
 * A calendar notice the server sends: its text, its start (s), how long it lasts (s) and when to
 * remind (s).
 */
class CalendarNoticeInfo {
    var title: String? = null
    var content: String? = null
    var startTime: Long? = null
    var duration: Long? = null
    var noticeTime: Long? = null
}
