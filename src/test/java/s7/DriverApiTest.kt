/*
 * Tests that DriverApi.openSelfNavi starts SelfNaviActivity from the application context, read
 * back from Robolectric's record of the next started activity.
 */
package s7

import com.didi.nav.driving.sdk.navi.SelfNaviActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DriverApiTest {
    @Test
    fun openSelfNaviStartsTheSelfNavigationScreen() {
        DriverApi.openSelfNavi()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SelfNaviActivity::class.java.name, started.component?.className)
    }
}
