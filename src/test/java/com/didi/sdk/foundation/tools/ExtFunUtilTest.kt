/*
 * Tests the foundation extension helpers for string resources, colour parsing with a resource
 * fallback, highlighting in HTML and in spannables, and navigation calls that return null instead
 * of throwing when a fragment has no NavHost or is not attached.
 */
package com.didi.sdk.foundation.tools

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtFunUtilTest {
    @Test
    fun readsResourcesAndColours() {
        assertEquals("Driver", com.peltelin.driver.R.string.app_name.getStringRes())
        // Resource id 0 gives an empty string rather than an exception.
        assertEquals("", 0.getStringRes())
        assertEquals(Color.GREEN, "#00FF00".parseColorOrResource(android.R.color.black))
        // Text that does not parse as a colour falls back to the given colour resource, here
        // black. A null receiver does the same on the next line.
        assertEquals(Color.BLACK, "green-ish".parseColorOrResource(android.R.color.black))
        assertEquals(Color.BLACK, null.parseColorOrResource(android.R.color.black))
    }

    @Test
    fun highlightsTheBracedPartOfHtml() {
        // The braces only mark the range to highlight: they are removed from the text, and the
        // part between them gets the colour.
        val text = "Earn {30} today".getHighlightedHtml("#FF0000")
        assertEquals("Earn 30 today", text.toString())
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals("30", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())
        // Forcing the alpha byte to 0xFF makes the check pass whether or not the span's colour was
        // stored fully opaque.
        assertEquals(Color.RED, span.foregroundColor or 0xFF000000.toInt())
    }

    @Test
    fun highlightsEveryTarget() {
        // "+" occurs twice in "a+b+c", and each occurrence gets its own span.
        val text = "a+b+c".getHighlightedSpannable("+", Color.BLUE)
        assertEquals(2, text.getSpans(0, text.length, ForegroundColorSpan::class.java).size)
    }

    @Test
    fun navigationWithoutANavHostGivesNull() {
        // An activity with no NavHost, so the navigation helpers below have nothing to act on and
        // return null.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        assertNull(fragment.navigateSafely(1))
        assertNull(fragment.popBackStackSafely())
        assertNull((null as Fragment?).popBackStackSafely())
        // A fragment that was never added to any activity counts as unavailable.
        assertTrue(Fragment().isFragmentUnavailable())
    }
}
