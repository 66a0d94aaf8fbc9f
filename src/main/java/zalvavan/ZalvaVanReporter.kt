/*
 * Turns Apollo SDK error and log records into tracker events named apollo_error and apollo_log,
 * building a fresh map on each call.
 */
package zalvavan

import com.didi.sdk.business.api.TrackerProvider
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog

/**
 * Apollo log
 */
class ZalvaVanReporter {
    companion object {
        @JvmStatic
        fun reportError(log: ApolloErrorLog) {
            val errorCode = log.getErrorCode()
            val errorMsg = log.getErrorMsg()

            // An error is reported only when both code and message exist, and the code becomes the
            // map key: code E1 with message timeout gives {E1=timeout}.
            if (errorCode != null && errorMsg != null) {
                val map = HashMap<String, Any>()
                map[errorCode] = errorMsg
                TrackerProvider.getInstance().trackEvent("apollo_error", "", map)
            }
        }

        @JvmStatic
        fun reportLog(log: ApolloLog) {
            val map = HashMap<String, Any>()
            val logInfo = log.getLogInfo()
            if (logInfo != null && logInfo.isNotEmpty()) {
                logInfo.forEach {
                    map[it.key] = it.value
                }
            }
            // This event is sent even when the log info is null or empty, and then it carries an
            // empty map.
            TrackerProvider.getInstance().trackEvent("apollo_log", "", map)
        }
    }
}
