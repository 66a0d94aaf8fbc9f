package logging

import android.util.Log
import com.didi.sdk.the_one_executors.TAG

/** Log of the executors (thread pools and their jobs). */
object ExecutorsLogger {
    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
