package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.LoginApi

/**
 * What the push module takes from the host: login state, build type, logging and location.
 */
class SpiDepsApi {

    companion object {
        @JvmStatic
        fun registerLoginListener(listener: LoginApi.LoginStateListener) = LoginApi.getInstance().addLoginStateListener(listener)

        @JvmStatic
        fun unregisterLoginListener(listener: LoginApi.LoginStateListener) = LoginApi.getInstance().removeLoginStateListener(listener)

        @JvmStatic
        fun isLogin(): Boolean = LoginApi.getInstance().isLogin

        @JvmStatic
        fun isDebug(): Boolean = AppInfoService.getInstance().isDebuggable

        @JvmStatic
        fun log(tag: String, msg: String) = BusinessLogger.getInstance().info(tag, msg)

        @JvmStatic
        fun getCityId(): Int = LocationProvider.getInstance().getCityId()

        @JvmStatic
        fun getCountry(): String = LocationProvider.getInstance().getCountry()

        /** The push SDK writes a request id low byte first; this gives it high byte first. */
        @JvmStatic
        fun transformBytes(id: ByteArray): ByteArray = id.reversedArray()
    }
}
