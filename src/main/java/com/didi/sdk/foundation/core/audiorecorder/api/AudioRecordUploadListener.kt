package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录音上传监听器
 */
interface AudioRecordUploadListener
