package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.Looper

/**
 * Created on first access and tied to the main looper, so it can be built from any thread and
 * always posts to the main thread.
 */
val mainThread: Handler by lazy { Handler(Looper.getMainLooper()) }


/** Posts [block] to this dispatcher and runs it there with the dispatcher as receiver. */
inline fun IThreadDispatcher.runDsl(crossinline block: IThreadDispatcher.() -> Unit) {
    this.post(Runnable {
        block(this)
    })
}

/** Runs [block] right away with this dispatcher as receiver and returns the dispatcher. */
inline fun IThreadDispatcher.dsl(crossinline block: IThreadDispatcher.() -> Unit): IThreadDispatcher {
    block(this)
    return this
}
