// Stand-in for the state-detection module's row tracker (not part of this project): hands each
// show and click report to android.util.Log under "StateDetectTracker".
package hl

import android.util.Log

object Tracker {
    @JvmStatic
    fun trackShow(type: Int, index: Int) = Log.i("StateDetectTracker", "show type=$type index=$index")

    @JvmStatic
    fun trackClick(type: Int, index: Int, text: String) = Log.i("StateDetectTracker", "click type=$type index=$index text=$text")
}
