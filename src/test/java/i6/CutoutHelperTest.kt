/*
 * Checks the vendor-specific screen cutout checks in CutoutHelper against Robolectric's default
 * device.
 */
package i6

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CutoutHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun oppoReportsACutoutFromItsScreenFeature() {
        assertFalse(CutoutHelper.checkOppoCutout(app))
        // The feature check answers true only once the package manager reports this system
        // feature.
        shadowOf(app.packageManager).setSystemFeature("com.oppo.feature.screen.heteromorphism", true)
        assertTrue(CutoutHelper.checkOppoCutout(app))
    }

    @Test
    fun samsungWithNoCutoutConfigReportsNoneAndKeepsThatAnswer() {
        // Setting the cache to -1 forces a fresh check, and afterwards 0 is stored for the
        // no-cutout answer.
        CutoutHelper.cutoutCache = -1
        assertFalse(CutoutHelper.checkSamsungCutout(app))
        assertEquals(0, CutoutHelper.cutoutCache)
    }

    @Test
    fun vivoCheckWithoutTheVendorClassReportsNoCutout() {
        // With the vendor class absent, the check reports no cutout instead of throwing.
        assertFalse(CutoutHelper.checkVivoCutout(app))
    }
}
