package abi

import android.os.Build
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AbiSupportTest {
    private val sdk = Build.VERSION.SDK_INT
    private val abi = supportedAbis().first()

    @Test
    fun theDevicesOwnAbiWithinTheSdkRangeIsSupported() {
        assertTrue(isAbiSupported(sdk, sdk, abi))
    }

    @Test
    fun anSdkOutsideTheRangeIsNotSupported() {
        assertFalse(isAbiSupported(sdk + 1, sdk + 5, abi))
    }

    @Test
    fun anAbiTheDeviceLacksIsNotSupported() {
        assertFalse(isAbiSupported(sdk, sdk, "mips"))
    }

    @Test
    fun theFeatureStaysOffWhileItsConfigSwitchIsOff() {
        assertFalse(isAbiAllowed(sdk, sdk, abi, RuntimeEnvironment.getApplication()))
    }
}
