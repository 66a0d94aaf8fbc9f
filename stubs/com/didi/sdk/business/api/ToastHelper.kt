// Stand-in for the host's toast helper (the host program is not part of this project): shows each
// text as a short Android toast; an empty text shows none.
package com.didi.sdk.business.api

import android.widget.Toast
import androidx.annotation.StringRes

class ToastHelper private constructor() {
    fun showToast(text: String?) {
        if (!text.isNullOrEmpty()) {
            Toast.makeText(ContextService.getInstance().appContext, text, Toast.LENGTH_SHORT).show()
        }
    }

    fun show(text: String?) = showToast(text)

    fun show(@StringRes resId: Int) = showToast(ContextService.getInstance().appContext.getString(resId))

    companion object {
        private val instance = ToastHelper()

        @JvmStatic
        fun getInstance(): ToastHelper = instance

        @JvmStatic
        fun get(): ToastHelper = instance
    }
}
