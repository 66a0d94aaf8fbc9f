/*
 * Tests CenteredTextSizeSpan. It measures and draws its text range with a paint at its own size of
 * 40, while the caller's size-10 paint stays unchanged. The baseline is placed so the text's
 * vertical middle sits at the middle of the line.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CenteredTextSizeSpanTest {
    @Test
    fun textIsDrawnAtItsOwnSizeInTheMiddleOfTheLine() {
        val span = CenteredTextSizeSpan(40f)
        val paint = TextPaint().apply { textSize = 10f }
        assertEquals(TextPaint().apply { textSize = 40f }.measureText("ab").toInt(), span.getSize(paint, "xaby", 1, 3, null))
        var drawn: Pair<Float, Paint>? = null
        val canvas = object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn = y to paint }
        }
        span.draw(canvas, "xaby", 1, 3, 0f, 0, 80, 100, paint)
        val (y, used) = drawn!!
        val fm = used.fontMetricsInt
        assertEquals(40f, used.textSize)
        assertEquals(10f, paint.textSize)
        // Top 0 and bottom 100 give a middle of 50. Adding half of ascent plus descent to the
        // baseline gives the text's centre, which must be within one pixel of it.
        assertEquals(50f, y + (fm.ascent + fm.descent) / 2f, 1f)
    }
}
