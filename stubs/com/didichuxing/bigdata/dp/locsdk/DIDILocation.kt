// Stand-in for the location SDK's location model (the SDK is not part of this project): a fix's
// coordinates and whether the SDK counts it as reliable.
package com.didichuxing.bigdata.dp.locsdk

class DIDILocation(val latitude: Double, val longitude: Double, val isReliable: Boolean)
