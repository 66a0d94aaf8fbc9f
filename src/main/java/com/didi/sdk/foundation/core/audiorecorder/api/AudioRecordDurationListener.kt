package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录音时长监听器
 */
interface AudioRecordDurationListener {
    /**
     * 回调录音时长
     *
     * @param duration 录音时长
     */
    fun onDuration(duration: Int)
}
