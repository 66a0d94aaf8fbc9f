package bq

import java.util.Date

/**
 * The video cache's logger; "{}" in a message is a placeholder.
 */
interface Logger {
    fun debug(msg: String)

    fun info(msg: String)

    fun warn(msg: String)

    fun error(msg: String)

    fun warnWithDate(msg: String, date: Date, path: String)

    fun warnWithArg(msg: String, add: String)

    fun warnWithException(msg: String, e: Exception)

    fun errorWithException(msg: String, e: Exception)

    fun errorWithThrowable(msg: String, e: Throwable)
}
