package com.sdk.address.fastframe

/** Gives the text of a string resource. */
fun interface ResourceProvider {
    fun getString(resId: Int): String
}
