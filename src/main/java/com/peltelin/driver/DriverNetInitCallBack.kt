/*
 * DriverNetInitCallBack feeds the net layer the app context, the debug flag, the common request
 * params, a single host and a toast for tips. The params and the host are read again on each call
 * rather than cached.
 */
package com.peltelin.driver

import android.content.Context
import android.os.Build
import android.widget.Toast
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.foundation.net.NetConstants.CommonParams
import com.didi.sdk.foundation.net.core.NetInitCallBack
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig
import com.didi.sdk.foundation.net.core.initconfig.INetRequestConfig
import common.DeviceUtils

/**
 * What the app gives the net layer: requests go to the host's base URL (HostConfig), and carry
 * the app's and device's common params. No new-library or IDC config.
 */
class DriverNetInitCallBack(private val context: Context) : NetInitCallBack {
    private val requestConfig = object : INetRequestConfig {
        // The map is rebuilt on each call, so a device id or app version that changes later is
        // picked up. A null versionName or device id is sent as "".
        override fun getCommonParams(): Map<String, Any> = mapOf(
            CommonParams.paramOs to "android",
            CommonParams.paramOsVersion to Build.VERSION.RELEASE,
            CommonParams.paramModel to Build.MODEL,
            CommonParams.paramAppVersionName to context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
            CommonParams.paramAppVersionCode to AppInfoService.getInstance().versionCode,
            CommonParams.paramDeviceId to DeviceUtils.getDeviceId().orEmpty(),
        )
    }

    override fun getAppContext(): Context = context

    override fun isDebuggable(): Boolean = AppInfoService.getInstance().isDebuggable

    override fun getRequestConfig(): INetRequestConfig = requestConfig

    override fun getNewRequestConfig(): INetNewRequestConfig? = null

    override fun getIdcConfig(): INetIDCConfig? = null

    override fun showTips(tipsMsg: String?) {
        Toast.makeText(context, tipsMsg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The host is read fresh on each call, so a change to the base URL in HostConfig applies to
     * later requests.
     */
    override fun getCurrentHost(): String? = HostConfig.getInstance().getBaseUrl()

    /**
     * The list holds the current host alone, and is empty when the base URL is null.
     */
    override fun getHostList(): List<String> = listOfNotNull(getCurrentHost())
}
