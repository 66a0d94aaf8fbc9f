// Stand-in for the location SDK's thread dispatcher (the SDK is not part of this project): runs
// a task on the dispatcher's thread.
package com.didichuxing.bigdata.dp.locsdk.common.utils

interface IThreadDispatcher {
    fun post(runnable: Runnable)
}
