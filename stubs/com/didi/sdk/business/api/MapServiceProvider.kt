// Stand-in for the host's map service types (the host program is not part of this project).
package com.didi.sdk.business.api

interface MapServiceProvider {
    /** A point of interest at latitude/longitude. */
    open class Poi {
        var latitude = 0.0
        var longitude = 0.0
    }

    /** Where a navigation goes: latitude/longitude and the place's name. */
    class NavInfo(val lat: Double, val lng: Double, val name: String?)
}
