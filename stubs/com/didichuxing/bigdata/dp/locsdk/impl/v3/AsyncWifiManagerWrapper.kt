// Stand-in for the location SDK's asynchronous Wi-Fi scanner (the SDK is not part of this
// project): its callback type, which hands on the scanned Wi-Fi list.
package com.didichuxing.bigdata.dp.locsdk.impl.v3

import com.didichuxing.bigdata.dp.locsdk.LocDataDef

class AsyncWifiManagerWrapper {
    fun interface WifiListCallback {
        fun onWifiList(wifiList: List<LocDataDef.LocWifiInfo>?)
    }
}
