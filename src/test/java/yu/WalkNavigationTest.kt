/*
 * Checks the walk-navigation helpers. LatLngConverter converts map LatLng points to the SDK's own
 * type. DistanceCalculator gives haversine metres between those points or between DoubleGeo
 * values. WalkNavigationTracker names its event after the scene and adds order and page ids only
 * when they apply.
 */
package yu

import com.didi.map.outer.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class WalkNavigationTest {
    @Test
    fun distancesAreHaversineMetresOnConvertedPoints() {
        val points = LatLngConverter.toLatLngList(listOf(LatLng(39.9, 116.4), LatLng(39.91, 116.4)))
        assertEquals(listOf(39.9, 39.91), points.map { it.latitude })
        // 0.01 degree of latitude on a sphere of radius 6371000 m is π·6371000·0.01/180 ≈ 1111.949
        // m; a null end point gives 0.
        assertEquals(1111.9492664453662, DistanceCalculator.distance(points[0], points[1]), 1e-6)
        assertEquals(0.0, DistanceCalculator.distance(points[0], null), 0.0)
        assertEquals(1111.9492664453662, DistanceCalculator.geoDistance(DoubleGeo(39.9, 116.4), DoubleGeo(39.91, 116.4)), 1e-6)
    }

    @Test
    fun geoDistanceIsExactForPreciseCoordinates() {
        // At nine decimal places a point is exactly 0 m from itself, and the distance is the same
        // in either direction to within 1e-9.
        val a = DoubleGeo(39.123456789, 116.987654321)
        val b = DoubleGeo(39.123466789, 116.987654321)
        assertEquals(0.0, DistanceCalculator.geoDistance(a, a), 0.0)
        assertEquals(DistanceCalculator.geoDistance(b, a), DistanceCalculator.geoDistance(a, b), 1e-9)
    }

    @Test
    fun statusEventsAreNamedByScene() {
        // on_trip gives the drop-off event with status 5 for a curve result; an order id, when
        // present, is sent as orderId.
        WalkNavigationTracker.track("o-1", WalkNavigationTracker.STATUS_RESULT_CURVE, "on_trip")
        // wait_pick gives the event with page_id pickwait, and a blank order id is left out just
        // like null.
        WalkNavigationTracker.track(" ", WalkNavigationTracker.STATUS_LOCATION_FAILED, "wait_pick")
        WalkNavigationTracker.track(null, WalkNavigationTracker.STATUS_NO_RESULT, "order_end")
        val events = ShadowLog.getLogsForTag("Omega").map { it.msg }
        assertEquals(3, events.size)
        assertTrue(events[0], events[0].startsWith("map_dropoff_walk_navigation_sw ") && "orderId=o-1" in events[0] && "status=5" in events[0])
        assertTrue(events[1], events[1].startsWith("map_walk_navigation_sw ") && "page_id=pickwait" in events[1] && "status=1" in events[1])
        assertFalse(events[1], "orderId" in events[1])
        // order_end gives the finish event with no page_id.
        assertTrue(events[2], events[2].startsWith("map_finish_walk_navigation_sw ") && "page_id" !in events[2])
    }
}
