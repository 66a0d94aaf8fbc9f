package fc

import com.didichuxing.apollo.sdk.Apollo

/** The remote config: a param of an Apollo toggle, or the default while the toggle is off. */
object ConfigCenter {
    @JvmStatic
    fun getConfig(name: String, key: String, default: String?): String? {
        val toggle = Apollo.getToggle(name)
        return if (toggle.isEnabled()) toggle.getExperiment().getParam(key, default) else default
    }
}
