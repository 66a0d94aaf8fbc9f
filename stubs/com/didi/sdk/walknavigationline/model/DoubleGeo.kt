// Stand-in for the walk-navigation line SDK's point model (the SDK is not part of this project):
// a latitude and a longitude in degrees.
package com.didi.sdk.walknavigationline.model

class DoubleGeo(val lat: Double, val lng: Double)
