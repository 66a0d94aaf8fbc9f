/*
 * Checks that ColorUtils.withAlpha lays a 0..1 alpha over a colour int or a hex string, keeping
 * the RGB and replacing any alpha the string already had, with values outside 0..1 clamped.
 */
package com.didi.sdk.business.core.hotmap.util

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotMapColorUtilsTest {
    @Test
    fun anAlphaFromZeroToOneReplacesTheColoursAndIsClamped() {
        // 0.5 × 255 is 127.5, and the expected 127 shows the fraction is dropped rather than
        // rounded.
        assertEquals(Color.argb(127, 0x12, 0x34, 0x56), ColorUtils.withAlpha(Color.rgb(0x12, 0x34, 0x56), 0.5f))
        assertEquals(Color.argb(255, 0x12, 0x34, 0x56), ColorUtils.withAlpha("#10123456", 2f))
        assertEquals(Color.argb(0, 0x12, 0x34, 0x56), ColorUtils.withAlpha("#123456", -1f))
    }
}
