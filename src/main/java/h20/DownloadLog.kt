/*
 * Sends download diagnostics two ways: logMessage posts a tracking event, and log forwards to a
 * replaceable Logger.
 */
package h20

import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.log.Logger

object DownloadLog {
    const val TAG = "PkgDowloadLog"

    var logger : Logger? = null

    fun logMessage(msg: String) {
        DownloadTrack.Builder(2).add("log", msg).send()
    }

    fun log(msg: String, throwable: Throwable? = null) {
        // Does nothing until initLogger has run, because logger starts null.
        logger?.log(msg, throwable)
    }

    fun initLogger(logger: Logger?) {
        // Passing null installs DefaultLogger instead of leaving logger null.
        this.logger = logger ?: DefaultLogger()
    }

    private class DefaultLogger : Logger {

        // Only reads the debug flag; nothing is printed.
        override fun log(msg: String, throwable: Throwable?) {
            throwable?.run { DebugProperties.isApkInDebug() } ?: run {
                DebugProperties.isApkInDebug()
            }
        }
    }
}
