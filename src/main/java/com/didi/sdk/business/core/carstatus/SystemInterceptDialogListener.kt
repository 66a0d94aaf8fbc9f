/*
 * Single-button listener for a system intercept dialog. Confirm notifies the callback, opens the
 * button url when it is non-empty, then dismisses.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

internal class SystemInterceptDialogListener(val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
                                             val callback: DialogServiceProvider.DialogCallback<Any>?, val activity: Activity, val dialog:DialogController) :KfDialog.ClickListener {


    /**
     * Cancel leaves the dialog open and notifies nobody.
     */
    override fun cancel() {

    }

    override fun confirm() {
        buttonInfo?.let {
            val clickEvent = buttonInfo.clickEvent
            // The confirm click is reported as onCancel with null arguments. A callback whose
            // onCancel acts, like StartOffInterceptCallback calling startOff, therefore runs that
            // action on confirm.
            callback?.onCancel(null,null,null)
            if (!TextUtil.isEmpty(it.url)) {
                BrowserLauncher.getInstance().launch(activity, buttonInfo.url)
            }
        }
        dialog.dismiss()
    }

}
