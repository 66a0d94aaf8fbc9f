/*
 * Tests ScreenUtils. It covers screen width with an override, dp to px conversion, status bar
 * height with a fallback, argument checks, stream and asset reading, and the signed-in user's
 * phone. The Config qualifiers fix a 360dp by 640dp xhdpi screen, so the density is 2, and the
 * numbers below depend on that. The width override, densityCache and the LoginStore phone are
 * static, so reset puts each of them back after every test.
 */
package n60

import android.content.Context
import android.content.res.Resources
import com.didi.unifylogin.store.LoginStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.io.InputStream

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreenUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        ScreenUtils.setScreenWidth(0)
        ScreenUtils.densityCache = 0f
        LoginStore.getInstance().phone = null
    }

    @Test
    fun screenSizesFollowTheDisplayUnlessOverridden() {
        // Clearing densityCache makes the density be read again from the display, so the width is
        // 360 × 2 = 720 px.
        ScreenUtils.densityCache = 0f
        assertEquals(720, ScreenUtils.getScreenWidth(app))
        ScreenUtils.setScreenWidth(500)
        assertEquals(500, ScreenUtils.getScreenWidth(app))
        // At density 2, 25.3dp is 50.6px, which comes out as 51 rather than being cut to 50.
        // toPxFloat keeps the fraction: 1.5 × 2 = 3.
        assertEquals(51, ScreenUtils.dpToPx(app, 25.3f))
        assertEquals(3f, ScreenUtils.toPxFloat(app, 1.5f))
        // The expected height is the system status_bar_height dimen, which is used when its
        // identifier resolves.
        val systemHeight = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        assertEquals(app.resources.getDimensionPixelSize(systemHeight), ScreenUtils.getStatusBarHeight(app))
        // This context's Resources return identifier 0 for every lookup, which forces the
        // fallback; here the fallback comes out as 50.
        val noSystemHeight = object : android.content.ContextWrapper(app) {
            override fun getResources() = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                override fun getIdentifier(name: String?, defType: String?, defPackage: String?) = 0
            }
        }
        assertEquals(50, ScreenUtils.getStatusBarHeight(noSystemHeight))
    }

    @Test
    fun argumentChecksRejectWhatTheirMessagesSay() {
        // Each check throws IllegalArgumentException with the message shown. Zero passes
        // checkNonNegative but fails checkSpeed and checkPositive.
        assertEquals("Speed must be > 0", assertThrows(IllegalArgumentException::class.java) { ScreenUtils.checkSpeed(0f) }.message)
        ScreenUtils.checkNonNegative(0f, "radius")
        // The value in the message is formatted with six decimals.
        assertEquals("radius -1.000000 must not be negative",
            assertThrows(IllegalArgumentException::class.java) { ScreenUtils.checkNonNegative(-1f, "radius") }.message)
        assertEquals("count must be positive", assertThrows(IllegalArgumentException::class.java) { ScreenUtils.checkPositive(0, "count") }.message)
        assertEquals("view must be not null", assertThrows(IllegalArgumentException::class.java) { ScreenUtils.checkNotNull(null, "view") }.message)
        // Angles 0 and 360 are both accepted; 361 is rejected, and so is an empty colour array.
        ScreenUtils.checkAngle(0)
        ScreenUtils.checkAngle(360)
        assertThrows(IllegalArgumentException::class.java) { ScreenUtils.checkAngle(361) }
        assertThrows(IllegalArgumentException::class.java) { ScreenUtils.checkColors(IntArray(0)) }
    }

    @Test
    fun streamsAreReadLineByLineAndAMissingAssetReadsEmpty() {
        // readStream appends a newline after every line, including the last line, which had none
        // in the input.
        assertEquals("a\nb\n", ScreenUtils.readStream("a\nb".byteInputStream()))
        // A missing asset reads as an empty string, while a stream that throws IOException gives
        // null.
        assertEquals("", ScreenUtils.readAsset(app, "missing.json"))
        assertNull(ScreenUtils.readStream(object : InputStream() {
            override fun read(): Int = throw IOException("broken")
        }))
    }

    @Test
    fun phoneIsTheSignedInUsersOrEmpty() {
        // getPhone returns an empty string, not null, while LoginStore holds no phone.
        assertEquals("", ScreenUtils.getPhone())
        LoginStore.getInstance().phone = "13800000000"
        assertEquals("13800000000", ScreenUtils.getPhone())
    }
}
