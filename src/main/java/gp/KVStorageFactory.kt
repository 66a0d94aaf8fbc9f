/*
 * Creates named key-value storages backed by MMKV or SharedPreferences, using one config kept in
 * the companion object. Each create call first makes sure initialization ran, so MMKV is
 * initialized with the application context before any MmkvStorage is built. The first config to
 * arrive stays in place for the process.
 */
package gp

import android.os.Build
import com.didi.sdk.business.api.AppEnvironment
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStore
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.tencent.mmkv.MMKV
import hp.StorageLogger
import kotlin.jvm.JvmStatic

/**
 * Key-Value storage factory provider.
 * Supports to configure and create Key-Value storage backed by MMKV or SharedPreferences.
 *
 * @see KVStorageConfig
 */

class KVStorageFactory : StorageFactory {

    companion object {
        const val TAG = "KVStorageFactory"

        @Volatile
        private var mInit = false

        /**
         * Config used to create storages. It is set by [initialize]; if that was not called,
         * the first create call initializes with [createConfig].
         */
        lateinit var config: KVStorageConfig

        @JvmStatic
        @Synchronized
        fun initialize(config: KVStorageConfig) {
            // Only the first call stores its config and initializes MMKV, and later calls with
            // another config are ignored. @Synchronized keeps two threads from both passing this
            // check.
            if (!mInit) {
                this.config = config
                MMKV.initialize(config.application().applicationContext)
                mInit = true
            }
        }

        private fun ensureInitialized() {
            // This read of the volatile flag avoids locking once initialized, while the recheck
            // inside initialize handles two threads racing past it.
            if (!mInit) {
                initialize(createConfig())
            }
        }

        @JvmStatic
        fun createConfig(): KVStorageConfig {
            return KVStorageConfig(
                AppProvider.getInstance().getApp(), AppEnvironment
                    .getInstance().isDebuggable(),
                when (Build.VERSION.SDK_INT) {
                    // Android 10 and 11 get type 1, so create returns SharedPreferencesStorage on
                    // them. Every other API level gets type 2 and MMKV.
                    Build.VERSION_CODES.Q, Build.VERSION_CODES.R -> 1
                    else -> 2
                },
                true,
            )
        }
    }

    override fun create(name: String): KVStore.Storage {
        // Storages made through this overload pass systemLog as false.
        return create(name, false)
    }

    override fun create(name: String, systemLog: Boolean): KVStore.Storage {
        ensureInitialized()
        // Storage type 2 selects MMKV, any other type SharedPreferences.
        return if (config.storageType == 2) {
            val storage = MmkvStorage(name, config.application().applicationContext, systemLog)
            StorageLogger.log(TAG, "create MmkvStorage: $name", systemLog)
            storage
        } else {
            // enableChecker from the config is used only on this path, since MmkvStorage takes no
            // such argument.
            val storage = SharedPreferencesStorage(
                name, config.application().applicationContext,
                config.enableChecker(), systemLog
            )
            StorageLogger.log(TAG, "create SharedPreferencesStorage: $name", systemLog)
            storage
        }
    }

}
