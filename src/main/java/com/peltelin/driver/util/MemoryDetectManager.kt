/*
 * Repeatedly reports memory figures and the current activity's class name to the tracker, on a
 * countdown whose length comes from a remote toggle. start cancels any running timer, then arms a
 * new one if the toggle is on and the interval is positive. When that timer finishes, it reports
 * and calls start again, so the loop runs until stopTimer.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.Toggle
import com.didi.sdk.business.api.TrackerProvider
import com.didi.sdk.tools.utils.CountTimer

object MemoryDetectManager {

    private val mApolloToggle by lazy {
        Toggle.instance().get("hhdriver_memory_detect_toggle")
    }

    /**
     * Read once on first use, with a default of 60 seconds, so later changes to the interval are
     * not picked up.
     */
    private val mIntervalTime by lazy {
        mApolloToggle.experiment.getInt("polling_interval_time", 60)
    }

    private var mTimer: CountTimer? = null

    @JvmStatic
    fun start() {
        stopTimer()
        if (mApolloToggle.isEnabled && mIntervalTime > 0) {
            mTimer = object : CountTimer(mIntervalTime * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    reportMemoryState()
                    // restarts this timer for the next polling round
                    start()
                }
            }
            mTimer?.start()
        }
    }

    @JvmStatic
    fun stopTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    private fun reportMemoryState() {
        val paramMap = HashMap<String, Any?>()
        // Consumed memory is divided by 1024, while available and total memory are divided by
        // 1024*1024.
        paramMap["consume_mem"] = MemoryInfo.consumeMem() / 1024.0
        paramMap["avail_mem"] = MemoryInfo.availMem() / (1024.0 * 1024)
        paramMap["total_mem"] = MemoryInfo.totalMem() / (1024.0 * 1024)

        paramMap["current_page_name"] = ActivityStack.instance().currentActivity()?.javaClass?.canonicalName
        TrackerProvider.instance().track("tech_hh_app_memory_state_bt", paramMap)
    }
}
