// Stand-in for the location SDK's v3 Wi-Fi access (the SDK is not part of this project): reads
// the Wi-Fi state, scan results and connection from Android's WifiManager.
package com.didichuxing.bigdata.dp.locsdk.impl.v3

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.didichuxing.bigdata.dp.locsdk.IWifiManagerWrapper

class WifiManagerWrapper private constructor() : IWifiManagerWrapper {
    private var wifiManager: WifiManager? = null

    override fun init(context: Context) {
        wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
    }

    override fun isWifiEnabled(): Boolean = wifiManager?.isWifiEnabled ?: false

    override fun getScanResults(): List<ScanResult> = wifiManager?.scanResults ?: emptyList()

    @Suppress("DEPRECATION")
    override fun getConnectionInfo(): WifiInfo? = wifiManager?.connectionInfo

    companion object {
        @JvmStatic
        fun create(): IWifiManagerWrapper = WifiManagerWrapper()
    }
}
