/*
 * Feeds hand-built touch events to DragDetector, RotateDetector and ScaleDetector and logs what
 * each reports through its listener. The tests cover the first move of a drag, a finger lifting
 * mid-gesture without a jump, rotation deltas that wrap across the backward direction, and a pinch
 * whose low-pressure move is merged into the next step. Each test makes its own detector, so no
 * gesture state carries over between tests.
 */
package gesture

import android.graphics.PointF
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GestureTest {
    private val context = RuntimeEnvironment.getApplication()

    /** A touch event with one pointer per (x, y[, pressure]) triple. */
    private fun ev(action: Int, vararg p: FloatArray): MotionEvent {
        val props = Array(p.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(p.size) { i -> MotionEvent.PointerCoords().apply { x = p[i][0]; y = p[i][1]; pressure = p[i].getOrElse(2) { 1f } } }
        return MotionEvent.obtain(0, 0, action, p.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    private fun pt(x: Float, y: Float, pressure: Float = 1f) = floatArrayOf(x, y, pressure)

    /**
     * Puts the pointer index into the action's index bits so POINTER_DOWN and POINTER_UP name a
     * specific finger.
     */
    private fun pointer(action: Int, index: Int) = action or (index shl 8)

    /**
     * Left open so a test can override onDragBegin and still inherit the recording of deltas and
     * the cancel flag.
     */
    private open class DragLog : DragDetector.OnDragListener {
        val deltas = mutableListOf<PointF>()
        var cancelled: Boolean? = null
        override fun onDragBegin(detector: DragDetector) = true
        override fun onDrag(detector: DragDetector): Boolean {
            deltas.add(PointF(detector.deltaX, detector.deltaY))
            return true
        }
        override fun onDragEnd(detector: DragDetector, cancelled: Boolean) { this.cancelled = cancelled }
    }

    @Test
    fun dragReportsTheMovesOfTheFinger() {
        val log = DragLog()
        val drag = DragDetector(context, log)
        drag.onTouchEvent(ev(MotionEvent.ACTION_DOWN, pt(0f, 0f)))
        // This first move starts the drag through onDragBegin without an onDrag, so only the
        // second move's step from (10,0) to (30,20), giving (20,20), is logged. The lift ends the
        // drag with cancelled false.
        drag.onTouchEvent(ev(MotionEvent.ACTION_MOVE, pt(10f, 0f)))
        drag.onTouchEvent(ev(MotionEvent.ACTION_MOVE, pt(30f, 20f)))
        drag.onTouchEvent(ev(MotionEvent.ACTION_UP, pt(30f, 20f)))
        assertEquals(listOf(PointF(20f, 20f)), log.deltas)
        assertEquals(false, log.cancelled)
    }

    @Test
    fun dragBeginSeesTheMoveSinceTouchDown() {
        var begin: PointF? = null
        val drag = DragDetector(context, object : DragLog() {
            override fun onDragBegin(detector: DragDetector): Boolean {
                begin = PointF(detector.deltaX, detector.deltaY)
                return true
            }
        })
        drag.onTouchEvent(ev(MotionEvent.ACTION_DOWN, pt(0f, 0f)))
        drag.onTouchEvent(ev(MotionEvent.ACTION_MOVE, pt(10f, 5f)))
        // The begin callback sees the whole offset from touch-down to the first move.
        assertEquals(PointF(10f, 5f), begin)
    }

    @Test
    fun liftingOneOfTwoFingersCausesNoJump() {
        val log = DragLog()
        val drag = DragDetector(context, log)
        drag.onTouchEvent(ev(MotionEvent.ACTION_DOWN, pt(0f, 0f)))
        drag.onTouchEvent(ev(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), pt(0f, 0f), pt(100f, 0f)))
        drag.onTouchEvent(ev(MotionEvent.ACTION_MOVE, pt(0f, 0f), pt(100f, 0f)))
        drag.onTouchEvent(ev(pointer(MotionEvent.ACTION_POINTER_UP, 0), pt(0f, 0f), pt(100f, 0f)))
        // After the first finger lifts, the remaining finger at (100,0) is the reference, so
        // moving it to 110 gives a step of 10. Measuring from the lifted finger's (0,0) would give
        // 110.
        drag.onTouchEvent(ev(MotionEvent.ACTION_MOVE, pt(110f, 0f)))
        assertEquals(listOf(PointF(10f, 0f)), log.deltas)
        // A cancel action ends the drag with cancelled true.
        drag.onTouchEvent(ev(MotionEvent.ACTION_CANCEL, pt(110f, 0f)))
        assertEquals(true, log.cancelled)
    }

    /**
     * onRotateBegin records the focus and then counts as a rotate step too, so the begin step's
     * delta also appears in deltas.
     */
    private class RotateLog : RotateDetector.OnRotateListener {
        val deltas = mutableListOf<Float>()
        var focus: PointF? = null
        var ended = false
        override fun onRotateBegin(detector: RotateDetector): Boolean {
            focus = detector.focusPoint
            return onRotate(detector)
        }
        override fun onRotate(detector: RotateDetector): Boolean {
            deltas.add(detector.rotationDelta)
            return true
        }
        override fun onRotateEnd(detector: RotateDetector) { ended = true }
    }

    @Test
    fun twoFingersTurningGiveTheRotationInDegrees() {
        val log = RotateLog()
        val rotate = RotateDetector(context, log)
        rotate.onTouchEvent(ev(MotionEvent.ACTION_DOWN, pt(100f, 0f)))
        // The line between the fingers starts flat with its focus at the midpoint (50,0). Each
        // later move turns it by a quarter, 0° to 90° to 180°, so two 90° deltas are logged.
        rotate.onTouchEvent(ev(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), pt(100f, 0f), pt(0f, 0f)))
        assertTrue(rotate.onTouchEvent(ev(MotionEvent.ACTION_MOVE, pt(0f, 100f), pt(0f, 0f))))
        rotate.onTouchEvent(ev(MotionEvent.ACTION_MOVE, pt(-100f, 0f), pt(0f, 0f)))
        // Cancel is consumed, returning true, and ends the rotation.
        assertTrue(rotate.onTouchEvent(ev(MotionEvent.ACTION_CANCEL, pt(-100f, 0f), pt(0f, 0f))))
        assertEquals(listOf(90f, 90f), log.deltas)
        assertEquals(PointF(50f, 0f), log.focus)
        assertTrue(log.ended)
    }

    @Test
    fun aSmallTurnAcrossTheBackwardLineStaysSmallAndLiftingAFingerEndsIt() {
        val log = RotateLog()
        val rotate = RotateDetector(context, log)
        rotate.onTouchEvent(ev(MotionEvent.ACTION_DOWN, pt(0f, 1f)))
        // From (100,0) the first finger at (0,1) lies just above the backward direction, and
        // moving it to (0,-1) crosses to just below.
        rotate.onTouchEvent(ev(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), pt(0f, 1f), pt(100f, 0f)))
        rotate.onTouchEvent(ev(MotionEvent.ACTION_MOVE, pt(0f, 1f), pt(100f, 0f)))
        rotate.onTouchEvent(ev(MotionEvent.ACTION_MOVE, pt(0f, -1f), pt(100f, 0f)))
        // The raw change across ±180° is about −358.85°, and the detector wraps it to the short
        // 1.15°.
        assertEquals(1.15f, log.deltas[1], 0.01f)
        // Lifting either of two fingers ends the rotation, and the event is consumed.
        assertTrue(rotate.onTouchEvent(ev(pointer(MotionEvent.ACTION_POINTER_UP, 1), pt(0f, -1f), pt(100f, 0f))))
        assertTrue(log.ended)
    }

    @Test
    fun liftingTheFirstOfThreeFingersKeepsTheOtherTwoAsBaseline() {
        val log = RotateLog()
        val rotate = RotateDetector(context, log)
        rotate.onTouchEvent(ev(MotionEvent.ACTION_DOWN, pt(100f, 0f)))
        rotate.onTouchEvent(ev(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), pt(100f, 0f), pt(0f, 0f)))
        rotate.onTouchEvent(ev(pointer(MotionEvent.ACTION_POINTER_DOWN, 2), pt(100f, 0f), pt(0f, 0f), pt(0f, 100f)))
        // With the first of three fingers lifted, the other two become the baseline. The unchanged
        // move then gives a delta of 0 and a focus at their midpoint (0,50).
        rotate.onTouchEvent(ev(pointer(MotionEvent.ACTION_POINTER_UP, 0), pt(100f, 0f), pt(0f, 0f), pt(0f, 100f)))
        rotate.onTouchEvent(ev(MotionEvent.ACTION_MOVE, pt(0f, 0f), pt(0f, 100f)))
        assertEquals(listOf(0f), log.deltas)
        assertEquals(PointF(0f, 50f), log.focus)
    }

    /**
     * endFocusX stays NaN when the gesture is cancelled, so a number there shows a normal end and
     * the focus at that moment.
     */
    private class ScaleLog : ScaleDetector.SimpleOnScaleListener() {
        val factors = mutableListOf<Float>()
        var endFocusX = Float.NaN
        override fun onScale(scaleGestureDetector: ScaleDetector): Boolean {
            factors.add(scaleGestureDetector.scaleFactor)
            return true
        }
        override fun onScaleEnd(scaleGestureDetector: ScaleDetector, cancelled: Boolean) {
            endFocusX = if (cancelled) Float.NaN else scaleGestureDetector.focusX
        }
    }

    @Test
    fun pinchSpreadingTheFingersScalesByTheirDistance() {
        val log = ScaleLog()
        val scale = ScaleDetector(context, log)
        scale.onTouchEvent(ev(MotionEvent.ACTION_DOWN, pt(100f, 100f)))
        scale.onTouchEvent(ev(MotionEvent.ACTION_POINTER_2_DOWN, pt(100f, 100f), pt(200f, 100f)))
        assertTrue(scale.isInProgress)
        // The finger gap grows from 100 to 200, giving factor 2, and the focus x is the mean of 50
        // and 250, which is 150.
        scale.onTouchEvent(ev(MotionEvent.ACTION_MOVE, pt(50f, 100f), pt(250f, 100f)))
        assertEquals(150f, scale.focusX)
        // Lifting the second finger ends the scale uncancelled, with the focus now at the
        // remaining finger's x of 50.
        scale.onTouchEvent(ev(MotionEvent.ACTION_POINTER_2_UP, pt(50f, 100f), pt(250f, 100f)))
        assertEquals(listOf(2f), log.factors)
        assertEquals(50f, log.endFocusX)
        assertFalse(scale.isInProgress)
    }

    @Test
    fun aMoveWithFallingPressureIsFoldedIntoTheNextStep() {
        val log = ScaleLog()
        val scale = ScaleDetector(context, log)
        // Two fingers arriving together start the scale without a preceding ACTION_DOWN.
        scale.onTouchEvent(ev(MotionEvent.ACTION_POINTER_2_DOWN, pt(100f, 100f), pt(200f, 100f)))
        // This low-pressure move, at 0.3, reports no step of its own.
        scale.onTouchEvent(ev(MotionEvent.ACTION_MOVE, pt(50f, 100f, 0.3f), pt(250f, 100f, 0.3f)))
        scale.onTouchEvent(ev(MotionEvent.ACTION_MOVE, pt(0f, 100f), pt(300f, 100f)))
        // The next move's gap of 300 is measured against the starting 100, so the one factor
        // logged is 3.
        assertEquals(listOf(3f), log.factors)
    }
}
