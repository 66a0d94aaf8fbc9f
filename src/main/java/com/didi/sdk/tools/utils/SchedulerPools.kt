package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** The shared executors behind the extension functions of Schedulers.kt, each made on first use. */
class Schedulers {
    companion object {
        private val io: ExecutorService by lazy { Executors.newCachedThreadPool() }
        private val single: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
        private val computation: ExecutorService by lazy {
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
        }
        private val scheduled: ScheduledExecutorService by lazy { Executors.newScheduledThreadPool(1) }
        private val main: Handler by lazy { Handler(Looper.getMainLooper()) }

        /** For blocking work such as file and network access. */
        @JvmStatic fun io(): ExecutorService = io

        /** Runs its jobs one after another in order. */
        @JvmStatic fun single(): ExecutorService = single

        /** For CPU work, one thread per processor. */
        @JvmStatic fun computation(): ExecutorService = computation

        @JvmStatic fun scheduled(): ScheduledExecutorService = scheduled

        /** Posts to the main (UI) thread. */
        @JvmStatic fun main(): Handler = main

        /** Runs action on the main thread: at once when called there, else posted to it. */
        @JvmStatic fun runOnMain(action: () -> Unit) = ThreadUtils.runOnUiThread(action)

        /** Runs action on the io pool. */
        @JvmStatic fun runInBackground(action: () -> Unit) = io.execute(action)
    }
}
