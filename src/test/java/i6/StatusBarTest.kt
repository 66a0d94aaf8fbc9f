/*
 * Checks StatusBarHelper on a Robolectric activity and RomUtils vendor detection through system
 * properties. RomUtils caches the manufacturer and vendor versions, and StatusBarHelper caches the
 * status bar height, all in static fields. The @After hook clears them so that properties and
 * manufacturers set in one test do not leak into the next.
 */
package i6

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class StatusBarTest {
    /**
     * Every cached field that a test can fill is reset here.
     */
    @After
    fun forgetTheRom() {
        RomUtils.manufacturerName = null
        RomUtils.emuiVersion = null
        RomUtils.emuiVersionCache = null
        RomUtils.miuiVersion = null
        StatusBarHelper.statusBarHeight = 0
    }

    @Test
    fun whiteStatusBarGetsDarkIconsAndTransparentOneDrawsUnderIt() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val window = activity.window
        // A white status bar is expected to turn on the light-status flag, which makes the icons
        // dark.
        StatusBarHelper.setLightStatusBar(activity)
        assertEquals(Color.WHITE, window.statusBarColor)
        assertTrue(window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)

        // Making the bar transparent also sets FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN so content draws under the bar. The boolean keeps the
        // light flag when true and clears it when false.
        StatusBarHelper.makeStatusBarTransparent(activity, true)
        val flags = window.decorView.systemUiVisibility
        assertEquals(Color.TRANSPARENT, window.statusBarColor)
        assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS != 0)
        assertTrue(flags and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        assertTrue(flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        StatusBarHelper.makeStatusBarTransparent(activity, false)
        assertTrue(window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == 0)
        assertTrue(StatusBarHelper.getStatusBarHeight(activity) > 0)
    }

    @Test
    fun romIsToldBySystemProperties() {
        assertFalse(RomUtils.isHuawei())
        // isHuawei has already cached an empty version from its first call, so the cache is
        // cleared to make the overridden property visible.
        RomUtils.emuiVersion = null
        // The version string "EmotionUI_3.1" must make both isHuawei and isEmui3 true.
        ShadowSystemProperties.override(RomUtils.EMUI_VERSION_KEY, "EmotionUI_3.1")
        assertTrue(RomUtils.isHuawei())
        assertTrue(RomUtils.isEmui3())
        ShadowSystemProperties.override(RomUtils.MIUI_VERSION_KEY, "V12")
        assertTrue(RomUtils.isMiui())
    }

    @Test
    fun miuiNotchReadsTheKeyItIsGiven() {
        // The two keys hold different values, which shows that isMiuiNotch reads the key it is
        // passed and treats "1" as true.
        ShadowSystemProperties.override("ro.miui.notch", "0")
        ShadowSystemProperties.override("ro.miui.notch2", "1")
        assertTrue(RomUtils.isMiuiNotch("ro.miui.notch2"))
        assertFalse(RomUtils.isMiuiNotch("ro.miui.notch"))
    }

    @Test
    fun huaweiStatusBarHeightIsReadAgainEveryTime() {
        val context = RuntimeEnvironment.getApplication()
        // With the default manufacturer, the cached height of 1 is returned as is. After the
        // manufacturer changes and the cached name is cleared, the height is read again and comes
        // out larger than 1.
        StatusBarHelper.statusBarHeight = 1
        assertEquals(1, StatusBarHelper.getStatusBarHeight(context))
        RomUtils.manufacturerName = null
        ShadowBuild.setManufacturer("HUAWEI")
        assertTrue(StatusBarHelper.getStatusBarHeight(context) > 1)
    }
}
