// Stand-in for the location SDK's location model (the SDK is not part of this project): a fix's
// coordinates and whether the SDK counts it as reliable.
package com.didichuxing.bigdata.dp.locsdk

class DIDILocation @JvmOverloads constructor(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val isReliable: Boolean = false,
)
