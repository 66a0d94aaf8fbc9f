/*
 * Static entry points forward log messages, listener registration and application-context lookups
 * to singleton services fetched through getInstance() on each call. The class keeps no state of
 * its own.
 */
package kp

import android.content.Context
import com.didi.sdk.business.api.AppCallback
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ListenerManager
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * TTS日志工具类，
 * 内部使用BusinessLogger记录日志。
 */
class TtsLogger {
    companion object {
        @JvmStatic @JvmOverloads
        fun logWithThrowable(msg: String?, throwable: Throwable? = null) {
            // The message and the throwable both go to logThrowable. Through @JvmOverloads, Java
            // callers may leave out the throwable, and null is then passed.
            BusinessLogger.getInstance().logThrowable(msg, throwable)
        }

        // Only the message is logged; the throwable is not passed on
        @JvmStatic @JvmOverloads
        fun logWithoutThrowable(msg: String?, throwable: Throwable? = null) {
            BusinessLogger.getInstance().log(msg)
        }

        @JvmStatic
        fun addListener(listener: AppCallback.Listener) {
            ListenerManager.getInstance().registerListener(listener)
        }

        @JvmStatic
        fun appContext(): Context {
            // The context is looked up again on every call and is not cached here.
            return AppContextProvider.getInstance().getAppContext()
        }

    }
}
