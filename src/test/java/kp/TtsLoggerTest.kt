/*
 * Checks that TtsLogger forwards messages to the "BusinessLogger" tag. logWithThrowable passes its
 * throwable along, while logWithoutThrowable drops it even when one is given.
 */
package kp

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TtsLoggerTest {
    @Test
    fun engineMessagesAndErrorsGoToTheBusinessLogger() {
        val busy = IllegalStateException("engine busy")
        TtsLogger.logWithThrowable("DSpeechSynthesizer->onError: 3", busy)
        TtsLogger.logWithoutThrowable("init tts engine: 0", busy)
        val logged = ShadowLog.getLogsForTag("BusinessLogger").map { it.msg to it.throwable }
        assertEquals(listOf("DSpeechSynthesizer->onError: 3" to busy, "init tts engine: 0" to null), logged)
    }
}
