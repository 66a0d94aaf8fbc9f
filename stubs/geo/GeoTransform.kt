// Stand-in for the fused-location engine's coordinate transform (the engine is not part of this
// project). Here fixes come from Android's LocationManager in WGS-84, the datum of NMEA sentences,
// so a position comes back in the same datum, as [longitude, latitude].
package geo

object GeoTransform {
    @JvmStatic
    fun transform(lng: Double, lat: Double): DoubleArray = doubleArrayOf(lng, lat)
}
