/*
 * Turns an ApiCallbackInfo into a network request and passes it to BizServerConfigBiz.sendRequest.
 * Before sending, placeholder keys in the callback params are overwritten with current values from
 * LocationProvider. Nothing is sent when info or its callback URL is missing or empty, because
 * buildNetParam then returns null.
 */
package com.didi.sdk.business.config

import com.didi.sdk.business.api.ConfigServiceProvider
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.config.api.BizServerConfigBiz
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.tools.utils.TextUtil
import kotlin.jvm.JvmStatic

/**
 * 通用的Api回调配置文件
 * 支持的配置参数如下：
 * city_id
 * lat,lng
 */
object CommonApiCallbackConfig {
    private const val EXTRA_PARAM_CITY_ID = "city_id"
    private const val EXTRA_PARAM_LAT = "lat"
    private const val EXTRA_PARAM_LNG = "lng"

    @JvmStatic
    fun sendCallback(apiCallbackInfo: ConfigServiceProvider.ApiCallbackInfo?) {

        val  netParam =   buildNetParam(apiCallbackInfo)

        if(netParam != null) {
            BizServerConfigBiz.sendRequest(netParam)
        }

    }

    private fun buildNetParam(apiCallbackInfo: ConfigServiceProvider.ApiCallbackInfo?) : NetParam?{
        // A null apiCallbackInfo makes the safe call yield null here. That gives a null result, so
        // no request is built.
        if (TextUtil.isEmpty(apiCallbackInfo?.callbackUrl)) {
            return null
        }
        val builder = NetParam.Builder()
        builder.url(apiCallbackInfo?.callbackUrl)

        val param = apiCallbackInfo?.callbackParam

        if (param != null) {
            // A key is filled only when the caller already put it in the map, and its old value is
            // discarded. The caller's own map is changed in place.
            if (param.containsKey(EXTRA_PARAM_CITY_ID)) {
                param[EXTRA_PARAM_CITY_ID] = LocationProvider.getInstance().getCityId()
            }
            // Latitude and longitude are replaced only as a pair. If just one of the two keys is
            // present, both are left untouched.
            if (param.containsKey(EXTRA_PARAM_LAT) && param.containsKey(EXTRA_PARAM_LNG)) {
                param[EXTRA_PARAM_LAT] =LocationProvider.getInstance().getLat()
                param[EXTRA_PARAM_LNG] =  LocationProvider.getInstance().getLng()
            }
            builder.params(param)
        }
        return builder.build()
    }

}
