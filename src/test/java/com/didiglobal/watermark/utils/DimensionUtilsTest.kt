/*
 * Checks dpToPx at xhdpi, two pixels per dp: 10.3 dp is 20.6 px and rounds to 21, ±0.1 dp is
 * expected to give ±1 rather than 0, and 0 stays 0.
 */
package com.didiglobal.watermark.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DimensionUtilsTest {
    @Test
    @Config(qualifiers = "xhdpi")
    fun dpBecomeRoundedPixelsNeverZeroForNonZero() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(listOf(21, -21, 1, -1, 0), listOf(10.3f, -10.3f, 0.1f, -0.1f, 0f).map { dpToPx(it, context) })
    }
}
