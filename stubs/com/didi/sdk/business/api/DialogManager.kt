// Stand-in for the host's dialog manager (the host program is not part of this project): the host
// builds its dialogs with the dialog factory the app registers (tz.SpiLoader); with none, there is
// none to give.
package com.didi.sdk.business.api

import android.content.Context
import androidx.fragment.app.DialogFragment
import tz.SpiLoader

class DialogManager private constructor() {
    fun createDialogFragment(context: Context, dialogInfo: DialogServiceProvider.DialogInfo): DialogFragment? =
        SpiLoader.getService(DialogServiceProvider.DialogFactory::class.java)?.create(dialogInfo)

    companion object {
        private val manager = DialogManager()

        @JvmStatic
        fun getInstance(): DialogManager = manager
    }
}
