/*
 * Checks that log lines are dropped while no logger is set. After a logger is set, lines take the
 * form "[ Fusion ] tag : message", and logMessage uses an empty tag.
 */
package bc

import org.junit.Assert.assertEquals
import org.junit.Test

class FusionLogTest {
    @Test
    fun prefixesLinesForTheLoggerSet() {
        val lines = mutableListOf<String>()
        FusionLog.log("net", "dropped")
        FusionLog.setLogger(object : FusionLogger {
            override fun log(message: String) {
                lines += message
            }
        })
        FusionLog.log("net", "ok")
        FusionLog.logMessage("done")
        assertEquals(listOf("[ Fusion ] net : ok", "[ Fusion ]  : done"), lines)
    }
}
