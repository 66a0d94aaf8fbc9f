/*
 * Checks that cloneLocation makes a separate Location carrying the source's provider, latitude,
 * longitude, accuracy and time. Changing the copy leaves the source as it was.
 */
package com.didi.flp.v3

import android.location.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationUtilsTest {
    @Test
    fun cloneIsAnEqualSeparateCopy() {
        val fix = Location("gps").apply { latitude = 39.9; longitude = 116.4; accuracy = 5f; time = 1_700_000_000_000 }
        val copy = cloneLocation(fix)!!
        assertNotSame(fix, copy)
        assertEquals(listOf("gps", 39.9, 116.4, 5f, 1_700_000_000_000), listOf(copy.provider, copy.latitude, copy.longitude, copy.accuracy, copy.time))
        copy.latitude = 0.0
        assertEquals(39.9, fix.latitude, 0.0)
    }
}
