package com.didi.sdk.tools.utils

import java.io.Closeable

/**
 * quietly close a closeable resource (e.g. a stream or file)
 *
 * @receiver the closeable object
 * @return the same object, or null if it was null
 */
public fun Closeable?.closeSafely(): Closeable? = this?.also { runCatching { it.close() } }
