package com.didi.sdk.tools.utils.ktx

/**
 * The app's strings, for callers that ask for them by id.
 */
object ResourceUtil {
    @JvmStatic
    fun getString(id: Int): String = id.string

    @JvmStatic
    fun getStringWithArgs(id: Int, vararg args: Any?): String = id.stringWithArgs(*args)
}
