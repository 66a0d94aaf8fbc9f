/*
 * Forwards each Logger call to one wrapped delegate, passing the arguments and the result through
 * unchanged, and keeps a lazily built shared instance. The delegate is fixed at construction and
 * defaults to DefaultLogger; the shared instance returned by getInstance is built with that
 * default. initialize is the one member that adds behavior: it checks the config's context before
 * handing the config on through setConfig. Callers that want that check must call initialize
 * rather than setConfig. The proxy holds no state of its own beyond the delegate reference.
 */
package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogConfig
import java.util.Objects

// Logger that forwards every call to the wrapped logger; a shared instance is kept in Holder.
class LoggerProxy(
    private val slave: Logger = DefaultLogger()
) : Logger {

    companion object {
        @JvmStatic
        fun getInstance() = Holder.instance
    }

    /**
     * Holder is a separate object, so the shared proxy is created by JVM class initialization the
     * first time getInstance reads instance, not when LoggerProxy itself loads. Every later call
     * returns that same object, and other LoggerProxy instances built with their own delegate do
     * not affect it.
     */
    private object Holder {
        val instance = LoggerProxy()
    }

    /**
     * Like every override below, this uses an expression body, so the return type and value are
     * those of the delegate's method. A null tag, msg or throwable reaches the delegate unchanged,
     * with no check here.
     */
    override fun logAssert(tag: String?, msg: String?, throwable: Throwable?) = slave.logAssert(tag, msg, throwable)

    /**
     * Calling setConfig directly skips the context check done in initialize, so a config whose
     * context is null goes straight to the delegate.
     */
    override fun setConfig(config: LogConfig) = slave.setConfig(config)

    override fun logTagged(tag: String?, msg: String?) = slave.logTagged(tag, msg)

    /**
     * Expects a config whose context is set. The check runs before setConfig, so on failure the
     * delegate never receives the config.
     */
    fun initialize(config: LogConfig) {
        // Throws NullPointerException carrying this message when config.context is null; a
        // non-null context lets execution continue to setConfig.
        Objects.requireNonNull(config.context, "The context of logger shouldn't be null.")
        setConfig(config)
    }

    override fun logNotice(msg: String?) = slave.logNotice(msg)

    override fun logStatus(msg: String?) = slave.logStatus(msg)

    override fun logWtf(tag: String?, msg: String?, throwable: Throwable?) = slave.logWtf(tag, msg, throwable)

    override fun logWarnTagged(tag: String?, msg: String?) = slave.logWarnTagged(tag, msg)

    override fun logWarnThrowable(msg: String?, throwable: Throwable?) = slave.logWarnThrowable(msg, throwable)

    override fun logDebug(msg: String?) = slave.logDebug(msg)

    /**
     * flush is forwarded as well, so whether anything is buffered, and when it is written out,
     * depends only on the delegate.
     */
    override fun flush() = slave.flush()

    override fun logFatal(msg: String?) = slave.logFatal(msg)

    override fun logTrace(tag: String?, msg: String?, throwable: Throwable?) = slave.logTrace(tag, msg, throwable)

    override fun logDebugThrowable(msg: String?, throwable: Throwable?) = slave.logDebugThrowable(msg, throwable)

    override fun logVerbose(msg: String?) = slave.logVerbose(msg)

    override fun logVerboseThrowable(msg: String?, throwable: Throwable?) =
        slave.logVerboseThrowable(msg, throwable)

    override fun logInfoTagged(tag: String?, msg: String?) = slave.logInfoTagged(tag, msg)

    override fun logInfo(msg: String?) = slave.logInfo(msg)

    override fun logInfoThrowable(msg: String?, throwable: Throwable?) = slave.logInfoThrowable(msg, throwable)

    override fun logTraceMsg(msg: String?) = slave.logTraceMsg(msg)

    override fun logErrorThrowable(msg: String?, throwable: Throwable?) = slave.logErrorThrowable(msg, throwable)

    override fun logNoticeThrowable(msg: String?, throwable: Throwable?) = slave.logNoticeThrowable(msg, throwable)

    override fun logWarnTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) =
        slave.logWarnTaggedThrowable(tag, msg, throwable)

    override fun logErrorTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) =
        slave.logErrorTaggedThrowable(tag, msg, throwable)

    override fun logWarn(msg: String?) = slave.logWarn(msg)

    override fun logDebugTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) =
        slave.logDebugTaggedThrowable(tag, msg, throwable)

    /**
     * Despite the Tagged name, this variant also takes a throwable and passes all three arguments
     * on in the same order.
     */
    override fun logNoticeTagged(tag: String?, msg: String?, throwable: Throwable?) =
        slave.logNoticeTagged(tag, msg, throwable)

    override fun logFatalThrowable(msg: String?, throwable: Throwable?) = slave.logFatalThrowable(msg, throwable)

    override fun logAssertMsg(msg: String?) = slave.logAssertMsg(msg)

    override fun logAssertTagged(tag: String?, msg: String?) = slave.logAssertTagged(tag, msg)

    override fun logStatusTagged(tag: String?, msg: String?) = slave.logStatusTagged(tag, msg)

    override fun logFatalCause(msg: String?, throwable: Throwable?) = slave.logFatalCause(msg, throwable)

    override fun logFatalTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) =
        slave.logFatalTaggedThrowable(tag, msg, throwable)

    override fun logFineMsg(msg: String?) = slave.logFineMsg(msg)

    override fun logFine(msg: String?) = slave.logFine(msg)

    override fun logFineTagged(tag: String?, msg: String?, throwable: Throwable?) =
        slave.logFineTagged(tag, msg, throwable)

    override fun logFineThrowable(msg: String?, throwable: Throwable?) = slave.logFineThrowable(msg, throwable)

    override fun logVerboseTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) =
        slave.logVerboseTaggedThrowable(tag, msg, throwable)

    override fun logInfoTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) =
        slave.logInfoTaggedThrowable(tag, msg, throwable)

    /**
     * The Pair, Plain and two-argument Tagged forms each send tag and then msg to the delegate
     * method of the same name; the proxy neither merges nor reorders them.
     */
    override fun logFinePair(tag: String?, msg: String?) = slave.logFinePair(tag, msg)

    override fun logStatusMsg(msg: String?) = slave.logStatusMsg(msg)

    override fun logStatusTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) =
        slave.logStatusTaggedThrowable(tag, msg, throwable)

    override fun logStatusThrowable(msg: String?, throwable: Throwable?) = slave.logStatusThrowable(msg, throwable)

    override fun logWarnPair(tag: String?, msg: String?) = slave.logWarnPair(tag, msg)

    override fun logDebugPair(tag: String?, msg: String?) = slave.logDebugPair(tag, msg)

    override fun logEventThrowable(msg: String?, throwable: Throwable?) = slave.logEventThrowable(msg, throwable)

    override fun logTraceTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) =
        slave.logTraceTaggedThrowable(tag, msg, throwable)

    override fun logTraceThrowable(msg: String?, throwable: Throwable?) = slave.logTraceThrowable(msg, throwable)

    override fun logUiTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) =
        slave.logUiTaggedThrowable(tag, msg, throwable)

    override fun logUnknownThrowable(msg: String?, throwable: Throwable?) = slave.logUnknownThrowable(msg, throwable)

    override fun logUnknownMsg(msg: String?) = slave.logUnknownMsg(msg)

    override fun logUnknownTagged(tag: String?, msg: String?) = slave.logUnknownTagged(tag, msg)

    /**
     * logNetTagged, logNetPair and logNetInfo reach three separate delegate methods, even though
     * the last two take the same tag and msg arguments.
     */
    override fun logNetTagged(tag: String?, msg: String?, throwable: Throwable?) =
        slave.logNetTagged(tag, msg, throwable)

    override fun logNetPair(tag: String?, msg: String?) = slave.logNetPair(tag, msg)

    override fun logNetInfo(tag: String?, msg: String?) = slave.logNetInfo(tag, msg)

    override fun logPerfTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) =
        slave.logPerfTaggedThrowable(tag, msg, throwable)

    override fun logPerfMsg(msg: String?) = slave.logPerfMsg(msg)

    override fun logEventMsg(msg: String?) = slave.logEventMsg(msg)

    override fun logEventTagged(tag: String?, msg: String?) = slave.logEventTagged(tag, msg)

    override fun logStorageThrowable(tag: String?, msg: String?, throwable: Throwable?) =
        slave.logStorageThrowable(tag, msg, throwable)

    /**
     * Unlike logStorageThrowable above, which also takes a tag, this form takes only msg and
     * throwable.
     */
    override fun logStorageError(msg: String?, throwable: Throwable?) = slave.logStorageError(msg, throwable)

    override fun logStorageMsg(msg: String?) = slave.logStorageMsg(msg)

    override fun logUiThrowable(msg: String?, throwable: Throwable?) = slave.logUiThrowable(msg, throwable)

    override fun logUiMsg(msg: String?) = slave.logUiMsg(msg)

    /**
     * Takes a throwable although it is named Plain; both arguments are passed on as given.
     */
    override fun logInfoPlain(msg: String?, throwable: Throwable?) = slave.logInfoPlain(msg, throwable)

    override fun logPerf(tag: String?, msg: String?) = slave.logPerf(tag, msg)

    override fun logPerfThrowable(msg: String?, throwable: Throwable?) = slave.logPerfThrowable(msg, throwable)

    override fun logVerboseTagged(tag: String?, msg: String?) = slave.logVerboseTagged(tag, msg)

    override fun logWarnPlain(tag: String?, msg: String?) = slave.logWarnPlain(tag, msg)

    override fun logUnknown(msg: String?, throwable: Throwable?) = slave.logUnknown(msg, throwable)

    override fun logInfoPair(tag: String?, msg: String?) = slave.logInfoPair(tag, msg)

    override fun logDebugTagged(tag: String?, msg: String?) = slave.logDebugTagged(tag, msg)

    override fun logErrorMsg(msg: String?) = slave.logErrorMsg(msg)

    override fun logErrorTagged(tag: String?, msg: String?) = slave.logErrorTagged(tag, msg)

    /**
     * A new abstract method in Logger needs a matching forwarding override here, because the class
     * implements each member by hand rather than with Kotlin's by delegation. A method with a
     * default body in Logger would run that body instead of the delegate's.
     */
    override fun logDebugFull(tag: String?, msg: String?, throwable: Throwable?) =
        slave.logDebugFull(tag, msg, throwable)

}
