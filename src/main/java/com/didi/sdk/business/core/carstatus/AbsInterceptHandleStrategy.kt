/*
 * Declares the abstract hook that subclasses implement to handle a set-online-status response;
 * handle returns a Boolean.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

abstract class AbsInterceptHandleStrategy {
    abstract fun handle(
        isStartOff: Boolean,
        result: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse?,
        callback: Callback?
    ): Boolean
}
