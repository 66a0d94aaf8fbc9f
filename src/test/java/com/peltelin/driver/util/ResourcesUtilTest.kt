/*
 * Reads app and AndroidX library resources through ResourcesUtil under the hdpi qualifier. It
 * covers a string formatted with an argument, a colour, an integer, a drawable and the three
 * dimension getters.
 */
package com.peltelin.driver.util

import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "hdpi")
class ResourcesUtilTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun readsTheAppsStringsColoursIntegersAndDrawables() {
        assertEquals("Driver", ResourcesUtil.getString(context, R.string.app_name))
        val shareWith = androidx.appcompat.R.string.abc_shareactionprovider_share_with_application
        // The appcompat string holds one format argument, which is filled with Mail.
        assertEquals("Share with Mail", ResourcesUtil.getStringWithStringArg(context, shareWith, "Mail"))
        // The colour is compared as an ARGB int with alpha 0xCC.
        assertEquals(0xCC1E88E5.toInt(), ResourcesUtil.getColor(context, R.color.hh_splash_button))
        assertEquals(999, ResourcesUtil.getInteger2(context, androidx.core.R.integer.status_bar_notification_info_maxnum))
        assertNotNull(ResourcesUtil.getDrawable(context, R.drawable.hh_splash_button))
    }

    @Test
    fun pixelSizesAreRoundedWhileTheDimensionKeepsItsFraction() {
        val threeDp = androidx.core.R.dimen.notification_small_icon_background_padding
        // 3dp at density 1.5 gives 4.5 px; getDimension keeps the fraction, and both pixel-size
        // getters round it up to 5.
        assertEquals(4.5f, ResourcesUtil.getDimension(context, threeDp), 0f)
        assertEquals(5, ResourcesUtil.getDimensionPixelSize(context, threeDp))
        assertEquals(5, ResourcesUtil.getDimensionPixelSizeValue(context, threeDp))
    }
}
