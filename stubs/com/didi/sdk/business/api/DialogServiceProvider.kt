// Stand-in for the host's dialog service types (the host program is not part of this project).
package com.didi.sdk.business.api

import androidx.fragment.app.DialogFragment

interface DialogServiceProvider {
    /** What a host dialog shows: a title, a message and its buttons. */
    open class DialogInfo {
        var title: String? = null
        var content: String? = null
        var button: MutableList<DialogButtonInfo>? = null

        /** A button: its text, the page it opens and the event it reports. */
        class DialogButtonInfo {
            var text: String? = null
            var url: String? = null
            var clickEvent: String? = null
        }
    }

    /** Makes the fragment that shows a dialog's info. */
    interface DialogFactory {
        fun create(info: DialogInfo): DialogFragment
    }

    /** Hears which button of a dialog was pressed. */
    interface DialogCallback<T> {
        fun onConfirm(dialogOrderId: String?, response: T?, key: String?)

        fun onCancel(dialogOrderId: String?, response: T?, key: String?)
    }

    /** A DialogCallback that does nothing unless overridden. */
    open class SimpleDialogCallback<T> : DialogCallback<T> {
        override fun onConfirm(dialogOrderId: String?, response: T?, key: String?) {}

        override fun onCancel(dialogOrderId: String?, response: T?, key: String?) {}
    }

    /** Hears a button of a host view: its type and the kind of link it carries. */
    interface ButtonClickListener {
        fun onButtonClick(buttonType: Int, schemeType: Int, key: String?)
    }
}
