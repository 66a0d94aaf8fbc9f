/*
 * Dialog callback for an end-off interception. Both buttons clear the EndOffInterveneDialog
 * showing flag, and cancelling may first take the driver offline.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

internal class EndOffInterceptCallback(val interceptData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData):DialogServiceProvider.SimpleDialogCallback<Any>() {

    override fun onConfirm(dialogOrderId: String?, response: Any?, key: String?) {
        EndOffInterveneDialog.setShowing(false)
    }

    override fun onCancel(dialogOrderId: String?, response: Any?, key: String?) {
        // Only intercept type 1 triggers endOff on cancel, with freshly created default params.
        // For type 2, cancel only resets the flag.
        if(interceptData.type == 1){
            OnlineStateBusinessService.getInstance().endOff(OnlineStateBusinessServiceProvider.EndOffParams.create())
        }
        // The flag is reset on every confirm and cancel, whatever the type.
        EndOffInterveneDialog.setShowing(false)
    }
}
