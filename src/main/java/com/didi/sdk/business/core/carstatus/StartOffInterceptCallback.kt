/*
 * Dialog callback for a start-off interception. Cancelling calls startOff on the shared
 * online-state service, and confirm keeps the inherited SimpleDialogCallback behaviour.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService

internal class StartOffInterceptCallback(): DialogServiceProvider.SimpleDialogCallback<Any>() {

    override fun onCancel(dialogOrderId: String?, response: Any?, key: String?) {
        OnlineStateBusinessService.getInstance().startOff()
    }
}
