/*
 * Deletes the whole cache directory tree and reports whether every deletion succeeded.
 */
package com.didi.casper.core.loader.cache

import com.didi.casper.core.util.CacheUtils
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.clearDiskCache(cache: CALoaderDiskCache): Boolean {
    return CacheUtils.ensureDir(cache.config.cacheDir).deleteRecursively()
}
