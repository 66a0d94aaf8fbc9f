// Stand-in for the host's location service (the host program is not part of this project): the one
// shared instance the host hands out; the current city id and country are read from the app's
// preferences file "location" (keys "city_id" and "country"; unset: no city, -1, and ""), and so is
// the last position ("lat" and "lng", as text; unset: 0.0).
package com.didi.sdk.business.api

import android.content.Context

class LocationProvider private constructor() {
    private val prefs
        get() = ContextService.getInstance().appContext.getSharedPreferences("location", Context.MODE_PRIVATE)

    fun getCityId(): Int = prefs.getInt("city_id", -1)

    fun getCountry(): String = prefs.getString("country", null).orEmpty()

    fun getLat(): Double = prefs.getString("lat", null)?.toDoubleOrNull() ?: 0.0

    fun getLng(): Double = prefs.getString("lng", null)?.toDoubleOrNull() ?: 0.0

    companion object {
        private val provider = LocationProvider()

        @JvmStatic
        fun getInstance(): LocationProvider = provider
    }
}
