/*
 * Click listener for an informational online/offline dialog. Confirm opens one of the two urls
 * carried in the status response and then closes the dialog, while cancel does nothing.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

/**
 * desc ：司机上下线弹窗告知监听器
 */
internal class OldInfoDialogListener(val userRightUrl: Boolean,
                                     val statusData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
                                     val context: Context?, val dialog:DialogController):KfDialog.ClickListener {

    override fun confirm() {
        // userRightUrl picks the side: true opens right_url and false opens left_url.
        val url = if (userRightUrl) statusData.right_url else statusData.left_url
        if (!TextUtil.isEmpty(url)) {
            // With a null context no page opens, but the dialog is still dismissed below.
            context?.run {
                BrowserLauncher.getInstance().launch(this, url)
            }
        }
        dialog.dismiss()
    }

    /**
     * Cancel neither opens a url nor dismisses the dialog.
     */
    override fun cancel() {

    }
}
