/*
 * Tests two animation helpers. One is a listener base whose isActive follows start and cancel of a
 * ValueAnimator and which forwards the end to onEnd. The other is a table interpolator that blends
 * evenly spaced entries.
 */
package r60

import android.animation.Animator
import android.animation.ValueAnimator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnimationTest {
    @Test
    fun listenerKnowsWhetherTheAnimationIsRunning() {
        var ended = false
        val listener = object : AnimationListenerBase() {
            override fun onEnd(animator: Animator) { ended = true }
        }
        val animator = ValueAnimator.ofFloat(0f, 1f).apply { addListener(listener) }
        animator.start()
        assertTrue(listener.isActive)
        animator.cancel()
        assertFalse(listener.isActive)
        assertTrue(ended)
        // Cancel resets started, so the next start is treated as fresh.
        assertFalse(listener.started)
        animator.start()
        assertTrue(listener.isActive)
    }

    @Test
    fun interpolatorRunsThroughTheTable() {
        val table = object : ArrayInterpolator(floatArrayOf(0f, 0.1f, 0.2f, 0.6f, 1f)) {}
        // Five entries make four steps of 0.25. Input 0.6 lies 40% into the step from 0.2 to 0.6,
        // so 0.2 + 0.4 × 0.4 = 0.36. Likewise 0.125 is halfway from 0 to 0.1.
        assertEquals(0.36f, table.getInterpolation(0.6f), 1e-6f)
        assertEquals(0.05f, table.getInterpolation(0.125f), 1e-6f)
        // Inputs outside 0 to 1 clamp to the last and first entries.
        assertEquals(1f, table.getInterpolation(1.5f))
        assertEquals(0f, table.getInterpolation(-1f))
    }
}
