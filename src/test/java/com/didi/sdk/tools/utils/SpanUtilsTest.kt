/*
 * Tests the SpannableString setters, which add colour, bold and centred text-size spans over the
 * given ranges and return the same instance so calls can be chained, and the CharSequence isEmpty
 * extension.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import span.CenteredTextSizeSpan

@RunWith(RobolectricTestRunner::class)
class SpanUtilsTest {
    @Test
    fun settersChainOnTheSameString() {
        // Index 0 is the currency sign and range 1 to 3 is "12": the colour covers the sign, while
        // bold and size cover the digits.
        val text = SpannableString("¥12.50")
        val result = text.setColor(0, 1, 0xFFFF0000.toInt()).setBold(1, 3).setCustomScale(1, 3, 40f)
        // Every setter returns its receiver, so chaining never creates a copy.
        assertTrue(result === text)
        val color = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(0xFFFF0000.toInt(), color.foregroundColor)
        assertEquals(1, text.getSpanEnd(color))
        assertEquals(Typeface.BOLD, text.getSpans(0, text.length, StyleSpan::class.java).single().style)
        val size = text.getSpans(0, text.length, CenteredTextSizeSpan::class.java).single()
        assertEquals(40f, size.textSize)
        assertEquals(1, text.getSpanStart(size))
    }

    @Test
    fun nullAndEmptyTextAreEmpty() {
        // The extension treats a null CharSequence as empty.
        assertTrue((null as CharSequence?).isEmpty())
        assertTrue("".isEmpty())
        assertFalse("a".isEmpty())
    }
}
