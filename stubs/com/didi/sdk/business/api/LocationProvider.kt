// Stand-in for the host's location service (the host program is not part of this project): the one
// shared instance the host hands out.
package com.didi.sdk.business.api

class LocationProvider private constructor() {
    companion object {
        private val provider = LocationProvider()

        @JvmStatic
        fun getInstance(): LocationProvider = provider
    }
}
