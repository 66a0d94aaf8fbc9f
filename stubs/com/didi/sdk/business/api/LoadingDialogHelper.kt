// Stand-in for the host's loading dialog (the host program is not part of this project): a
// spinner dialog over the bound activity (or the top one ActivityService follows), until dismissed.
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import java.lang.ref.WeakReference

class LoadingDialogHelper private constructor() {
    private var activity: WeakReference<Activity>? = null
    private var dialog: Dialog? = null

    fun bindActivity(activity: Activity?) {
        this.activity = activity?.let { WeakReference(it) }
    }

    fun showLoading() {
        val owner = activity?.get() ?: ActivityService.getInstance().topActivity ?: return
        if (owner.isFinishing) return
        dismissLoading()
        dialog = Dialog(owner).apply {
            setContentView(ProgressBar(owner))
            setCancelable(false)
            show()
        }
    }

    fun dismissLoading() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    companion object {
        private val helper = LoadingDialogHelper()

        @JvmStatic
        fun getInstance(): LoadingDialogHelper = helper
    }
}
