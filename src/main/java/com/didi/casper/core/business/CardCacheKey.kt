/*
 * Function object returning a card's cacheKey, which loadCards passes to distinctBy to drop
 * duplicate cards.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel

internal object CardCacheKey : (CACasperCardModel) -> String? {

    override fun invoke(card: CACasperCardModel): String? {
        return card.cacheKey
    }
}
