/*
 * Logs video cache messages through LogUtil, tagging every line with "视频缓存-" plus the given tag,
 * filling "{}" placeholders itself and appending exception text inline.
 */
package bq

import java.util.Date
import zd0.LogUtil

/**
 * 日志重新定义，特化用于播放器缓存的日志打印
 */
class VideoCacheLogger(tag: String) : Logger {

    /**
     * 日志标签
     */
    private var logTag = "视频缓存-$tag"

    override fun debug(msg: String) {
        LogUtil.debug(logTag, msg)
    }

    override fun error(msg: String) {
        LogUtil.error(logTag, msg)
    }

    /**
     * The two replaceFirst calls are literal, not regex, so for "expired {} at {}" the first "{}"
     * becomes the Date's toString and the second the path; any placeholders past the second stay
     * as written.
     */
    override fun warnWithDate(msg: String, date: Date, path: String) {
        // 第一个占位符填日期，第二个填路径
        LogUtil.warn(logTag, msg.replaceFirst("{}", "$date").replaceFirst("{}", path))
    }

    override fun warn(msg: String) {
        LogUtil.warn(logTag, msg)
    }

    /**
     * Only the throwable's toString (class and message) goes into the text; no stack trace is
     * logged.
     */
    override fun errorWithThrowable(msg: String, e: Throwable) {
        LogUtil.error(logTag, "$msg Throwable:$e")
    }

    override fun warnWithException(msg: String, e: Exception) {
        LogUtil.warn(logTag, "$msg Exception:$e")
    }

    /**
     * Unlike warnWithDate, replace swaps every "{}" for the same argument, so "{} and {}" with "x"
     * logs "x and x".
     */
    override fun warnWithArg(msg: String, add: String) {
        LogUtil.warn(logTag, msg.replace("{}", add))
    }

    override fun errorWithException(msg: String, e: Exception) {
        LogUtil.error(logTag, "$msg Exception:$e")
    }

    override fun info(msg: String) {
        LogUtil.info(logTag, msg)
    }

    companion object {
        /**
         * Java快速构造日志实例
         */
        @JvmStatic
        fun of(tag: String): VideoCacheLogger {
           return VideoCacheLogger(tag)
        }
    }
}
