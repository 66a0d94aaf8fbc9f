/*
 * Decides whether a native ABI can be used on this device. isAbiAllowed first calls
 * isAbiSupported, which checks the SDK range and the device's ABI list. It then requires AbiConfig
 * to be enabled and DeviceAbi.current to be outside the blocked list.
 */
package abi

import android.content.Context
import android.os.Build
import android.text.TextUtils
import config.AbiConfig
import device.DeviceAbi

fun isAbiSupported(minSdk: Int, maxSdk: Int, requireAbi: String): Boolean {
    val sdkVer = Build.VERSION.SDK_INT
    // The range is inclusive at both ends: with minSdk 21 and maxSdk 28, SDK 28 passes and SDK 29
    // fails.
    if (sdkVer !in minSdk..maxSdk) return false
    return requireAbi in supportedAbis()
}

fun supportedAbis(): Array<String> {
    val abis = Build.SUPPORTED_ABIS
    if (abis.isNotEmpty()) {
        return abis
    }
    // Fall back to the legacy CPU_ABI fields when SUPPORTED_ABIS is empty
    val abi2 = Build.CPU_ABI2
    if (!TextUtils.isEmpty(abi2)) {
        return arrayOf(Build.CPU_ABI, abi2)
    }
    return arrayOf(Build.CPU_ABI)
}

fun isAbiAllowed(minSdk: Int, maxSdk: Int, requireAbi: String, context: Context): Boolean {
    if (!isAbiSupported(minSdk, maxSdk, requireAbi)) return false
    if (!AbiConfig.isEnabled()) return false
    if (DeviceAbi.current(context) in AbiConfig.blockedAbis()) return false
    return true
}
