/*
 * Converts coordinates from one map library's LatLng type to another's by copying latitude and
 * longitude, either singly or as a new list in input order.
 */
package yu

import com.didi.map.outer.model.LatLng

class LatLngConverter {

    companion object {
        fun toLatLng(latLng: LatLng):com.didi.common.map.model.LatLng{
            return com.didi.common.map.model.LatLng(latLng.latitude,latLng.longitude)
        }

        fun toLatLngList(latLngList:List<LatLng>):List<com.didi.common.map.model.LatLng>{
            var list = arrayListOf<com.didi.common.map.model.LatLng>()
            latLngList.forEach {
                list.add(toLatLng(it))
            }
            return list
        }
    }

}
