/*
 * Runs Logger under Robolectric and reads what reached the Android log through ShadowLog. The
 * tests check the priority of each line, the "speech|\t" prefix on the text, and which levels
 * setLevel lets through.
 */
package common

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoggerTest {
    /**
     * Each entry becomes its priority number followed by its text, for example "3 speech|\td" for
     * a debug call. One list can then compare level and message together.
     */
    private fun written() = ShadowLog.getLogsForTag("speech:logback").map { "${it.type} ${it.msg}" }

    @After
    fun resetLevel() = Logger.setLevel(3)

    @Test
    fun writesEachLevelToTheBackendWithTheTag() {
        Logger.debug("d")
        Logger.info("i")
        Logger.error("e")
        assertEquals(listOf("3 speech|\td", "4 speech|\ti", "6 speech|\te"), written())
    }

    @Test
    fun levelInfoSilencesDebugOnly() {
        // At level 4 the debug line (priority 3) is dropped, while info (4) and warn (5) still
        // come through.
        Logger.setLevel(4)
        Logger.debug("d")
        Logger.info("i")
        Logger.warn("w")
        assertEquals(listOf("4 speech|\ti", "5 speech|\tw"), written())
    }
}
