// Stand-in for the weak-network SDK's log (the SDK is not part of this project): to android.util.Log.
package teemolog

object Log {
    fun debug(tag: String, msg: String) {
        android.util.Log.d(tag, msg)
    }

    fun error(tag: String, msg: String, t: Throwable?) {
        android.util.Log.e(tag, msg, t)
    }
}
