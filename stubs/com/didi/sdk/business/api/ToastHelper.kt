// Stand-in for the host's toast helper (the host program is not part of this project): shows a
// short toast on the app context; an empty text shows none.
package com.didi.sdk.business.api

import android.widget.Toast

class ToastHelper private constructor() {
    fun show(text: String?) {
        if (text.isNullOrEmpty()) return
        Toast.makeText(ContextService.getInstance().appContext, text, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private val helper = ToastHelper()

        @JvmStatic
        fun getInstance(): ToastHelper = helper
    }
}
