// Stand-in for the location SDK's data definitions (the SDK is not part of this project); the
// files built here only name the Wi-Fi record type.
package com.didichuxing.bigdata.dp.locsdk

class LocDataDef {
    class LocWifiInfo
}
