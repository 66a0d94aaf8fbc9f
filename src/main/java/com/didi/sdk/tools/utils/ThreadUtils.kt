package com.didi.sdk.tools.utils

import android.os.Looper

object ThreadUtils {
    /** Runs action at once on the UI thread, or posts it there from any other thread. */
    @JvmStatic
    fun runOnUiThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else Schedulers.main().post(action)
    }
}
