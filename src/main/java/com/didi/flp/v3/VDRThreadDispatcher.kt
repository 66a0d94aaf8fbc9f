/*
 * Lazily builds three shared thread dispatchers for the keys FLP_V3, VDR and DownEph. Each one
 * reuses the dispatcher that DLocationThreadDispatcherManager already holds under its key, or
 * creates one. The lookup and the create both run while the manager's write lock is held. The
 * finally block releases the lock even if creation or the cast throws. After that, each dispatcher
 * gets an uncaught-exception handler that logs the throwable and reports its stack trace to
 * ErrorTracker under its own tag.
 */
package com.didi.flp.v3

import android.util.Log
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcherManager
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher

val flpWorkThreadDispatcher: IThreadDispatcher by lazy {
    val dispatcherManager = DLocationThreadDispatcherManager
    // 在写锁内查找或创建分发器
    dispatcherManager.lock.writeLock().lock()
    try {
        // If a dispatcher of another type is registered under this key, the safe cast fails and a
        // new one is created; that result is cast without a check and throws ClassCastException if
        // it has the wrong type.
        val dispatcher = dispatcherManager.getDispatcher("FLP_V3") as? DLocationThreadDispatcher
                ?: dispatcherManager.createDispatcher("FLP_V3") as DLocationThreadDispatcher
        dispatcher
    } finally {
        dispatcherManager.lock.writeLock().unlock()
    }.apply {
        // This runs after the lock has been released.
        setUncaughtExceptionHandler { _, throwable ->
            LogHelper.logThrowable(throwable)
            errortrack.ErrorTracker.trackError("flp_v3_work_thread", Log.getStackTraceString(throwable))
        }
    }
}

/**
 * Same pattern as flpWorkThreadDispatcher, for the key VDR, with errors reported as
 * eskf_work_thread.
 */
val eskfWorkThreadDispatcher: IThreadDispatcher by lazy {
    val dispatcherManager = DLocationThreadDispatcherManager
    // 在写锁内查找或创建分发器
    dispatcherManager.lock.writeLock().lock()
    try {
        val dispatcher = dispatcherManager.getDispatcher("VDR") as? DLocationThreadDispatcher
                ?: dispatcherManager.createDispatcher("VDR") as DLocationThreadDispatcher
        dispatcher
    } finally {
        dispatcherManager.lock.writeLock().unlock()
    }.apply {
        setUncaughtExceptionHandler { _, throwable ->
            LogHelper.logThrowable(throwable)
            errortrack.ErrorTracker.trackError("eskf_work_thread", Log.getStackTraceString(throwable))
        }
    }
}

/**
 * Same pattern, for the key DownEph, which is also the error-tracking tag.
 */
val downWorkThreadDispatcher: IThreadDispatcher by lazy {
    val dispatcherManager = DLocationThreadDispatcherManager
    // 在写锁内查找或创建分发器
    dispatcherManager.lock.writeLock().lock()
    try {
        val dispatcher = dispatcherManager.getDispatcher("DownEph") as? DLocationThreadDispatcher
                ?: dispatcherManager.createDispatcher("DownEph") as DLocationThreadDispatcher
        dispatcher
    } finally {
        dispatcherManager.lock.writeLock().unlock()
    }.apply {
        setUncaughtExceptionHandler { _, throwable ->
            LogHelper.logThrowable(throwable)
            errortrack.ErrorTracker.trackError("DownEph", Log.getStackTraceString(throwable))
        }
    }
}
