/*
 * Sets up the tracking SDK from an Application. It builds a NetworkConfig from the app context,
 * the MAS and Omega hosts in HostConfig, and an anonymous params provider. It hands that config to
 * TrackerProvider and then sets a fixed source_type parameter.
 */
package omega

import android.app.Application
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.NetworkConfig
import com.didi.sdk.business.api.TrackerProvider
import kotlin.jvm.JvmStatic

internal object OmegaSdkInitializer {

    private const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.example.driver.fictitious"

    @JvmStatic
    fun init(app: Application) {
        // Each getter runs whenever the SDK calls it, so company id and package name are read from
        // AppInfo at that time rather than captured here.
        val provider = object : NetworkConfig.ParamsProvider {
            override fun getCompanyId(): String = AppInfo.instance().companyId()
            override fun getPackageName(): String = AppInfo.instance().packageName
            override fun getAccessKey(): String = ""
            // The reported app id is the fixed virtual package name, not the real package name
            // returned above.
            override fun getAppId(): String = OMEGA_VIRTUAL_PACKAGE_NAME
        }
        TrackerProvider.instance().init(
            NetworkConfig.Builder()
                .setContext(app)
                .setMasHost(HostConfig.instance().masHost())
                .setOmegaHost(HostConfig.instance().omegaHost())
                .setParamsProvider(provider)
                .build()
        )

        TrackerProvider.instance().setParam("source_type", 2)
    }
}
