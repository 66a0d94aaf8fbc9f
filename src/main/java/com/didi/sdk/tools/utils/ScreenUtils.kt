package com.didi.sdk.tools.utils

import com.didi.sdk.tools.utils.ktx.appResource

object ScreenUtils {
    /** The system's status bar height in px, 0 where the system has none. */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val id = appResource.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) appResource.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getScreenHeight(): Int = appResource.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenWidth(): Int = appResource.displayMetrics.widthPixels
}
