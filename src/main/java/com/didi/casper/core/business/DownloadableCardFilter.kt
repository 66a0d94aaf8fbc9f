/*
 * Predicate for loadCards that keeps a card only when it is remote and its url is not already in
 * CasperCache.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.loader.cache.CasperCache

internal object DownloadableCardFilter : (CACasperCardModel) -> Boolean {

    override fun invoke(card: CACasperCardModel): Boolean {
        return card.isRemote && !CasperCache.contains(card.url ?: "")
    }
}
