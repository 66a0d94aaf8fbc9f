package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 从 CACasperCardModel 中提取 cardId，供 feedsRequest 收集 cardIds 使用。
 */
internal object CardIdExtractor : (CACasperCardModel) -> String? {
    /**
     * Returns cardId() unchanged, so a null result reaches the caller as null.
     */
    override fun invoke(it: CACasperCardModel): String? = it.cardId()
}
