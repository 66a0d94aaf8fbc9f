/*
 * Declares module-internal constants: the tag DefaultLogger substitutes and a default log file
 * name.
 */
package com.didi.sdk.foundation.logger

internal const val DEFAULT_LOG_TAG = "default"

internal const val DEFAULT_LOG_FILE = "default_main"
