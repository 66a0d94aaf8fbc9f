package com.didi.sdk.tools.utils

object CoordinateUtil {
    /** A location is valid inside the lat/lng ranges and off the (0, 0) point that stands for "no fix". */
    @JvmStatic
    fun isValidLocation(latitude: Double, longitude: Double): Boolean =
        latitude in -90.0..90.0 && longitude in -180.0..180.0 && !(latitude == 0.0 && longitude == 0.0)
}
