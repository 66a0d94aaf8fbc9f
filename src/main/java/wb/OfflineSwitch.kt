package wb

import com.didichuxing.apollo.sdk.Apollo

/** Whether hybrid pages may be served from offline packages: the Apollo toggle "hybrid_offline_bundle". */
object OfflineSwitch {
    @JvmStatic
    fun isEnabled() = Apollo.getToggle("hybrid_offline_bundle").isEnabled()
}
