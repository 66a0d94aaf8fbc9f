/*
 * Tests that TransferLog passes info and debug lines to the sink's info and log methods, and drops
 * lines while the sink is null.
 */
package tf0

import org.junit.Assert.assertEquals
import org.junit.Test
import sf0.TransferLogSink

class TransferLogTest {
    @Test
    fun linesGoToTheSinkWhenOneIsSet() {
        val lines = mutableListOf<String>()
        TransferLog.sink = null
        TransferLog.info("dropped")
        TransferLog.sink = object : TransferLogSink {
            override fun info(text: String) { lines += "I $text" }
            override fun log(text: String) { lines += "D $text" }
        }
        try {
            TransferLog.info("[LocTransfer] startInternal")
            TransferLog.debug("[LocTransfer] service not running")
        } finally {
            // The sink is shared static state, so it is cleared in finally, even if a call throws,
            // to keep it out of other tests.
            TransferLog.sink = null
        }
        assertEquals(listOf("I [LocTransfer] startInternal", "D [LocTransfer] service not running"), lines)
    }
}
