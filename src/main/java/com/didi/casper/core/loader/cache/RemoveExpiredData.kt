/*
 * Prunes the disk cache in two passes: expired entries go first, then, if more than maxCount
 * remain, half are deleted in comparator order.
 */
package com.didi.casper.core.loader.cache

import com.didi.casper.core.util.CacheUtils
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.removeExpiredData(cache: CALoaderDiskCache): Unit? {
    // 删除超时文件夹
    val files = CacheUtils.ensureDir(cache.config.cacheDir).listFiles()
        ?.filter { cache.isExpired(it) }
    files?.forEach { it.deleteRecursively() }

    // 删除半数旧文件夹
    val cacheDirs = CacheUtils.ensureDir(cache.config.cacheDir).listFiles() ?: return null
    // Integer division rounds down: 11 remaining entries with maxCount 10 delete 5.
    if (cacheDirs.size > cache.config.maxCount) {
        cacheDirs
            .sortedWith(LastModifiedComparator())
            .take(cacheDirs.size / 2)
            .forEach { it.deleteRecursively() }
    }
    return Unit
}
