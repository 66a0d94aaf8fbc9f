/*
 * Tests ColorUtils.get, which replaces a colour's alpha byte with a float fraction or an int value
 * and clamps values outside the range.
 */
package com.didi.sdk.tools.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class ColorUtilsTest {
    @Test
    fun alphaReplacesTheColoursTopByte() {
        // 0.5f times 255 is 127.5, and the expected 0x7F shows the value is truncated to 127, not
        // rounded up.
        assertEquals(0x7FFF3366, ColorUtils.get(0xFFFF3366.toInt(), 0.5f))
        assertEquals(0x80FF3366.toInt(), ColorUtils.get(0x00FF3366, 128))
    }

    @Test
    fun alphaOutsideItsRangeIsClamped() {
        // 2f is clamped to alpha 0xFF, and the int -5 on the next line is clamped to 0.
        assertEquals(0xFFFF3366.toInt(), ColorUtils.get(0x00FF3366, 2f))
        assertEquals(0x00FF3366, ColorUtils.get(0xFFFF3366.toInt(), -5))
    }
}
