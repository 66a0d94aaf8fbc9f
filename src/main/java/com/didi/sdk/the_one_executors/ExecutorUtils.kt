/*
 * Holds shared constants for the executor package and small extension helpers. Runnables and
 * no-argument lambdas are wrapped as JobRunnable, while Callables and value-returning lambdas are
 * wrapped as JobCall. The numeric helpers return a default whenever a predicate holds for the
 * receiver.
 */
package com.didi.sdk.the_one_executors

import java.util.concurrent.Callable
import executor.JobCall
import executor.JobRunnable

const val TAG = "TheOneExecutors"

const val TRACE_SESSION_ADD = 1
const val TRACE_SESSION_START = 2
const val TRACE_SESSION_END = 3

const val TYPE_CPU = 1
const val TYPE_IO = 2
const val TYPE_BACKUP = 3

fun Runnable.toJob() = JobRunnable(this)

fun (() -> Unit).toJob() = JobRunnable(this)

fun <T> Callable<T>.toCall() = JobCall(this)

fun <T> (() -> T).toCall() = JobCall(this)

/**
 * Only negative values are replaced, so zero passes through: -5 with default 10 gives 10, and 0
 * stays 0.
 */
fun Long.safeNumLargeThan0(default: Long): Long {
    return longIf(pre = { it < 0 }, default = default)
}

fun Int.safeNumLargeThan0(default: Int): Int {
    return intIf(pre = { it < 0 }, default = default)
}

fun Int.intIf(pre: (n: Int) -> Boolean, default: Int): Int {
    return if (pre(this))  default else this
}

fun Long.longIf(pre: (n: Long) -> Boolean, default: Long): Long {
    return if (pre(this)) default else this
}
