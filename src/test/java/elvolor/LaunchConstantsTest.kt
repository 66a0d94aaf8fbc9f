/*
 * Checks that a known launch type maps to its display name and that LAUNCH_TYPE_NONE gets the
 * fallback name.
 */
package elvolor

import org.junit.Assert.assertEquals
import org.junit.Test

class LaunchConstantsTest {
    @Test
    fun namesKnownLaunchTypesAndFallsBackForOthers() {
        assertEquals("拉端启动", LaunchConstants.getLaunchTypeName(LaunchConstants.LAUNCH_TYPE_PULL))
        assertEquals("未知启动", LaunchConstants.getLaunchTypeName(LaunchConstants.LAUNCH_TYPE_NONE))
    }
}
