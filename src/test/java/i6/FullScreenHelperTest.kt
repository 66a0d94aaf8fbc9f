/*
 * Checks the full-screen helper on a Robolectric activity. openFullScreen must set the window
 * fullscreen flag, the short-edges cutout mode and the system UI hide flags, and exitFullScreen
 * must put all three back to their defaults. fetchCutoutRect reports the top cutout through a
 * callback once window insets are dispatched, and it keeps that cutout for later calls. hasCutout
 * and checkCutoutAsync answer from the manufacturer together with a system feature, and
 * getScreenWidth fills both cached sizes. FullScreenHelper and RomUtils keep these values in
 * static fields, so every test depends on the @After reset to start with nothing cached.
 */
package i6

import android.app.Activity
import android.graphics.Insets
import android.graphics.Rect
import android.view.DisplayCutout
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class FullScreenHelperTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val window = activity.window

    /**
     * The helper objects outlive each test instance. Without this reset, a cutout rect, screen
     * size or manufacturer cached by one test would be reused by the next, and that test would
     * skip the reads it means to exercise.
     */
    @After
    fun forgetCachedScreen() {
        FullScreenHelper.cutoutRect = null
        FullScreenHelper.screenWidth = 0
        FullScreenHelper.screenHeight = 0
        RomUtils.manufacturerName = null
    }

    /**
     * `and` binds tighter than `==`, so this reads as (mask and flag) == flag and is true only
     * when every bit of flag is set. For example, mask 0b110 with flag 0b010 gives true, but with
     * flag 0b011 it gives false because bit 0 is missing.
     */
    private fun hasFlag(mask: Int, flag: Int) = mask and flag == flag

    @Test
    fun fullScreenCoversTheCutoutAndHidesTheBarsUntilItIsLeft() {
        // Passing true also hides the navigation bar; the next test passes false to show the
        // difference.
        FullScreenHelper.openFullScreen(activity, true)
        val ui = window.decorView.systemUiVisibility
        assertTrue(hasFlag(window.attributes.flags, WindowManager.LayoutParams.FLAG_FULLSCREEN))
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, window.attributes.layoutInDisplayCutoutMode)
        // All three bits must be set together, because the combined mask is checked as one flag.
        assertTrue(hasFlag(ui, View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY))

        // After exiting, systemUiVisibility must equal VISIBLE (0) exactly, so every bit set on
        // entry has to be cleared, not only the fullscreen ones.
        FullScreenHelper.exitFullScreen(activity)
        assertFalse(hasFlag(window.attributes.flags, WindowManager.LayoutParams.FLAG_FULLSCREEN))
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT, window.attributes.layoutInDisplayCutoutMode)
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, window.decorView.systemUiVisibility)
    }

    @Test
    fun withoutIsLightTheNavigationBarStaysAndEarlierFlagsAreKept() {
        // A light-status-bar bit is set before entering to show that openFullScreen ORs its flags
        // into the existing value instead of replacing it.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        FullScreenHelper.openFullScreen(activity, false)
        val ui = window.decorView.systemUiVisibility
        assertFalse(hasFlag(ui, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION))
        assertTrue(hasFlag(ui, View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR))
    }

    @Test
    fun theFirstTopCutoutIsTakenAndKeptForLaterCalls() {
        // Every callback value is collected so the second, cached answer can be compared with the
        // first.
        val found = mutableListOf<Rect?>()
        FullScreenHelper.fetchCutoutRect(activity) { found += it }
        val top = Rect(400, 0, 600, 80)
        // The insets carry two cutout bounds, one low on the left edge and one on the top edge;
        // the callback must receive only the top one.
        window.decorView.dispatchApplyWindowInsets(insetsWithCutout(Rect(0, 900, 40, 1000), top))
        assertEquals(top, found.last())

        // No insets are dispatched this time, so the second top rect can only come from the value
        // kept after the first call.
        FullScreenHelper.fetchCutoutRect(activity) { found += it }
        assertEquals(listOf(top, top), found.takeLast(2))
    }

    @Test
    fun aCutoutAwayFromTheTopCountsAsNoneAndIsNotKept() {
        val found = mutableListOf<Rect?>()
        FullScreenHelper.fetchCutoutRect(activity) { found += it }
        // An empty top bound means no top cutout. The callback gets null and cutoutRect stays
        // null, so a later call will look again.
        window.decorView.dispatchApplyWindowInsets(insetsWithCutout(Rect(0, 900, 40, 1000), Rect()))
        assertNull(found.last())
        assertNull(FullScreenHelper.cutoutRect)
    }

    /**
     * Builds insets whose safe insets are the left bound's width and the top bound's height. The
     * right and bottom bounds are empty.
     */
    private fun insetsWithCutout(left: Rect, top: Rect): WindowInsets {
        val cutout = DisplayCutout(Insets.of(left.width(), top.height(), 0, 0), left, top, Rect(), Rect())
        return WindowInsets.Builder().setDisplayCutout(cutout).build()
    }

    @Test
    fun onlyAKnownVendorsCheckCanReportACutout() {
        val answers = mutableListOf<Boolean>()
        // The vendor feature is on, but the default Robolectric manufacturer does not match, so
        // both checks must answer false.
        shadowOf(activity.packageManager).setSystemFeature("com.oppo.feature.screen.heteromorphism", true)
        assertFalse(FullScreenHelper.hasCutout(activity))
        // Both answers must reach the callback before the final list comparison.
        FullScreenHelper.checkCutoutAsync(activity, false) { answers += it }

        ShadowBuild.setManufacturer("OPPO")
        // The cached manufacturer name is cleared so RomUtils reads the newly set Build value
        // instead of the one from its first read.
        RomUtils.manufacturerName = null
        assertTrue(FullScreenHelper.hasCutout(activity))
        FullScreenHelper.checkCutoutAsync(activity, false) { answers += it }
        assertEquals(listOf(false, true), answers)
        // A null activity answers false instead of failing.
        assertFalse(FullScreenHelper.hasCutout(null))
    }

    @Test
    fun theFirstScreenReadFillsBothSizesAndIsKept() {
        val metrics = activity.resources.displayMetrics
        // One read from the activity fills both width and height from the display metrics. After
        // that, a null context still returns the cached width.
        assertEquals(metrics.widthPixels, FullScreenHelper.getScreenWidth(activity))
        assertEquals(metrics.heightPixels, FullScreenHelper.screenHeight)
        assertEquals(metrics.widthPixels, FullScreenHelper.getScreenWidth(null))
    }
}
