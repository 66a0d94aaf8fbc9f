/*
 * Checks that LocFileLogger writes lines only after start, through its handler's looper, into one
 * file per day under the chosen directory. The first test logs two lines, drains the looper and
 * reads the day's file back. The second expects that logging before start creates nothing, and
 * that formatMessage returns null for a bad format or a null level.
 */
package com.didichuxing.bigdata.dp.locsdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocFileLoggerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = File(app.cacheDir, "locsdk-log")

    @Test
    fun linesAreAppendedToTheDailyFileOnTheLoggerThread() {
        val logger = LocFileLogger()
        logger.start(app)
        logger.setLogDir(dir)
        logger.info("fix %d from %s", 2, "gps")
        logger.error("lost")
        // Robolectric keeps posted work queued until the looper is idled, so without this the
        // writes would not have run and the file would be empty.
        shadowOf(logger.handler.looper).idle()
        logger.release()

        // The expected file name carries today's date as yyyyMMdd in the English locale, the same
        // pattern the logger is expected to use.
        val day = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date())
        val lines = File(dir, "Driver_locsdk_$day.txt").readLines()
        assertEquals(2, lines.size)
        assertTrue(lines[0], lines[0].matches(Regex("""\d\d:\d\d:\d\d\.\d{3} I/fix 2 from gps""")))
        assertTrue(lines[1], lines[1].endsWith(" E/lost"))
    }

    @Test
    fun nothingIsWrittenBeforeStartAndABadFormatGivesNoLine() {
        val logger = LocFileLogger()
        logger.setLogDir(dir)
        logger.warn("early")
        assertFalse(dir.exists())
        assertNull(LocFileLogger.formatMessage("W", "%d", "not a number"))
        assertNull(LocFileLogger.formatMessage(null, "text"))
    }
}
