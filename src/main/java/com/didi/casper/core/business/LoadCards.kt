/*
 * Preloads remote, uncached cards by filtering them, dropping cacheKey duplicates, downloading
 * each in its own coroutine and returning the files in card order.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CADownloadSource
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.loader.CasperLoader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * All cards whose cacheKey is null share one key, so distinctBy keeps only the first of them.
 */
suspend fun CoroutineScope.loadCards(cards: List<CACasperCardModel>): List<File> =
    cards.asSequence()
        .filter(DownloadableCardFilter)
        .distinctBy(CardCacheKey)
        .map {
            // Downloads run concurrently on the IO dispatcher, and awaitAll fails if any one of
            // them fails.
            async(Dispatchers.IO) {
                val params = mutableMapOf<String, Any?>()
                    .apply {
                        // The card params are copied first so that the download_source set next
                        // overrides any card param with the same name.
                        putAll(it.params)
                        set("download_source", CADownloadSource.PreLoad.value)
                    }
                CasperLoader.download(it.url, params)
            }
        }
        .toList()
        .awaitAll()
