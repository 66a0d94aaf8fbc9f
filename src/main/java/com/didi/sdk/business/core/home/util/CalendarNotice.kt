/*
 * Converts a nullable CalendarNoticeInfo into a CalendarUtilV2.CalendarEvent. It turns
 * second-based start, duration and notice times into millisecond bounds and a reminder offset in
 * minutes, or returns null when any required field is missing.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.tools.utils.TextUtil

/**
 * 转换
 */
fun CalendarNoticeInfo?.toCalendarEvent(): CalendarUtilV2.CalendarEvent? {
    if (TextUtil.isEmpty(this?.content)
        || this?.startTime == null || this.duration == null || this.noticeTime == null) {
        return null
    }
    val timeStart = startTime!! * 1000L
    val timeEnd = (startTime!! + duration!!) * 1000L
    // Integer division drops partial minutes: for example, startTime 3690 and noticeTime 3000 give
    // 690 / 60 = 11 minutes.
    val minutes = ((startTime!! - noticeTime!!) / 60).toInt()
    return CalendarUtilV2.CalendarEvent(title ?: "", content ?: "", timeStart, timeEnd, minutes)
}
