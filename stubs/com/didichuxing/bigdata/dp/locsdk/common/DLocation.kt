// Stand-in for the location SDK's fused-location model (the SDK is not part of this project); the
// files built here only name the type.
package com.didichuxing.bigdata.dp.locsdk.common

class DLocation
