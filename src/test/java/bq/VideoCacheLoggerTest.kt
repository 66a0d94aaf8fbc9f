/*
 * Checks the video-cache logger, which writes to the Android log under a tag made of a fixed
 * prefix and the given name. It also checks how the warn helpers fill {} placeholders.
 */
package bq

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class VideoCacheLoggerTest {
    /**
     * Collects the messages logged under the tag built for the name player.
     */
    private fun lines() = ShadowLog.getLogsForTag("视频缓存-player").map { it.msg }

    @Test
    fun linesGoToTheAppLogUnderTheCacheTag() {
        VideoCacheLogger.of("player").info("ready")
        assertEquals(listOf("ready"), lines())
    }

    @Test
    fun warnWithDateFillsTheDateThenThePath() {
        val date = Date(0)
        VideoCacheLogger.of("player").warnWithDate("stale {} at {} {}", date, "/cache/a")
        // Only the first two {} are filled, with the date first and then the path. The third {}
        // stays literal.
        assertEquals(listOf("stale $date at /cache/a {}"), lines())
    }

    @Test
    fun warnWithArgFillsEveryPlaceholder() {
        VideoCacheLogger.of("player").warnWithArg("{} missing, retry {}", "seg1")
        // A single argument is put into every {} in the pattern.
        assertEquals(listOf("seg1 missing, retry seg1"), lines())
    }
}
