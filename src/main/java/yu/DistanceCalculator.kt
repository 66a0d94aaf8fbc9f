/*
 * Computes the great-circle distance in meters between two points with the haversine formula on a
 * 6371 km sphere. Both public methods run the same steps for two coordinate types and share the
 * degree-to-radian helper.
 */
package yu

import com.didi.sdk.walknavigationline.model.DoubleGeo

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object DistanceCalculator {

    private fun toRadians(degrees: Double): Double {
        return degrees * Math.PI / 180.0
    }


    fun distance(latLng1: com.didi.common.map.model.LatLng?,latLng2: com.didi.common.map.model.LatLng?):Double{
        // A null endpoint returns 0.0, the same result as two coincident points.
        if (latLng1 == null || latLng2 == null){
            return 0.0
        }

        val earthRadius = 6371.0

        val dLatitude = toRadians(latLng2.latitude - latLng1.latitude)
        val dLongitude = toRadians(latLng2.longitude - latLng1.longitude)

        val lata1 = toRadians(latLng1.latitude)
        val lata2 = toRadians(latLng2.latitude)

        // For example, points one degree of latitude apart on a meridian give a ≈ 7.6e-5 and c ≈
        // 0.01745 rad, which is about 111195 m.
        val a = sin(dLatitude/2)* sin(dLatitude/2)+sin(dLongitude/2)* sin(dLongitude/2)*cos(lata1)*cos(lata2)
        val c = 2.0*atan2(sqrt(a), sqrt(1-a))

        // The radius is in kilometres, so multiplying by 1000 gives meters.
        val distance = earthRadius * c * 1000.0

        return distance
    }


    fun geoDistance(geo1: DoubleGeo?, geo2:DoubleGeo?):Double{
        if (geo1 == null || geo2 == null){
            return 0.0
        }

        //地球半径 km
        val earthRadius = 6371.0

        var dLatitude = toRadians(geo2.lat.toDouble() - geo1.lat.toDouble())
        var dLongitude = toRadians(geo2.lng.toDouble() - geo1.lng.toDouble())

        var lata1Raddians = toRadians(geo1.lat.toDouble())
        var lata2Raddians = toRadians(geo2.lat.toDouble())

        var aValue = sin(dLatitude/2)* sin(dLatitude/2)+sin(dLongitude/2)* sin(dLongitude/2)*cos(lata1Raddians)*cos(lata2Raddians)
        var cValue =2.0*atan2(sqrt(aValue), sqrt(1-aValue))
        return earthRadius*cValue*1000.0
    }

}
