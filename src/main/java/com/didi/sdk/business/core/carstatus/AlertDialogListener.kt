/*
 * Handles the two buttons of a dialog. Each click first notifies the optional callback, then opens
 * that button's url in a browser when the url is non-empty, and last dismisses the dialog. When a
 * side's button info is null, its click only dismisses.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

internal class AlertDialogListener(
    val confirmButtonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
    val callback: DialogServiceProvider.DialogCallback<Any>?, val activity: Activity, val dialog:DialogController, val cancelButtonInfo :DialogServiceProvider.DialogInfo.DialogButtonInfo?) :KfDialog.ClickListener{

    override fun cancel() {
        cancelButtonInfo?.let {
            val clickEvent = it.clickEvent
            // The callback always receives null for order id, response and key, so it gets no
            // detail about which dialog fired.
            callback?.onCancel(null,null,null)
            if (!TextUtil.isEmpty(it.url)) {
                BrowserLauncher.getInstance().launch(activity, it.url)
            }
        }
        // Dismissal sits outside the let block, so the dialog closes even when cancelButtonInfo is
        // null.
        dialog.dismiss()
    }

    override fun confirm() {
        confirmButtonInfo?.let {
            val clickEvent = it.clickEvent
            callback?.onConfirm(null,null,null)
            if (!TextUtil.isEmpty(it.url)) {
                BrowserLauncher.getInstance().launch(activity, it.url)
            }
        }
        // The confirm side mirrors cancel, calling onConfirm and using the confirm button's url.
        dialog.dismiss()
    }

}
