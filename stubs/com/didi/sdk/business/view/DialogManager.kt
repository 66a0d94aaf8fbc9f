// Stand-in for the host's dialog queue (the host program is not part of this project): the host
// shows one dialog at a time by priority; with no host dialogs here, each dialog is shown at once
// with the fragment manager it is given (none: not shown).
package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class DialogManager private constructor() {
    fun showDialog(fragmentManager: FragmentManager?, dialog: DialogFragment, priority: Int): Boolean {
        fragmentManager ?: return false
        dialog.show(fragmentManager, "${dialog.javaClass.simpleName}#$priority")
        return true
    }

    companion object {
        private val manager = DialogManager()

        @JvmStatic
        fun get(): DialogManager = manager
    }
}
