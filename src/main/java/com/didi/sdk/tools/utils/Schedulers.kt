package com.didi.sdk.tools.utils

import androidx.annotation.MainThread
import androidx.core.os.HandlerCompat
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * A null receiver is skipped and the call returns null. The other nullable Runnable helpers here
 * follow the same rule.
 */
fun Runnable?.executeIo() = this?.let { Schedulers.io().execute(it) }

fun (() -> Unit).executeOnIo() = Schedulers.io().execute(this)

fun Runnable?.submitIo() = this?.let { Schedulers.io().submit(it) }

fun <T> Callable<T>?.submitIoCallable() = this?.let { Schedulers.io().submit(it) }

fun Runnable?.executeOnSingle() = this?.let { Schedulers.single().execute(it) }

fun (() -> Unit).executeOnSingleFunction() =
    Schedulers.single().execute(this)

fun <T> Callable<T>?.submitSingleCallable() = this?.let {
    Schedulers.single().submit(it)
}

fun (() -> Unit).submitSingleFunction() =
    Schedulers.single().submit(Runnable(this))

fun Runnable?.submitSingleRunnable() = this?.let {
    Schedulers.single().submit(it)
}

fun (() -> Unit).executeComputation() =
    Schedulers.computation().execute(this)

fun Runnable?.executeComputationRunnable() = this?.let { Schedulers.computation().execute(it) }

fun Runnable?.submitComputation() =
    this?.let { Schedulers.computation().submit(it) }

fun <T> Callable<T>?.submitComputationCallable() =
    this?.let { Schedulers.computation().submit(it) }

fun (() -> Unit).submitComputationFunction() =
    Schedulers.computation().submit(Runnable(this))

@MainThread
@JvmOverloads
fun (() -> Unit).postFunctionToMain(delay: Long? = 0) =
        HandlerCompat.postDelayed(Schedulers.main(), this, this, delay ?: 0L)

@MainThread
@JvmOverloads
fun (() -> Unit).repostFunctionDelayed(delay: Long? = 0) =
        run { removeFromMain(); postFunctionToMain(delay) }

/**
 * A null delay is treated the same as zero.
 */
@MainThread
@JvmOverloads
fun Runnable?.postDelayed(
        delay: Long? = 0
) = this?.let { Schedulers.main().postDelayed(it, delay ?: 0L) }

/**
 * Removes any pending post of this runnable before posting it again.
 */
@MainThread
@JvmOverloads
fun Runnable?.repostDelayed(delay: Long? = 0): Boolean? =
        this?.let {
            // Removing first keeps at most one pending post, so calling this again before it runs
            // pushes the run back: it fires once, delay after the last call.
            Schedulers.main().removeCallbacks(it)
            Schedulers.main().postDelayed(it, delay ?: 0L)
        }

@MainThread
fun (() -> Unit).removeFromMain() {
    Schedulers.main().removeCallbacksAndMessages(this)
}

@MainThread
fun Runnable?.removeRunnableFromMain() = this?.let {
    Schedulers.main().removeCallbacks(it)
}

fun (() -> Unit).submitIoFunction() =
    Schedulers.io().submit(Runnable(this))

/**
 * Schedule a function call to execute periodically with the specified interval.
 */
fun (() -> Unit)?.scheduleAtFixedRateFunction(
        initialDelayInMillis: Long,
        periodInMillis: Long
) = this?.let { Schedulers.scheduled().scheduleAtFixedRate(
        Runnable(it),
        initialDelayInMillis,
        periodInMillis,
        TimeUnit.MILLISECONDS
) }

/**
 * Schedule a function call to execute periodically with the specified interval.
 */
fun Runnable?.scheduleAtFixedRate(
        initialDelayInMillis: Long,
        periodInMillis: Long
) = this?.let {
    // Fixed rate: with initial delay 100 and period 1000, runs aim at 100, 1100 and 2100 ms. A run
    // that overruns makes the next one start late, runs never overlap, and a thrown exception
    // stops all later runs.
    Schedulers.scheduled().scheduleAtFixedRate(
            it,
            initialDelayInMillis,
            periodInMillis,
            TimeUnit.MILLISECONDS)
}

/**
 * Schedule a function call to execute periodically with a constant delay between each execution.
 */
fun (() -> Unit)?.scheduleFixedDelayFunction(
        initialDelayInMillis: Long,
        delayInMillis: Long
) = this?.let { Schedulers.scheduled().scheduleWithFixedDelay(
        Runnable(it),
        initialDelayInMillis,
        delayInMillis,
        TimeUnit.MILLISECONDS
) }

/**
 * Schedule a function call to execute periodically with a constant delay between each execution.
 */
fun Runnable?.scheduleFixedDelay(
        initialDelayInMillis: Long,
        delayInMillis: Long
) = this?.let {
    // The delay counts from the end of each run, so a run taking 300 ms with delay 1000 starts the
    // next 1300 ms after the previous one started. A thrown exception stops later runs.
    Schedulers.scheduled().scheduleWithFixedDelay(
            it,
            initialDelayInMillis,
            delayInMillis,
            TimeUnit.MILLISECONDS
    )
}

/**
 * Schedule a function call to execute after a delay.
 */
fun (() -> Unit)?.scheduleDelayedFunction(
        delayInMillis: Long
) = this?.let { Schedulers.scheduled().schedule(
        Runnable(it),
        delayInMillis,
        TimeUnit.MILLISECONDS
) }

/**
 * Schedule a function call to execute after a specified delay.
 */
fun <V> Callable<V>?.scheduleDelayedCallable(delayInMillis: Long) =
        Schedulers.scheduled().schedule(this, delayInMillis, TimeUnit.MILLISECONDS)

/**
 * Schedule a function call to execute after a specified delay.
 */
fun Runnable?.scheduleDelayed(delayInMillis: Long) =
        this?.let { Schedulers.scheduled().schedule(it, delayInMillis, TimeUnit.MILLISECONDS) }
