/*
 * Converts POI-selection and reverse-geocoding inputs into poibase request parameter objects. Each
 * static method copies the caller, product and access-key fields from its input, then adds fixed
 * request settings and new callback instances. Addresses come from location data: toPoiSelectParam
 * uses the device location from LocationProvider, and toReverseGeoParam uses the location carried
 * by the request. Neither method keeps state between calls, so every call builds a new object.
 */
package jn

import com.didi.common.map.MapVendor
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.LanguageProvider
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.foundation.map.R
import com.didi.sdk.foundation.map.poi.AddressManagerCallbackImpl
import com.didi.sdk.foundation.map.poi.PoiUserInfoCallbackImpl
import com.didi.sdk.tools.utils.ktx.CountryProvider
import com.didi.sdk.tools.utils.ktx.ResUtils
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.PoiSelectPointPair
import com.sdk.poibase.model.CommonAddressControlType
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.reversegeo.ReverseGeoParam
import ng.PoiSelectInput
import ng.ReverseGeoRequest
import kotlin.jvm.JvmStatic

object PoiParamFactory {
    @JvmStatic
    fun toPoiSelectParam(inputParam: PoiSelectInput): PoiSelectParam<Any, RpcCity> {
        val param = PoiSelectParam<Any,RpcCity>()
        param.getUserInfoCallback = PoiUserInfoCallbackImpl()
        param.managerCallback = AddressManagerCallbackImpl()
        // Only types 1 and 2 set addressType and a matching hint. Any other value leaves both at
        // whatever PoiSelectParam starts with.
        when (inputParam.getAddressType()) {
            1 -> {
                param.addressType = 1
                param.searchHint = ResUtils.getString(R.string.hh_map_poi_start_hint)
            }
            2 -> {
                param.addressType = 2
                param.searchHint = ResUtils.getString(R.string.hh_map_poi_to_hint)
            }
            else -> {}
        }
        // The time is in epoch seconds as a string, so 12345678 ms divides to 12345 and gives
        // "12345".
        param.departure_time = (System.currentTimeMillis() / 1000).toString()
        param.order_type = "0"
        param.mapType = MapVendor.DIDI.toString()
        param.coordinateType = "gcj02"
        param.callerId = inputParam.getCallerId()
        param.accessKeyId = ApiConfig.getInstance().getAccessKeyId()
        param.entrancePageId = "homepage"
        param.accKey = inputParam.getAccKey()
        // A missing product id skips the assignment. A non-numeric one such as "abc" throws in
        // toInt, the error is swallowed, and productid keeps its default.
        try {
            inputParam.getProductId()?.toInt()?.let {
                param.productid = it
            }
        }  catch (ignore: Throwable) {
        }
        param.requesterType = "2"

        // Built once from the device location and used both as currentAddress and as the fallback
        // for the start and end points.
        val myAddress = RpcPoiBaseInfo()

        myAddress.lat = LocationProvider.getInstance().getLatitude()
        myAddress.lng = LocationProvider.getInstance().getLongitude()
        myAddress.city_id = LocationProvider.getInstance().getCityId()
        myAddress.city_name = LocationProvider.getInstance().getCityName()
        param.currentAddress = myAddress

        val startPoi = inputParam.getStartPoi() ?: RpcPoi(myAddress)

        param.searchTargetAddress = startPoi.base_info
        // Falls back to city id 0 when the start point has no base_info.
        param.city_id = if(startPoi.base_info != null) startPoi.base_info.city_id else 0
        param.startPoiAddressPair = PoiSelectPointPair<Any>(startPoi)

        val endPoi = inputParam.getEndPoi() ?: RpcPoi(myAddress)
        param.endPoiAddressPair = PoiSelectPointPair<Any>(endPoi)
        param.showSelectCity = true
        param.showAllCity = false

        param.isDisplayTrafficReport = true
        param.isShowWayPointNewGuidebubble = false
        param.isDispalyDestinationMapEntranceV6 = true
        param.commonAddressControlType = CommonAddressControlType.SHOW_COMMON_ADDRESS_VIEW
        // Passes the input's city list for the current country, or null when the input has no
        // cities.
        param.setCities(inputParam.getCities()?.getCityList(CountryProvider.getCountry()))

        return param
    }

    @JvmStatic
    fun toReverseGeoParam(inputParam: ReverseGeoRequest): ReverseGeoParam {
        val geoParam = ReverseGeoParam()

        // Same parsing rule as toPoiSelectParam: a null or unparsable id leaves productid
        // unchanged.
        try {
            inputParam.getProductId()?.toInt()?.let {
                geoParam.productid = it
            }
        } catch (ignore: Throwable) {
        }

        geoParam.accKey = inputParam.getAccKey()
        geoParam.callerId = inputParam.getCallerId()
        geoParam.getUserInfoCallback = PoiUserInfoCallbackImpl()
        geoParam.requester_type = "2"
        geoParam.mapType = MapVendor.DIDI.toString()
        geoParam.lang = LanguageProvider.getInstance().language

        // Without a location, currentAddress, targetAddress, accuracy, provider and
        // coordinate_type are all left unset.
        inputParam.getLocation()?.let {
            val currentAddress = RpcPoiBaseInfo()
            currentAddress.lat = it.latitude
            currentAddress.lng = it.longitude
            geoParam.currentAddress = currentAddress

            geoParam.userLocAccuracy = it.accuracy.toString()
            geoParam.userLocProvider = it.provider

            // The target and current addresses are separate objects that hold the same
            // coordinates, both taken from the request location.
            val targetAddress = RpcPoiBaseInfo()
            targetAddress.lat = it.latitude
            targetAddress.lng = it.longitude
            geoParam.targetAddress = targetAddress
            // coordinate type 4 marks a WGS84 location
            if (it.coordinateType == 4) {
                geoParam.coordinate_type = "wgs84"
            } else {
                geoParam.coordinate_type = "gcj02"
            }
        }

        return geoParam
    }
}
