// Stand-in for the video cache's log utility (its logging SDK is not part of this project):
// hands every line to android.util.Log under the given tag.
package zd0

import android.util.Log

object LogUtil {
    @JvmStatic
    fun debug(tag: String, msg: String) = Log.d(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String) = Log.i(tag, msg)

    @JvmStatic
    fun warn(tag: String, msg: String) = Log.w(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String) = Log.e(tag, msg)
}
