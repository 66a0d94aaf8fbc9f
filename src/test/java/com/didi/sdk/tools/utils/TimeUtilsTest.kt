/*
 * Tests TimeUtils: formatting with a pattern, splitting a time into day of month, hour and minute,
 * formatting durations as minutes and seconds, reading the current time in seconds, and comparing
 * calendar days in a fixed GMT+8 zone.
 */
package com.didi.sdk.tools.utils

import java.util.TimeZone
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeUtilsTest {
    private val jan1Utc = 1704067200000L // 2024-01-01 00:00 UTC
    private val hour = 3600_000L

    @Test
    fun formatsTimesAndSplitsThem() {
        val zone = TimeZone.getDefault()
        // format and dayHourMinute use the default zone, so it is set to UTC for exact answers and
        // restored in finally so later tests keep the real zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            assertEquals("2024-01-01 05:30", TimeUtils.format(jan1Utc + 5 * hour + 30 * 60_000, "yyyy-MM-dd HH:mm"))
            // Jan 1 at 05:30 UTC gives day 1, hour 5 and minute 30.
            assertArrayEquals(intArrayOf(1, 5, 30), TimeUtils.dayHourMinute(jan1Utc + 5 * hour + 30 * 60_000))
        } finally {
            TimeZone.setDefault(zone)
        }
        // 3,725,000 ms is 3725 s, which is 62 minutes and 5 seconds. Minutes are not folded into
        // hours.
        assertEquals("62:05", TimeUtils.formatDuration(3_725_000))
        val seconds = TimeUtils.nowSeconds()
        // Allows one second of drift between the two clock reads.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - seconds) <= 1)
    }

    @Test
    fun anEmptyPatternGivesEmptyText() {
        // An empty pattern gives empty text, and a null pattern does the same on the next line.
        assertEquals("", TimeUtils.format(jan1Utc, ""))
        assertEquals("", TimeUtils.format(jan1Utc, null))
    }

    /**
     * Both cases are chosen so that UTC and GMT+8 disagree on the day, which shows the comparison
     * uses GMT+8.
     */
    @Test
    fun sameDayIsJudgedInChinaTime() {
        // 15:30 UTC is 23:30 in GMT+8, 16:30 UTC is 00:30 the next day there.
        assertFalse(TimeUtils.isSameDay(jan1Utc + 15 * hour + 1_800_000, jan1Utc + 16 * hour + 1_800_000))
        // 17:00 UTC the day before is 01:00 on Jan 1 in GMT+8.
        assertTrue(TimeUtils.isSameDay(jan1Utc - 7 * hour, jan1Utc + 15 * hour))
    }
}
