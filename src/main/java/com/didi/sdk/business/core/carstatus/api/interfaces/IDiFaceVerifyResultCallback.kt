package com.didi.sdk.business.core.carstatus.api.interfaces

/**
 * DiFace人脸识别结果回调
 */
interface IDiFaceVerifyResultCallback {
    /**
     * DiFace人脸识别结果回调
     * @param success
     */
    fun onResult(success: Boolean)
}
