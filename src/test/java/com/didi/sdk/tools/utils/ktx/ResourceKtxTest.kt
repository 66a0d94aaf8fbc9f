/*
 * Tests the resource extensions read through the application context: strings, colours, screen
 * size, dp-to-px conversion, colour parsing with fallbacks, and turning colours into "#AARRGGBB"
 * text.
 */
package com.didi.sdk.tools.utils.ktx

import android.graphics.Color
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceKtxTest {
    @Test
    fun readsResourcesThroughTheAppContext() {
        assertEquals("Driver", R.string.app_name.string)
        assertEquals(Color.BLACK, android.R.color.black.color)
        // screenWidth and screenHeight match appResource's display metrics.
        assertEquals(appResource.displayMetrics.widthPixels, screenWidth)
        assertEquals(appResource.displayMetrics.heightPixels, screenHeight)
        // px multiplies by the display density and truncates, so 10 dp gives (10 *
        // density).toInt().
        assertEquals((10 * appResource.displayMetrics.density).toInt(), 10.px)
    }

    @Test
    fun idsOfZeroAndBadColorTextFallBack() {
        // Id 0 gives an empty string here and colour 0 on the next line, instead of throwing.
        assertEquals("", 0.string)
        assertEquals(0, 0.color)
        assertEquals(Color.BLACK, "not a colour".parseColor(android.R.color.black))
        assertEquals(Color.RED, "#FF0000".parseColor(android.R.color.black))
        // A null string uses the default colour value 7 directly.
        assertEquals(7, null.parseColorOrDefault(7))
    }

    @Test
    fun colorsTurnIntoHexText() {
        // All eight hex digits are written in upper case, including the alpha byte.
        assertEquals("#80FF0000", 0x80FF0000.toInt().colorToHex())
        assertEquals("#FFFFFFFF", android.R.color.white.colorResToHex(appContext))
        // An id with no colour resource behind it gives empty text.
        assertEquals("", 0x7f7f0000.colorResToHex(appContext))
    }
}
