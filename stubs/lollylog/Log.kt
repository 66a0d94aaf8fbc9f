// Stand-in for the lolly HTTP-DNS SDK's log (the SDK is not part of this project): to android.util.Log.
package lollylog

object Log {
    fun error(tag: String, msg: String, t: Throwable?) {
        android.util.Log.e(tag, msg, t)
    }
}
