package device

import android.content.Context
import android.os.Build
import android.os.Process

/**
 * The ABI this app's process runs under: the first 64-bit or 32-bit ABI of the device,
 * whichever matches the process.
 */
object DeviceAbi {
    @JvmStatic
    fun current(context: Context): String {
        val abis = if (Process.is64Bit()) Build.SUPPORTED_64_BIT_ABIS else Build.SUPPORTED_32_BIT_ABIS
        return abis.firstOrNull() ?: Build.CPU_ABI
    }
}
