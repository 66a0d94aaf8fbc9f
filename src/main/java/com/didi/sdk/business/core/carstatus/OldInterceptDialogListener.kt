/*
 * Click listener for an online/offline intercept dialog in which each button maps to one url from
 * the status data. Confirm uses left_url and cancel uses right_url, and both dismiss the dialog
 * after the url is handled.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

/**
 * desc ：司机上下线拦截弹窗监听器
 */
class OldInterceptDialogListener(val statusData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData, val dialog: DialogController, val context: Context?): KfDialog.ClickListener{

    override fun confirm() {
        openUrl(statusData.left_url)
        dialog.dismiss()
    }

    override fun cancel() {
        openUrl(statusData.right_url)
        dialog.dismiss()
    }

    /**
     * Launches the browser only when url is non-empty and a context exists. In every other case it
     * does nothing and the caller still dismisses.
     */
    private fun openUrl(url :String){
        if (!TextUtil.isEmpty(url)) {
            context?.run {
                BrowserLauncher.getInstance().launch(this, url)
            }
        }
    }
}
