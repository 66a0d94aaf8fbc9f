package com.didi.sdk.foundation.tools

import android.content.Context
import com.didi.sdk.tools.utils.ktx.appContext

/** The app context set at start by initAppContext. */
object ContextHolder {
    fun getContext(): Context = appContext
}
