/*
 * Forwards each invocation directly to the container's card reload.
 */
package com.didi.casper.core.business

class ReloadCardsAction(
    private val container: CACasperFeedContainer
) {
    operator fun invoke() {
        container.reloadCards()
    }
}
