// Stand-in for the location SDK's wrapper of a system fix (the SDK is not part of this project):
// holds the android Location it is given.
package com.didichuxing.bigdata.dp.locsdk

import android.location.Location

class OSLocationWrapper(private val location: Location?) {
    fun getLocation(): Location? = location
}
