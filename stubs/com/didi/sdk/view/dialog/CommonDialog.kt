// Stand-in for the host's common dialog (the host's view library is not part of this project): a
// title, a message and two buttons, each handing the dialog and the button to its listener.
package com.didi.sdk.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

class CommonDialog : DialogFragment() {
    fun interface OnClickListener {
        fun onClick(dialog: CommonDialog, view: View)
    }

    private var title: String? = null
    private var message: String? = null
    private var negativeText: String? = null
    private var negativeListener: OnClickListener? = null
    private var positiveText: String? = null
    private var positiveListener: OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setNegativeButton(negativeText) { dialog, which -> negativeListener?.onClick(this, (dialog as AlertDialog).getButton(which)) }
            .setPositiveButton(positiveText) { dialog, which -> positiveListener?.onClick(this, (dialog as AlertDialog).getButton(which)) }
            .create()

    class Builder(private val context: Context) {
        private val dialog = CommonDialog()

        fun setTitle(title: String) = apply { dialog.title = title }
        fun setMessage(message: String) = apply { dialog.message = message }
        fun setNegativeButton(text: String, listener: OnClickListener) = apply {
            dialog.negativeText = text
            dialog.negativeListener = listener
        }
        fun setPositiveButton(textId: Int, listener: OnClickListener) = apply {
            dialog.positiveText = context.getString(textId)
            dialog.positiveListener = listener
        }
        fun setCancelable(cancelable: Boolean) = apply { dialog.isCancelable = cancelable }
        fun create(): CommonDialog = dialog
    }
}
