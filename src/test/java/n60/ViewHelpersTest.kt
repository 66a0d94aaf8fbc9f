/*
 * Tests three view helpers. ScrollerWithDuration is a scroller that uses its own duration for
 * every scroll. TextSizeSpanUtils.buildSizeSpan drops braces and enlarges the text between them.
 * ToastUtils shows toasts, which are read back through Robolectric's ShadowToast.
 */
package n60

import android.text.style.AbsoluteSizeSpan
import android.widget.Toast
import com.kf.universal.pay.onecar.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ViewHelpersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun scrollsTakeTheScrollersOwnDuration() {
        val scroller = ScrollerWithDuration(app)
        // The 5000 ms passed in is ignored and the scroller's own 300 is used instead.
        scroller.startScroll(0, 0, 100, 0, 5000)
        assertEquals(300, scroller.duration)
        // After setDuration(50), a scroll with no duration argument also takes 50, and the end
        // point is unchanged.
        scroller.setDuration(50)
        scroller.startScroll(0, 0, 100, 0)
        assertEquals(50, scroller.duration)
        assertEquals(100, scroller.finalX)
    }

    @Test
    fun bracedPartIsEnlargedAndTheBracesDropped() {
        // In "Pay {12.5} now" the braces are removed, which leaves "12.5" at indices 4 to 8 under
        // a single AbsoluteSizeSpan of size 36.
        val withDigits = TextSizeSpanUtils.buildSizeSpan("Pay {12.5} now")
        assertEquals("Pay 12.5 now", withDigits.toString())
        val span = withDigits.getSpans(0, withDigits.length, AbsoluteSizeSpan::class.java).single()
        assertEquals(4 to 8, withDigits.getSpanStart(span) to withDigits.getSpanEnd(span))
        assertEquals(36, span.size)
        // The braced word "now" gets size 30 instead of 36.
        val words = TextSizeSpanUtils.buildSizeSpan("Pay {now}")
        assertEquals("Pay now", words.toString())
        assertEquals(30, words.getSpans(0, words.length, AbsoluteSizeSpan::class.java).single().size)
    }

    @Test
    fun toastsShowTextResourcesAndFormats() {
        // showToastFormat fills the pattern with the arguments and keeps the duration it was
        // given.
        ToastUtils.showToastFormat(app, "%d%% off", Toast.LENGTH_LONG, 20)
        assertEquals("20% off", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        // The resource variants look up the string first, and showToastResFormat fills the
        // resource's placeholder with 4.
        ToastUtils.showToastRes(app, R.string.universal_confirm)
        assertEquals("Confirm", ShadowToast.getTextOfLatestToast())
        ToastUtils.showToastResFormat(app, R.string.universal_verify_title, 4)
        assertEquals("Verify payment channel 4", ShadowToast.getTextOfLatestToast())
    }
}
