/*
 * Builds executor settings from an Apollo experiment, saves them to private SharedPreferences, and
 * reads them back. saveToSp stores whatever getApolloConfig returns, whether experiment values or
 * defaults, and readFromSp rebuilds an ExecutorsOptions from those keys. For any key never
 * written, readFromSp uses the same defaults.
 */
package executors

import android.content.Context
import com.didichuxing.apollo.sdk.Apollo
import logging.ExecutorsLogger

object ExecutorsConfig {

    fun defaultConfig(): ExecutorsOptions {
        // Arguments are core option, IO max size, CPU cache size, keep-alive, trace, CPU priority,
        // IO priority and strategy; the other builders pass values in this same order.
        return ExecutorsOptions(-1, 128, 128, 15000L, false, -1, -1, -1)
    }

    fun getApolloConfig(): ExecutorsOptions {
        try {
            val toggle = Apollo.getToggle(SP_CONFIG_NAME)
            if (toggle.isEnabled()) {
                val experiment = toggle.getExperiment()
                // Apollo parameter names are mostly camelCase while the preference keys are mostly
                // snake_case; only cpuCoreOpt, trace and strategy share a name across both stores.
                val coreCount = experiment.getParam(KEY_CPU_CORE_OPT, -1)
                val maxSize = experiment.getParam("ioMaxSize", 128)
                val cacheSize = experiment.getParam("cpuCacheSize", 128)
                val keepAliveTime = experiment.getParam("keepAliveTime", 15000L)
                // Read as an Int defaulting to 0, so an absent trace parameter becomes false,
                // matching defaultConfig.
                val trace = experiment.getParam(KEY_TRACE, 0)
                val cpuPriority = experiment.getParam("cpuPriority", -1)
                val ioPriority = experiment.getParam("ioPriority", -1)
                val strategy = experiment.getParam(KEY_STRATEGY, -1)
                // trace 仅为 0 时关闭，其余（含 null）均开启
                val opt = ExecutorsOptions(
                    coreCount!!,
                    maxSize!!,
                    cacheSize!!,
                    keepAliveTime!!,
                    trace != 0,
                    cpuPriority!!,
                    ioPriority!!,
                    strategy!!
                )
                return opt
            }
        } catch (e: Exception) {
            // A null parameter makes a !! above throw and land here, so one missing value discards
            // the whole experiment.
            ExecutorsLogger.e("Apollo getConfig error: ${e.message}")
        }
        return defaultConfig()
    }

    fun saveToSp(context: Context) {
        // Stores all eight fields, including defaults when the toggle is off or reading fails.
        val config = getApolloConfig()
        ExecutorsLogger.d("save to sp : $config")
        val editor = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE).edit()
        editor.putInt(KEY_CPU_CORE_OPT, config.cpuCoreOpt)
        editor.putInt(KEY_IO_MAX_SIZE, config.ioMaxSize)
        editor.putInt(KEY_CPU_CACHE_SIZE, config.cpuCacheSize)
        editor.putLong(KEY_KEEP_ALIVE_TIME, config.keepAliveTime)
        editor.putBoolean(KEY_TRACE, config.trace)
        editor.putInt(CPU_PRIORITY_KEY, config.cpuPriority)
        editor.putInt(IO_PRIORITY_KEY, config.ioPriority)
        editor.putInt(KEY_STRATEGY, config.strategy)
        // apply() updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        editor.apply()
    }

    fun readFromSp(context: Context): ExecutorsOptions {
        var result = defaultConfig()
        try {
            val preferences = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)

            // A key stored with another type makes its getter throw, and the catch then leaves
            // every field at its default.
            val config = ExecutorsOptions(
                preferences.getInt(KEY_CPU_CORE_OPT, -1),
                preferences.getInt(KEY_IO_MAX_SIZE, 128),
                preferences.getInt(KEY_CPU_CACHE_SIZE, 128),
                preferences.getLong(KEY_KEEP_ALIVE_TIME, 15000L),
                preferences.getBoolean(KEY_TRACE, false),
                preferences.getInt(CPU_PRIORITY_KEY, -1),
                preferences.getInt(IO_PRIORITY_KEY, -1),
                preferences.getInt(KEY_STRATEGY, -1)
            )
            ExecutorsLogger.d("readFromSp: $config")
            result = config
        } catch (e: Exception) {
            ExecutorsLogger.e("getConfigSP failed ${e.message}")
        }
        return result
    }

    /**
     * Public because it names both the preferences file and the Apollo toggle.
     */
    const val SP_CONFIG_NAME = "the_one_executors_config"
    private const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    private const val KEY_IO_MAX_SIZE = "io_max_size"
    private const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    private const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"

    private const val KEY_TRACE = "trace"
    private const val CPU_PRIORITY_KEY = "cpu_priority"
    private const val IO_PRIORITY_KEY = "io_priority"
    private const val KEY_STRATEGY = "strategy"
}
