/*
 * Keeps a recording start from colliding with the onesdk recorder: when that recorder is busy, the
 * start is deferred until it finishes, and both moments are tracked. The whole check runs only
 * when a remote toggle is on.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.Toggle
import com.didi.sdk.business.api.TrackerProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import onesdk.OneSdkAudioRecorder

/**
 * Start录音前，防止录音冲突
 */
object AudioRecordStartChecker {
    /**
     * Returns true only when the start was deferred; false means the caller should start recording
     * now, because the check is off or there is no conflict.
     */
    fun tryStartRecord(type: String): Boolean {
        var delayStartRecord = false

        if (isCheckEnabled()) {
            // onesdk 正在录音时，延迟启动录音：待 onesdk 录音结束后再启动
            if (!AudioRecordService.getInstance().isRecording && OneSdkAudioRecorder.isRecording()) {
                AudioRecorderInitHelper.log("AudioRecordServingCacheManager -> serving not recording && onesdk audio is recording, startRecord delay：$type，wait onesdk audio finish, then start record")
                reportCheck(0)
                delayStartRecord = true
                OneSdkAudioRecorder.runWhenFinished {
                    AudioRecorderInitHelper.log("AudioRecordServingCacheManager -> onesdk audio finished, ready start record")
                    reportCheck(1)
                    // The deferred start goes through the cache manager with the same type, not
                    // back through this checker.
                    AudioRecordServingCacheManager.startRecord(type)
                }
            }
        }

        return delayStartRecord
    }

    fun reportCheck(isFinished: Int) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["voice_collect_finished"] = isFinished //是否完成标志位： 0否1是
        // The status is read when the report is sent, so a report sent from the finished callback
        // shows whether onesdk still reports recording then.
        hashMap["voice_collect_status"] = if (OneSdkAudioRecorder.isRecording()) 1 else 0
        TrackerProvider.instance().track("tech_voice_collect_check", hashMap)
    }

    fun isCheckEnabled(): Boolean {
        // Defaults to false, so the check stays off unless the toggle is explicitly enabled.
        return Toggle.instance()
            .getBoolean("hhdriver_voice_collect_check_logic_control", false)
            .value()
    }
}
