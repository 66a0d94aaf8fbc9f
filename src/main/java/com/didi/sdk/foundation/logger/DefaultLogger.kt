/*
 * Maps the Logger interface onto logging routines inherited from SlaveLogger, turning each public
 * call into one super call with a tag, a message and an optional cause. Overrides that take a tag
 * parameter pass it through unchanged, and the rest substitute DEFAULT_LOG_TAG. Overloads with a
 * Throwable forward it as cause, and the others pass null. Each override has an expression body,
 * so it returns whatever the chosen super routine returns and keeps no state. The super call
 * written in each override decides which routine it reaches; the override's name does not.
 */
package com.didi.sdk.foundation.logger

import androidx.annotation.RestrictTo

/**
 * SDK内部使用的Logger实现
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class DefaultLogger : SlaveLogger(), Logger {

    /**
     * verboseTagged reaches debugImpl, while verboseTaggedPlain further down reaches verboseImpl,
     * so pick by the routine you need.
     */
    override fun verboseTagged(tag: String?, msg: String?) =
        super.debugImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    /**
     * Routed to printImpl with DEFAULT_LOG_TAG; a null msg is forwarded as is, with no check here.
     */
    override fun warnDefault(msg: String?) =
        super.printImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    /**
     * For example, debugDefault("x") becomes debugImpl("default", "x", null).
     */
    override fun debugDefault(msg: String?) =
        super.debugImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    override fun logTagged(tag: String?, msg: String?) =
        super.logImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    /**
     * e travels as cause to noticeImpl, so passing null gives the same call as noticeDefaultPlain.
     */
    override fun errorDefaultWithCause(msg: String?, e: Throwable?) =
        super.noticeImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    /**
     * Uses debugTaggedImpl although the caller supplies no tag; the tag argument is the constant.
     */
    override fun infoDefault(msg: String?) =
        super.debugTaggedImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    /**
     * errorDefault and errorDefaultWithThrowable share errorImpl and differ only in whether cause
     * is null.
     */
    override fun errorDefault(msg: String?) =
        super.errorImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    override fun fatalDefault(msg: String?) =
        super.fatalImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    /**
     * Routed to printPlainImpl, the routine printDefault and printPlain also use.
     */
    override fun assertDefaultWithCause(msg: String?, e: Throwable?) =
        super.printPlainImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    override fun assertDefault(msg: String?) =
        super.assertImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    /**
     * errorDefaultWithThrowable(msg, null) makes the same call as errorDefault(msg).
     */
    override fun errorDefaultWithThrowable(msg: String?, e: Throwable?) =
        super.errorImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    override fun infoTagged(tag: String?, msg: String?) =
        super.infoImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    override fun traceDefault(msg: String?) =
        super.traceImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    /**
     * Keeps logImpl, whereas logDefaultWithCause further down reaches warnImpl, so the two
     * Throwable overloads of log have different targets.
     */
    override fun logDefaultWithThrowable(msg: String?, e: Throwable?) =
        super.logImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    /**
     * Reaches emergencyImpl, while emergencyDefault reaches noticeTaggedImpl.
     */
    override fun emergencyDefaultPlain(msg: String?) =
        super.emergencyImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    override fun verboseDefaultWithCause(msg: String?, e: Throwable?) =
        super.verboseImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    override fun traceDefaultWithCause(msg: String?, e: Throwable?) =
        super.traceImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    /**
     * Reaches infoImpl, the routine infoTagged and informDefaultWithCause also use.
     */
    override fun noticeDefault(msg: String?) =
        super.infoImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    override fun wtfDefaultWithCause(msg: String?, e: Throwable?) =
        super.wtfImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    /**
     * Has no tag parameter, so DEFAULT_LOG_TAG is what warnTaggedImpl receives.
     */
    override fun warnTaggedDefault(msg: String?) =
        super.warnTaggedImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    override fun verboseTaggedPlain(tag: String?, msg: String?) =
        super.verboseImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    /**
     * The caller's tag reaches traceImpl, the routine traceDefault uses.
     */
    override fun noticeTagged(tag: String?, msg: String?) =
        super.traceImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    override fun debugDefaultWithCause(msg: String?, e: Throwable?) =
        super.debugTaggedImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    override fun warnDefaultPlain(msg: String?) =
        super.warnImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    override fun logDefault(msg: String?) =
        super.logImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    /**
     * Keeps emergencyImpl with e as cause, while emergencyDefaultWithCause reaches debugImpl.
     */
    override fun emergencyDefaultWithThrowable(msg: String?, e: Throwable?) =
        super.emergencyImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    override fun assertTagged(tag: String?, msg: String?) =
        super.assertImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    override fun verboseDefault(msg: String?) =
        super.verboseImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    override fun informDefaultWithThrowable(msg: String?, e: Throwable?) =
        super.informImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    override fun emergencyTagged(tag: String?, msg: String?) =
        super.emergencyImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    override fun warnTagged(tag: String?, msg: String?) =
        super.warnImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    /**
     * Forwards the message and e to assertImpl.
     */
    override fun warnDefaultWithCause(msg: String?, e: Throwable?) =
        super.assertImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    override fun fatalDefaultWithCause(msg: String?, e: Throwable?) =
        super.fatalImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    /**
     * noticeTaggedPlain reaches the same noticeTaggedImpl, with a caller tag and a null cause.
     */
    override fun noticeDefaultWithThrowable(msg: String?, e: Throwable?) =
        super.noticeTaggedImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    override fun wtfDefault(msg: String?) =
        super.wtfImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    override fun noticeTaggedPlain(tag: String?, msg: String?) =
        super.noticeTaggedImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    override fun fatalTagged(tag: String?, msg: String?) =
        super.fatalImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    override fun wtfTagged(tag: String?, msg: String?) =
        super.wtfImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    override fun informDefault(msg: String?) =
        super.informImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    /**
     * printDefault, printPlain and assertDefaultWithCause all end in printPlainImpl.
     */
    override fun printDefault(msg: String?) =
        super.printPlainImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    override fun printPlain(tag: String?, msg: String?) =
        super.printPlainImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    /**
     * Unlike logDefault and logDefaultWithThrowable, this overload ends in warnImpl.
     */
    override fun logDefaultWithCause(msg: String?, e: Throwable?) =
        super.warnImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    override fun noticeDefaultPlain(msg: String?) =
        super.noticeImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    /**
     * Takes no tag, so its entries carry DEFAULT_LOG_TAG with e as cause.
     */
    override fun logTaggedWithCause(msg: String?, e: Throwable?) =
        super.warnTaggedImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    /**
     * Reaches noticeTaggedImpl, not emergencyImpl.
     */
    override fun emergencyDefault(msg: String?) =
        super.noticeTaggedImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = null
        )

    /**
     * informTagged reaches noticeImpl, while informDefault reaches informImpl.
     */
    override fun informTagged(tag: String?, msg: String?) =
        super.noticeImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    override fun printTagged(tag: String?, msg: String?) =
        super.printImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    /**
     * Same printImpl target as warnDefault, with e added as cause.
     */
    override fun printDefaultWithCause(msg: String?, e: Throwable?) =
        super.printImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    /**
     * traceTagged reaches informImpl, not traceImpl.
     */
    override fun traceTagged(tag: String?, msg: String?) =
        super.informImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    override fun warnTaggedPlain(tag: String?, msg: String?) =
        super.warnTaggedImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    /**
     * The cause travels to debugImpl under the fixed tag.
     */
    override fun emergencyDefaultWithCause(msg: String?, e: Throwable?) =
        super.debugImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )

    override fun debugTagged(tag: String?, msg: String?) =
        super.debugTaggedImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    override fun errorTagged(tag: String?, msg: String?) =
        super.errorImpl(
            tag = tag,
            msg = msg,
            cause = null
        )

    /**
     * Uses infoImpl, so a Throwable sent here reaches a different routine than
     * informDefaultWithThrowable.
     */
    override fun informDefaultWithCause(msg: String?, e: Throwable?) =
        super.infoImpl(
            tag = DEFAULT_LOG_TAG,
            msg = msg,
            cause = e
        )
}
