// Stand-in for the watermark SDK's config holder (the SDK and its config service are not part of this
// project): the config is the Apollo toggle "driver_watermark_enable", {"allow": true, "params":
// {"request_url": "...", "sample_rate": 0.5}}; none while the toggle is off. A page's id is its
// activity's class name.
package config

import android.app.Activity
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IExperiment

object WatermarkConfigHolder {
    @JvmStatic
    fun config(): WatermarkConfig? =
        Apollo.getToggle("driver_watermark_enable").takeIf { it.isEnabled() }?.let { WatermarkConfig(it.getExperiment()) }

    class WatermarkConfig(private val params: IExperiment) {
        fun requestUrl(): String? = params.getParam("request_url", "").ifEmpty { null }

        fun sampleRate(): Float? = (params.getParam<Any?>("sample_rate", null) as? Number)?.toFloat()

        fun pageId(activity: Activity): String = activity.javaClass.simpleName
    }
}
