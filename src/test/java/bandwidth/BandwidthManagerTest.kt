/*
 * Drives the shared bandwidth manager with samples of bytes and milliseconds, and checks when its
 * quality class changes and when listeners are told. The instance is a singleton that keeps its
 * state between tests, so reset has to run first.
 */
package bandwidth

import connectionclass.ConnectionQuality
import org.junit.Assert.assertEquals
import org.junit.Test

class BandwidthManagerTest {
    @Test
    fun switchesAfterFiveSteadySamplesAndHoldsWithinTheHysteresisBand() {
        val manager = BandwidthManager.getInstance()
        manager.reset()
        val heard = ArrayList<ConnectionQuality>()
        assertEquals(ConnectionQuality.UNKNOWN, manager.addListener { heard.add(it) })

        // Neither a zero-duration sample nor a one-byte sample moves the estimate, which stays at
        // -1.
        manager.onSample(25_000, 0)
        manager.onSample(1, 100)
        assertEquals(-1.0, manager.bandwidthEstimate, 0.0)

        // Five steady samples are not enough to switch. The sixth one flips the quality to
        // EXCELLENT and notifies the listener once.
        repeat(5) { manager.onSample(30_000, 100) }
        assertEquals(emptyList<ConnectionQuality>(), heard)
        manager.onSample(30_000, 100)
        assertEquals(listOf(ConnectionQuality.EXCELLENT), heard)

        // Twenty lower samples move the quality to GOOD, yet the listener hears nothing a second
        // time.
        repeat(20) { manager.onSample(21_250, 100) }
        assertEquals(ConnectionQuality.GOOD, manager.quality)
        assertEquals(listOf(ConnectionQuality.EXCELLENT), heard)
    }
}
