package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Sticky 录音状态监听器
 */
interface StickyAudioRecordStateListener : AudioRecordStateListener {

}
