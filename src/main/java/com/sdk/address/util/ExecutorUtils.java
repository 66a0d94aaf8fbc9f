/*
 * Lazily creates and reuses two shared pools: a cached pool for independent background tasks and a
 * one-thread pool that runs tasks one at a time in submission order. Each execute method builds a
 * fresh pool when its field is null, shut down or terminated.
 */
package com.sdk.address.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池构造工具类
 */
public class ExecutorUtils {
    public static volatile ExecutorService cachedExecutor;
    public static volatile ExecutorService singleExecutor;

    public static void executeCached(Runnable runnable) {
        if (cachedExecutor == null || cachedExecutor.isShutdown() || cachedExecutor.isTerminated()) {
            cachedExecutor = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
        }
        cachedExecutor.execute(runnable);
    }

    /**
     * Synchronized on the class, so concurrent callers replace a dead single pool at most once per
     * check.
     */
    public static synchronized void executeSingle(Runnable runnable) {
        if (singleExecutor == null || singleExecutor.isShutdown() || singleExecutor.isTerminated()) {
            singleExecutor = Executors.newFixedThreadPool(1, Executors.defaultThreadFactory());
        }
        singleExecutor.execute(runnable);
    }
}
