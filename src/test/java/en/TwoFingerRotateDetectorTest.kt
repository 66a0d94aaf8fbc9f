/*
 * Feeds hand-built multi-touch events to a TwoFingerRotateDetector and records each turn it
 * reports as angle, x and y. Single-finger events report nothing. The second finger's arrival sets
 * the baseline line between the two fingers, and later moves report the angle change with the
 * fingers' midpoint.
 */
package en

import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TwoFingerRotateDetectorTest {
    private val turns = mutableListOf<List<Float>>()
    private val detector = TwoFingerRotateDetector { angle, x, y -> turns.add(listOf(angle, x, y)) }

    /** A touch event with one pointer per (x, y) pair. */
    private fun touch(action: Int, vararg p: Pair<Float, Float>) {
        val props = Array(p.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(p.size) { i -> MotionEvent.PointerCoords().apply { x = p[i].first; y = p[i].second } }
        detector.onTouchEvent(MotionEvent.obtain(0, 0, action, p.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    /**
     * The pointer index sits in the action's index bits, from bit 8 up, so this is
     * ACTION_POINTER_DOWN for pointer index 1.
     */
    private val secondDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl 8)

    @Test
    fun turningTwoFingersReportsTheAngleAndTheirMidpoint() {
        touch(MotionEvent.ACTION_DOWN, 0f to 0f)
        touch(MotionEvent.ACTION_MOVE, 50f to 50f)
        // The baseline line from (0,0) to (100,0) is flat. Moving the second finger to (100,100)
        // turns it by 45°, with the midpoint at (50,50).
        touch(secondDown, 0f to 0f, 100f to 0f)
        touch(MotionEvent.ACTION_MOVE, 0f to 0f, 100f to 100f)
        assertEquals(1, turns.size)
        assertEquals(45f, turns[0][0], 1e-4f)
        assertEquals(listOf(50f, 50f), turns[0].drop(1))
    }

    @Test
    fun jumpThroughVerticalIsDroppedAndTheNextTurnCountsFromThere() {
        touch(secondDown, 0f to 0f, 100f to 0f)
        // The expected values match a line angle kept within −90°..90°. (1,100) gives about 89.43°
        // for the first turn, and crossing to (-1,100) jumps to about −89.43°, which the detector
        // drops while taking that position as the new baseline.
        touch(MotionEvent.ACTION_MOVE, 0f to 0f, 1f to 100f)
        touch(MotionEvent.ACTION_MOVE, 0f to 0f, -1f to 100f)
        // From −89.43° to the −45° of (-100,100) the turn is about 44.43°, which is atan(100) in
        // degrees minus 45.
        touch(MotionEvent.ACTION_MOVE, 0f to 0f, -100f to 100f)
        val expected = listOf(Math.toDegrees(Math.atan(100.0)), Math.toDegrees(Math.atan(100.0)) - 45)
        assertEquals(expected.size, turns.size)
        expected.forEachIndexed { i, angle -> assertEquals(angle.toFloat(), turns[i][0], 1e-3f) }
    }
}
