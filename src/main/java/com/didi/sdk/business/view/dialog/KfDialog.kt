package com.didi.sdk.business.view.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.didi.sdk.foundation.tools.setTextOrHide
import com.peltelin.driver.R

/**
 * The app's common dialog: a title, a message, and a confirm and a cancel button that tell its
 * [ClickListener]; a button without text is hidden.
 */
class KfDialog(
    context: Context,
    title: CharSequence?,
    content: CharSequence?,
    confirmText: CharSequence?,
    cancelText: CharSequence?,
) : Dialog(context), DialogController {

    interface ClickListener {
        fun confirm()

        fun cancel()
    }

    private var listener: ClickListener? = null

    init {
        setContentView(R.layout.hh_kf_dialog)
        findViewById<TextView>(R.id.kf_dialog_title).setTextOrHide(title)
        findViewById<TextView>(R.id.kf_dialog_content).setTextOrHide(content)
        findViewById<TextView>(R.id.kf_dialog_confirm).apply {
            setTextOrHide(confirmText)
            setOnClickListener { listener?.confirm() }
        }
        findViewById<TextView>(R.id.kf_dialog_cancel).apply {
            setTextOrHide(cancelText)
            setOnClickListener { listener?.cancel() }
        }
    }

    fun setClickListener(listener: ClickListener?) {
        this.listener = listener
    }
}
