/*
 * Cancels a request handler once by marking it cancelled, clearing its listener and asking
 * NetManager to cancel its four stored calls.
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.NetManager

internal class RequestHandlerCancelAction(
    private val handler: HomeRepository.RequestHandler
) : () -> Unit {

    override fun invoke() {
        // Checking the flag first makes repeat calls do nothing.
        if (!handler.cancelled.get()) {
            handler.cancelled.set(true)
            handler.listener = null
            NetManager.getInstance().cancel(handler.headerCall)
            NetManager.getInstance().cancel(handler.hotMapCall)
            NetManager.getInstance().cancel(handler.rewardCall)
            NetManager.getInstance().cancel(handler.locCall)
        }
    }
}
