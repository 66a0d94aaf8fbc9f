/*
 * Tests RowBinarizer, a ZXing binarizer that the tests expect to mark the dark stretches between
 * clear brightness edges. A Code 128 barcode drawn into a bitmap must decode through it. Bars on
 * white, and a row that starts dark, must give exactly their dark pixels. Weak ripples beside
 * strong bars must be ignored. Rows with no edges, or out of range, must come back clear.
 */
package to

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.BitArray
import com.google.zxing.oned.Code128Reader
import com.google.zxing.oned.Code128Writer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RowBinarizerTest {
    /** A bitmap of grey pixels, one row per list, as ARGB ints. */
    private fun bitmap(vararg rows: List<Int>) = RGBLuminanceSource(rows[0].size, rows.size,
        rows.flatMap { row -> row.map { g -> (0xFF shl 24) or (g shl 16) or (g shl 8) or g } }.toIntArray())

    private fun set(row: BitArray) = (0 until row.size).filter { row[it] }

    @Test
    fun barcodeDrawnInAnImageIsDecoded() {
        val code = Code128Writer().encode("PELTELIN-42", BarcodeFormat.CODE_128, 0, 1)
        // Each barcode module becomes three pixels, black for a bar and white for a space, and the
        // row is repeated three times to form the image.
        val row = (0 until code.width).flatMap { x -> List(3) { if (code[x, 0]) 0 else 255 } }
        val bitmap = BinaryBitmap(RowBinarizer(bitmap(row, row, row)))
        assertEquals("PELTELIN-42", Code128Reader().decode(bitmap).text)
    }

    @Test
    fun darkStretchesBetweenEdgesAreSet() {
        val barsOnWhite = List(5) { 255 } + List(5) { 0 } + List(5) { 255 } + List(5) { 0 }
        val startsDark = List(5) { 0 } + List(15) { 255 }
        val matrix = RowBinarizer(bitmap(barsOnWhite, startsDark)).blackMatrix
        assertEquals((5..9) + (15..19), set(matrix.getRow(0, null)))
        assertEquals((0..4).toList(), set(matrix.getRow(1, null)))
    }

    @Test
    fun weakRipplesBesideFortyStrongEdgesAreDropped() {
        val ripple = List(20) { if (it % 2 == 0) 255 else 245 }
        val bars = List(160) { if ((it / 4) % 2 == 0) 0 else 255 }
        val row = RowBinarizer(bitmap(ripple + bars + ripple)).getBlackRow(0, null)
        // The ripples swing only 10 levels, beside 40 full-contrast bar runs, so only the 4-pixel
        // dark bars between x = 20 and 179 stay set.
        assertEquals((20 until 180).filter { ((it - 20) / 4) % 2 == 0 }, set(row))
    }

    @Test
    fun rowsWithoutEdgesOrOutOfRangeComeBackClear() {
        val binarizer = RowBinarizer(bitmap(List(20) { 128 }))
        val short = BitArray(4).apply { set(1) }
        // A BitArray shorter than the row is replaced by one the row's width, 20 here, and a flat
        // grey row has no set bits.
        val flat = binarizer.getBlackRow(0, short)
        assertEquals(20, flat.size)
        assertTrue(set(flat).isEmpty())
        val reused = BitArray(32).apply { set(3) }
        // A large enough array is reused and its old bit 3 cleared; row 1, beyond the one-row
        // image, still comes back clear.
        assertTrue(binarizer.getBlackRow(1, reused) === reused)
        assertTrue(set(reused).isEmpty())
    }
}
