/*
 * Tests EvilTransform under Robolectric: the isOutOfChina checks for raw coordinates, for a
 * wrapped Android Location and for a null location, and the lat/lng offset series, distance and
 * delta functions against fixed expected values.
 */
package com.didichuxing.bigdata.dp.locsdk

import android.location.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EvilTransformTest {
    @Test
    fun chinaTestUsesTheBoxThenTheTaiwanKinmenAndOuterPolygons() {
        // Arguments are longitude first, then latitude, as in every isOutOfChina call here.
        assertFalse("Beijing", EvilTransform.isOutOfChina(116.397, 39.909))
        assertFalse("Xiamen, beside Kinmen", EvilTransform.isOutOfChina(118.09, 24.48))
        assertTrue("New York, outside the box", EvilTransform.isOutOfChina(-74.0, 40.7))
        assertTrue("Taipei", EvilTransform.isOutOfChina(121.565, 25.033))
        assertTrue("Kinmen", EvilTransform.isOutOfChina(118.35, 24.45))
        // Osaka lies inside the rough bounding box, yet it counts as out, so the finer polygons
        // decide after the box check.
        assertTrue("Osaka, inside the box but in the outer polygon", EvilTransform.isOutOfChina(135.50, 34.69))
        val taipei = Location("gps").apply { latitude = 25.033; longitude = 121.565 }
        // The wrapper check reads the Location inside OSLocationWrapper and gives the same answer
        // for Taipei as the raw-coordinate call.
        assertTrue(EvilTransform.isWrapperOutOfChina(OSLocationWrapper(taipei)))
        // A null location counts as not out of China.
        assertFalse(EvilTransform.isLocationOutOfChina(null))
    }

    @Test
    fun offsetSeriesAndDistanceGiveKnownValues() {
        // The offset series are compared to 1e-9 and the distances to 1e-6.
        assertEquals(155.84042151351431, EvilTransform.transformLat(11.4, 4.9), 1e-9)
        assertEquals(533.881245844763, EvilTransform.transformLng(11.4, 4.9), 1e-9)
        assertEquals(111319.49079327357, EvilTransform.distance(0.0, 0.0, 1.0, 0.0), 1e-6)
        assertEquals(85148.44249221947, EvilTransform.distance(116.0, 40.0, 117.0, 40.0), 1e-6)
        // delta's result is split into east and north metres. The east part equals the one-degree
        // distance along latitude 40 checked above, so it is measured along the starting latitude.
        val (east, north) = EvilTransform.delta(116.0, 40.0, 117.0, 41.0).toList()
        assertEquals(85148.44249221947, east, 1e-6)
        assertEquals(111153.39750463434, north, 1e-6)
    }
}
