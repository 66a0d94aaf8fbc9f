/*
 * Exercises PassengerMarker's set of five map markers through a MarkerMap, advancing animations by
 * idling the main looper. A close passenger gets a short circle and a pulsing marker. Moving to a
 * far target stops the pulse, animates the markers there and grows the circle with distance.
 * Removal marks every marker removed and clears the set's references.
 */
package f9

import android.os.Looper
import com.didi.map.outer.model.LatLng
import maputil.MarkerMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PassengerMarkerTest {
    /**
     * Advances the main looper by the given number of milliseconds so posted animation frames run.
     */
    private fun run(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun aNearPassengerPulsesAndAFarOneMovesWithAGrowingCircle() {
        val map = MarkerMap()
        val set = PassengerMarker("p1", 3, 200)
        // The first marker takes the z-index passed in, 10, and the other four one below it, 9. At
        // 100 m the circle uses SHORT_SCALE.
        set.createMarkers(map, 1, 2, 10, LatLng(39.9, 116.4), 100.0)
        assertEquals(5, map.markers.size)
        assertEquals(listOf(10, 9, 9, 9, 9), map.markers.map { it.zIndex })
        assertEquals(PassengerMarker.SHORT_SCALE, set.circleMarker.scale.x, 1e-6f)
        // After 1.4 s of pulsing, the pulse marker has grown past MIN_SCALE and faded below full
        // alpha.
        run(1400)
        assertTrue(set.pulseMarker.scale.x > PassengerMarker.MIN_SCALE && set.pulseMarker.alpha < 1f)

        val target = LatLng(39.91, 116.41)
        // At 1500 m the pulse snaps back to MIN_SCALE and a move animation towards the target
        // begins.
        set.updateMarkers(12, target, 1500.0)
        assertEquals(PassengerMarker.MIN_SCALE, set.pulseMarker.scale.x, 1e-6f)
        // At 1000 ms both the main and circle markers sit at 39.905, halfway between 39.9 and
        // 39.91.
        set.moveAnimator.currentPlayTime = 1000
        assertEquals(39.905, set.mainMarker.position.latitude, 1e-9)
        assertEquals(39.905, set.circleMarker.position.latitude, 1e-9)
        // After 2.1 s every marker is at the target and the circle is at full size 1 for 1500 m,
        // while the pulse stays at MIN_SCALE.
        run(2100)
        assertEquals(target, set.mainMarker.position)
        assertEquals(target, set.outerPulseMarker.position)
        assertEquals(1f, set.circleMarker.scale.x, 1e-6f)
        assertEquals(PassengerMarker.MIN_SCALE, set.pulseMarker.scale.x, 1e-6f)

        set.removeAllMarkers()
        assertTrue(map.markers.all { it.removed })
        assertNull(set.mainMarker)
    }

    @Test
    fun theCircleGrowsWithDistanceUpToFull() {
        val set = PassengerMarker("p2", 1, 200)
        // 600 m gives a 0.566 circle, 1000 m gives the full 1, and setting shortDistance forces
        // SHORT_SCALE whatever the distance.
        assertEquals(0.566f, set.calcScale(600.0), 1e-6f)
        assertEquals(1f, set.calcScale(1000.0), 1e-6f)
        set.shortDistance = true
        assertEquals(PassengerMarker.SHORT_SCALE, set.calcScale(600.0), 1e-6f)
    }

    @Test
    fun markersMadeAgainKeepTheCircleSize() {
        val set = PassengerMarker("p3", 1, 200)
        set.createMarkers(MarkerMap(), 1, 2, 10, LatLng(39.9, 116.4), 100.0)
        // Recreating the markers after removal still gives the short-distance circle at 100 m.
        set.removeAllMarkers()
        set.createMarkers(MarkerMap(), 1, 2, 10, LatLng(39.9, 116.4), 100.0)
        assertEquals(PassengerMarker.SHORT_SCALE, set.circleMarker.scale.x, 1e-6f)
    }
}
