/*
 * Tests the ABI checks against the device that Robolectric emulates. isAbiSupported needs the SDK
 * level to lie inside the given range and the ABI to be one the device lists. isAbiAllowed also
 * needs the "abi_config" entry in the "apollo" preferences to allow the feature and not block the
 * device's ABI.
 */
package abi

import android.content.Context
import android.os.Build
import device.DeviceAbi
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AbiSupportTest {
    private val sdk = Build.VERSION.SDK_INT
    /**
     * The device's first listed ABI, so a range of exactly sdk to sdk has to accept it.
     */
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
    fun theFeatureStaysOffWhileItsConfigSwitchIsOffOrTheDeviceAbiIsBlocked() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(isAbiAllowed(sdk, sdk, abi, app))
        val apollo = app.getSharedPreferences("apollo", Context.MODE_PRIVATE)
        apollo.edit().putString("abi_config", """{"allow":true,"params":{"blocked_abis":"mips, x"}}""").commit()
        assertTrue(isAbiAllowed(sdk, sdk, abi, app))
        // Putting the device's own ABI into blocked_abis turns the feature off again, even though
        // allow is still true.
        apollo.edit().putString("abi_config", """{"allow":true,"params":{"blocked_abis":"mips,${DeviceAbi.current(app)}"}}""").commit()
        assertFalse(isAbiAllowed(sdk, sdk, abi, app))
    }
}
