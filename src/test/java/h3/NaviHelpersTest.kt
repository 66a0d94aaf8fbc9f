/*
 * Tests three small navigation helpers. SpeedGate allows only while enabled and after a fast
 * enough speed. RouteNames picks a route's label from the navigation state and the route's index.
 * AngleEvaluator interpolates angles the short way round, including when driven by a
 * ValueAnimator.
 */
package h3

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import api.LocationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NaviHelpersTest {
    @Test
    fun theGateAllowsOnlyWhileEnabledAndMoving() {
        val gate = SpeedGate()
        // 1.2 is below the gate's speed threshold and 1.38 reaches it. Disabling then closes the
        // gate regardless of the last speed.
        gate.update(LocationInfo().apply { velocity = 1.2f })
        assertFalse(gate.isAllowed)
        gate.update(LocationInfo().apply { velocity = 1.38f })
        assertTrue(gate.isAllowed)
        gate.setEnabled(false)
        assertFalse(gate.isAllowed)
    }

    @Test
    fun routeLabelsFollowTheNavigationState() {
        // While navigating, route labels become CURRENT_ROUTE whatever the index.
        assertEquals(RouteNames.CURRENT_ROUTE, RouteNames.resolveLabel(true, 0, RouteNames.ROUTE_ONE))
        assertEquals(RouteNames.CURRENT_ROUTE, RouteNames.resolveLabel(true, 5, "备选2"))
        // When not navigating, indexes 0 to 2 map to ROUTE_ONE, ROUTE_TWO and ROUTE_THREE
        // regardless of the label passed in, and index 3 keeps the given label.
        assertEquals(RouteNames.ROUTE_TWO, RouteNames.resolveLabel(false, 1, RouteNames.ROUTE_THREE))
        assertEquals(listOf(RouteNames.ROUTE_ONE, RouteNames.ROUTE_THREE), listOf(0, 2).map { RouteNames.resolveLabel(false, it, RouteNames.ROUTE_TWO) })
        assertEquals(RouteNames.ROUTE_THREE, RouteNames.resolveLabel(false, 3, RouteNames.ROUTE_THREE))
        // This label comes back unchanged even while navigating, unlike the one replaced above.
        assertEquals("少收费", RouteNames.resolveLabel(true, 0, "少收费"))
    }

    @Test
    fun rotationTakesTheShortWayRound() {
        // Halfway from 350 to 10 gives 0, through 360 rather than the long way through 180.
        assertEquals(0f, AngleEvaluator.INSTANCE.evaluate(0.5f, 350, 10), 1e-4f)
        // The end value 350 is reached as −10, continuing from 10 downward.
        assertEquals(-10f, AngleEvaluator.INSTANCE.evaluate(1f, 10, 350), 1e-4f)
        assertEquals(45f, AngleEvaluator.INSTANCE.evaluate(0.5f, 0, 90), 1e-4f)
        val animator = ValueAnimator.ofObject(AngleEvaluator.INSTANCE, 340f, 20f).apply { interpolator = LinearInterpolator() }
        animator.setCurrentFraction(0.25f)
        // Linearly from 340 to 20, a quarter of the 40° short way is 10°, giving 350.
        assertEquals(350f, animator.animatedValue as Float, 1e-4f)
    }
}
