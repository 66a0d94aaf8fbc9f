/*
 * Sets up the location SDK's city-lookup requests, taking their refresh interval and retry limit
 * from one experiment toggle. initialize gives the SDK a config with callbacks that point to a
 * single shared provider object. The provider's interval and retry getters call
 * cityUpdateIntervalMillis and retryCount each time, so toggle values are read fresh rather than
 * cached. Serving and online state are taken from their own singletons when asked.
 */
package d80

import android.app.Application
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.SdkConfig
import com.didi.sdk.business.api.Toggle
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.Schedulers
import kotlin.jvm.JvmStatic
import sg.ServingManager

object CityUpdateConfig {
    /**
     * Experiment key read by both cityUpdateIntervalMillis and retryCount.
     */
    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"
    private const val PARAM_TIME_INTERVAL = "time_interval"
    private const val PARAM_RETRY_COUNT = "retry_count"

    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20 // 20 min
    private const val DEFAULT_MAX_RETRY_COUNT = 3

    /**
     * One instance shared by every provider() call; its getters do no caching of their own.
     */
    private val mCityUpdateProvider = object : SdkConfig.Callbacks.Provider {
        override fun baseUrl(): String = HostConfig.current().baseUrl()
        override fun path(): String = "dGeoReverse/index"

        override fun isEnabled(): Boolean {
            return false
        }
        override fun updateIntervalMillis(): Long {
            // The toggle's minute value is turned into milliseconds before
            // Schedulers.adjustInterval sees it.
            return Schedulers.adjustInterval(cityUpdateIntervalMillis())
        }
        override fun maxRetryCount(): Int {
            return retryCount()
        }
    }

    @JvmStatic
    fun initialize(app: Application) {
        LocationProvider.instance().setConfig(SdkConfig.Builder()
            .application(app)
            .sourceType(SourceType.SourceTypeHonghu)
            .channel("gs")
            .secure(true)
            .appKey("driver_key")
            .callbacks(object : SdkConfig.Callbacks {
                override fun provider(): SdkConfig.Callbacks.Provider = mCityUpdateProvider
                // Both state checks are passed on to their singletons each time they are called.
                override fun isServing(): Boolean {
                    return ServingManager.getInstance().hasActiveServing()
                }
                override fun isOnline(): Boolean {
                    return OnlineStateBusinessService.getInstance().isOnline()
                }
            })
            .build()
        )
    }

    /**
     * Example: time_interval 5 gives 5 * 60000 = 300000 ms.
     */
    @JvmStatic
    fun cityUpdateIntervalMillis(): Long {
        val config = Toggle.experiments().get(DRIVER_UPDATE_CITY_ID_CONFIG)
        // An invalid experiment falls back to 20 minutes, which is 1,200,000 ms.
        if (!config.isValid) {
            return DEFAULT_CITY_ID_UPDATE_INTERVAL * 60000L
        }
        // Configured interval is in minutes
        return config.params().getInt(PARAM_TIME_INTERVAL, DEFAULT_CITY_ID_UPDATE_INTERVAL) * 60000L
    }

    /**
     * An invalid config or a missing retry_count param gives 3.
     */
    @JvmStatic
    fun retryCount(): Int {
        val config = Toggle.experiments().get(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (!config.isValid) {
            return DEFAULT_MAX_RETRY_COUNT
        }

        return config.params().getInt(PARAM_RETRY_COUNT, DEFAULT_MAX_RETRY_COUNT)
    }
}
