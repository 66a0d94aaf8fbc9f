package config

import com.didichuxing.apollo.sdk.Apollo

/**
 * The config switch and the ABI block list of native features, read from the toggle
 * "abi_config" (param "blocked_abis", a comma-separated list).
 */
object AbiConfig {
    private const val TOGGLE = "abi_config"

    @JvmStatic
    fun isEnabled(): Boolean = Apollo.getToggle(TOGGLE).isEnabled()

    @JvmStatic
    fun blockedAbis(): List<String> =
        Apollo.getToggle(TOGGLE).getExperiment().getParam("blocked_abis", "")
            .split(',').map { it.trim() }.filter { it.isNotEmpty() }
}
