/*
 * Starts each request whose flag bit is set on the handler and counts started calls in
 * pendingCount. Header, hot map and reward calls are stored where RequestHandlerCancelAction
 * cancels them, but the business and location requests are not counted.
 */
package com.peltelin.driver.home

import com.didi.sdk.business.api.BusinessApi

internal class RequestHandlerPerformRequestAction(
    private val handler: HomeRepository.RequestHandler
) : () -> Unit {

    override fun invoke() {
        // Reset before counting so that a rerun starts from zero.
        handler.pendingCount.set(0)
        // A started request counts as pending; one that did not start clears its flag bits.
        if (handler.hasFlag(2) || handler.hasFlag(4)) {
            handler.headerCall = handler.requestHeaderInfo()?.also {
                handler.pendingCount.incrementAndGet()
            } ?: run {
                handler.removeFlag(2)
                handler.removeFlag(4)
            }
        }
        if (handler.hasFlag(8)) {
            BusinessApi.getInstance().request(PerformRequestCallback(this))
        }
        // For example, flags 34 with a null header call become 32, and a started hot map call then
        // leaves pendingCount at 1.
        if (handler.hasFlag(32)) {
            handler.hotMapCall = handler.requestHotMapInfo()?.also {
                handler.pendingCount.incrementAndGet()
            } ?: run {
                handler.removeFlag(32)
            }
        }
        if (handler.hasFlag(512)) {
            handler.rewardCall = handler.requestRewardInfo()?.also {
                handler.pendingCount.incrementAndGet()
            } ?: run {
                handler.removeFlag(512)
            }
        }
        if (handler.hasFlag(64)) {
            handler.requestLocInfo()
        }
    }
}
