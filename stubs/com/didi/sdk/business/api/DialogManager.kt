// Stand-in for the host's dialog manager (the host program is not part of this project): the host
// builds its dialogs; without it there is none to give.
package com.didi.sdk.business.api

import android.content.Context
import androidx.fragment.app.DialogFragment

class DialogManager private constructor() {
    fun createDialogFragment(context: Context, dialogInfo: DialogServiceProvider.DialogInfo): DialogFragment? = null

    companion object {
        private val manager = DialogManager()

        @JvmStatic
        fun getInstance(): DialogManager = manager
    }
}
