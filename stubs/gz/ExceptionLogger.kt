// Stand-in for the safety SDK's exception logger (the SDK is not part of this project): to
// android.util.Log.
package gz

import android.util.Log

object ExceptionLogger {
    @JvmStatic
    fun log(throwable: Throwable) {
        Log.e("ExceptionLogger", throwable.toString(), throwable)
    }
}
