/*
 * Callbacks a listener gets as a recording starts, stops, pauses and resumes.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录音状态监听器
 */
interface AudioRecordStateListener {
    fun onAudioRecordStart()

    fun onAudioRecordStop()

    fun onAudioRecordPause()

    fun onAudioRecordResume()
}
