/*
 * Checks that normalizeAngle maps any angle into [0, 360): 725 − 720 gives 5, −30 + 360 gives 330,
 * and 360 wraps to 0.
 */
package math

import org.junit.Assert.assertEquals
import org.junit.Test

class AngleUtilsTest {
    @Test
    fun anglesAreBroughtIntoOneTurn() {
        assertEquals(5f, AngleUtils.normalizeAngle(725f))
        assertEquals(330f, AngleUtils.normalizeAngle(-30f))
        assertEquals(0f, AngleUtils.normalizeAngle(360f))
    }
}
