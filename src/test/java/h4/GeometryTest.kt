/*
 * Tests GeoUtils conversions between degrees, metres, bearings and world or pixel points, and
 * LatLngGeometry's plane geometry. LatLngGeometry treats latitude and longitude as plain
 * coordinates, for distances, projection, line intersection and angle arithmetic.
 */
package h4

import android.graphics.PointF
import com.didi.map.core.point.GeoPoint
import com.didi.map.outer.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeometryTest {
    @Test
    fun geoMathConvertsBetweenDegreesMetresAndWorldPoints() {
        val a = LatLng(39.9, 116.4)
        val b = LatLng(39.91, 116.4)
        // 0.01° of latitude is about 1111.95 m, and distanceBetween gives the same value as a
        // float.
        assertEquals(1111.95, GeoUtils.distanceMeters(a, b), 0.01)
        assertEquals(GeoUtils.distanceMeters(a, b).toFloat(), GeoUtils.distanceBetween(a, b), 0.01f)
        assertEquals(0f, GeoUtils.bearingBetween(a, b), 0.01f)
        assertEquals(270f, GeoUtils.bearingBetween(a, LatLng(39.9, 116.3)), 0.1f)
        // A null start gives a bearing of 0 instead of an exception.
        assertEquals(0f, GeoUtils.bearingBetween(null, b), 0f)
        val world = GeoUtils.latLngToDoublePoint(LatLng(0.0, 0.0))
        // Latitude and longitude 0,0 lands at 2^27 on both world axes, and the round trip through
        // world points returns a to within 1e-9°.
        assertEquals((1 shl 27).toDouble(), world.x, 1e-6)
        assertEquals((1 shl 27).toDouble(), world.y, 1e-6)
        val back = GeoUtils.doublePointToLatLng(GeoUtils.latLngToDoublePoint(a))
        assertEquals(a.latitude, back.latitude, 1e-9)
        assertEquals(a.longitude, back.longitude, 1e-9)
        val point = GeoUtils.latLngToPoint(a)
        val geo = GeoUtils.pixelToGeoPoint(point.x, point.y)
        // Coordinates in E6 are degrees times a million, and the pixel round trip comes back
        // within 10 of those units.
        assertEquals(39_900_000.0, geo.latitudeE6.toDouble(), 10.0)
        assertEquals(116_400_000.0, geo.longitudeE6.toDouble(), 10.0)
        assertEquals(point, GeoUtils.geoPointToPoint(GeoPoint().apply { latitudeE6 = 39_900_000; longitudeE6 = 116_400_000 }))
        // Unparseable text gives -1.
        assertEquals(-1L, GeoUtils.parseLongSafe("x"))
    }

    @Test
    fun planarGeometryOnSegmentsLinesAndAngles() {
        val p1 = LatLng(0.0, 0.0)
        val p2 = LatLng(0.0, 10.0)
        assertEquals(4.0, LatLngGeometry.pointToSegmentDistance(LatLng(4.0, 5.0), p1, p2), 1e-9)
        // (3,14) lies past the (0,10) end, so the distance is to that end point: √(3²+4²) = 5.
        assertEquals(5.0, LatLngGeometry.pointToSegmentDistance(LatLng(3.0, 14.0), p1, p2), 1e-9)
        assertEquals(LatLng(0.0, 5.0), LatLngGeometry.projectOntoLine(LatLng(4.0, 5.0), p1, p2))
        assertEquals(PointF(1f, 1f), LatLngGeometry.lineIntersection(PointF(0f, 0f), PointF(2f, 2f), PointF(0f, 2f), PointF(2f, 0f)))
        // Both lines have slope 1, so they are parallel and give no intersection.
        assertNull(LatLngGeometry.lineIntersection(PointF(0f, 0f), PointF(1f, 1f), PointF(0f, 1f), PointF(1f, 2f)))
        // The signed difference takes the short way: 350 to 10 is +20 and the reverse is −20.
        assertEquals(20.0, LatLngGeometry.signedAngleDiff(350.0, 10.0), 1e-9)
        assertEquals(-20.0, LatLngGeometry.signedAngleDiff(10.0, 350.0), 1e-9)
        assertEquals(330.0, LatLngGeometry.normalize360(-30.0), 1e-9)
        assertEquals(90.0, LatLngGeometry.bearing(0.0, 0.0, 0.0, 1.0), 1e-9)
    }

    @Test
    fun aPointIsNearASegmentOnlyBesideIt() {
        val p1 = LatLng(0.0, 0.0)
        val p2 = LatLng(0.0, 10.0)
        assertTrue(LatLngGeometry.isPointNearSegment(LatLng(0.5, 5.0), 1.0, p1, p2))
        assertFalse(LatLngGeometry.isPointNearSegment(LatLng(2.0, 5.0), 1.0, p1, p2))
        assertTrue(LatLngGeometry.isCollinearBetween(LatLng(0.0, 5.0), p1, p2))
        assertFalse(LatLngGeometry.isCollinearBetween(LatLng(0.0, 12.0), p1, p2))
        // (0.5,10.5) is within 1 of the (0,10) end point, about 0.71 away, but lies past the
        // segment's end, so it does not count as near.
        assertFalse(LatLngGeometry.isPointNearSegment(LatLng(0.5, 10.5), 1.0, p1, p2))
    }
}
