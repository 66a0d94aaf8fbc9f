/*
 * Checks that the compat allocation size of a 10 by 20 ARGB_8888 bitmap is 800 bytes, which is
 * four bytes per pixel.
 */
package bitmap

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BitmapExtTest {
    @Test
    fun allocationCountsFourBytesPerArgbPixel() {
        assertEquals(10 * 20 * 4, Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888).getCompatAllocationByteCount())
    }
}
