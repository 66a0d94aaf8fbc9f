/*
 * Recomputes which feed cards are on screen and reports only the cards whose visibility changed.
 * Each call cancels the container's current display job, waits, then stores a newly launched job
 * in container.displayJob. That job compares each usable card's view with the feed view's visible
 * rect, updates the wrapper's show flag, and calls the display listener for newly shown cards. It
 * then sends a displayStatusDidChange event on the main thread.
 */
package com.didi.casper.core.business

import android.graphics.Rect
import com.didi.casper.core.base.protocol.CACasperLog
import com.didi.casper.core.base.util.CACasperUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DisplayStateChangedAction(
    private val container: CACasperFeedContainer,
    private val pageDisplay: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Debounce: drop the pending display check and wait before starting a new one
        container.displayJob?.cancel()
        delay(200)
        container.displayJob = scope.launch {

            val rect = Rect()

            // When the page is not displayed, the rect stays empty and every card counts as
            // hidden.
            if (pageDisplay) {
                container.feedView.getGlobalVisibleRect(rect)
            }

            runCatching {

                container.cards
                    .asSequence()
                    .filter {
                        return@filter CACasperUtils.isAvailable(it.view) &&
                                CACasperUtils.isAvailable(it.id)
                    }
                    .forEach {

                        val isDisplay =
                            pageDisplay && it.view?.getLocalVisibleRect(rect) == true

                        val cardWrapper = container.getCardWrapper(it.id ?: "")

                        // Cards already in this state are skipped; a missing wrapper compares as
                        // null, so its event is still sent.
                        if (cardWrapper?.show == isDisplay) {
                            return@forEach
                        }

                        cardWrapper?.show = isDisplay

                        val data = mapOf("onDisplay" to isDisplay)

                        if (isDisplay) {
                            container.displayListener?.onCardDisplay(cardWrapper)
                        }

                        // Logging and event sending switch to the main dispatcher.
                        withContext(Dispatchers.Main) {
                            CACasperLog.log(
                                "${container.javaClass.simpleName} displayStatusDidChange id:${it.id} show: $isDisplay"
                            )
                            container.eventSender.sendEvent(it, "displayStatusDidChange", data)
                        }

                    }
            }.onFailure {
                // An exception stops the remaining cards and is only logged.
                CACasperLog.log(it)
            }
        }
    }
}
