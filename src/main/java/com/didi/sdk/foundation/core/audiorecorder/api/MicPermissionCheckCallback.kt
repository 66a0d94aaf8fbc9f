/*
 * Hears the result of a microphone permission check through onGranted or onDenied.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 麦克风权限检查结果回调
 */
interface MicPermissionCheckCallback {
    fun onGranted()

    fun onDenied()
}
