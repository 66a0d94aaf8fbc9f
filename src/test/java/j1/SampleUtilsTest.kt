/*
 * Checks that isSampled(rate) gives the same answer as nextInt(1000) < rate from a Random seeded
 * identically. With rate 250, a draw of 249 samples and a draw of 250 does not, so the rate is per
 * thousand. Two thousand draws are compared one by one.
 */
package j1

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Random

class SampleUtilsTest {
    @Test
    fun samplesWhenADrawBelow1000FallsUnderTheRate() {
        SampleUtils.random.setSeed(7)
        val draws = Random(7)
        repeat(2000) { assertEquals(draws.nextInt(1000) < 250, SampleUtils.isSampled(250)) }
    }
}
