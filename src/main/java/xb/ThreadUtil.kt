package xb

import com.didi.sdk.tools.utils.Schedulers
import java.util.concurrent.TimeUnit

/** Runs the hybrid web view's delayed tasks on the main thread, where the web view may be used. */
class ThreadUtil private constructor() {
    fun schedule(task: () -> Unit, delay: Long, unit: TimeUnit) {
        Schedulers.main().postDelayed(task, unit.toMillis(delay))
    }

    companion object {
        @JvmStatic
        val instance = ThreadUtil()
    }
}
