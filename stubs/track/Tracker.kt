// Stand-in for the state-detection module's tracking SDK (not part of this project): hands each
// show and click report to android.util.Log.
package track

import android.util.Log

object Tracker {
    @JvmStatic
    fun reportShow(type: Int, id: String?) = Log.i("Tracker", "show type=$type id=$id")

    @JvmStatic
    fun reportClick(type: Int, id: String?, url: String) = Log.i("Tracker", "click type=$type id=$id url=$url")
}
