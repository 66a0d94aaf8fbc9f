/*
 * Static facade that network code calls for logging, config values and app environment data. Log
 * calls go to a BusinessLogger singleton and config reads go to a KvStore singleton, each resolved
 * lazily on first use and then reused. Environment queries (debug flag, context, tips, hosts)
 * fetch NetRequestManager's init callback afresh on every call. While that callback is null they
 * return null or false, or do nothing.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.KvStore
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class NetSpiDepsApi {

    companion object {

        private val logger by lazy { BusinessLogger.getInstance() }

        private val kvStorage by lazy { KvStore.getInstance() }

        @JvmStatic
        @JvmOverloads
        fun logInfo(msg: String?, throwable: Throwable? = null) {
            logger.i(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            logger.d(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun logWarn(msg: String?, throwable: Throwable? = null) {
            logger.w(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, throwable: Throwable? = null) {
            logger.e(msg, throwable)
        }

        @JvmStatic
        fun isDebuggable(): Boolean {
            val back = NetRequestManager.getInstance().getInitCallBack()
            // Falls back to false when no init callback exists, so debug-only behaviour stays off.
            return back?.isDebuggable() ?: false
        }

        @JvmStatic
        fun getAppContext(): Context? {
            val back = NetRequestManager.getInstance().getInitCallBack()
            return back?.getAppContext()
        }

        @JvmStatic
        fun showTips(tipsMsg: String?) {
            val back = NetRequestManager.getInstance().getInitCallBack()
            // Without a callback the tip is silently dropped.
            back?.showTips(tipsMsg)
        }

        @JvmStatic
        fun getCurrentHost(): String? {
            val back = NetRequestManager.getInstance().getInitCallBack()
            return back?.getCurrentHost()
        }

        /**
         * The host requests go to when they set no base URL: the init callback's current host.
         */
        @JvmStatic
        fun getDefaultBaseUrl(): String? = getCurrentHost()

        @JvmStatic
        fun getConfig(name: String) = kvStorage.getItem(name)

        @JvmStatic
        fun getHostList(): List<String>? {
            val back = NetRequestManager.getInstance().getInitCallBack()
            return back?.getHostList()
        }

    }
}
