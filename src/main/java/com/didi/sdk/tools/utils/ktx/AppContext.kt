package com.didi.sdk.tools.utils.ktx

import android.content.Context
import android.content.res.Resources

lateinit var appContext: Context

lateinit var appResource: Resources

/**
 * Must run before any read of appContext or appResource, otherwise those reads throw.
 */
fun initAppContext(context: Context) {
    appContext = context
    appResource = context.resources
}

/** appContext for callers that ask for it as AppContext.get(). */
object AppContext {
    @JvmStatic
    fun get(): Context = appContext
}
