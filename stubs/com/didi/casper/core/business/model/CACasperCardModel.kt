// Stand-in for the Casper card SDK's card model (the SDK is not part of this project): a card the
// feed shows, with the template url it is drawn from.
package com.didi.casper.core.business.model

class CACasperCardModel(
    val url: String?,
    val isRemote: Boolean,
    val cacheKey: String?,
    private val id: String?,
) {
    fun cardId(): String? = id
}
