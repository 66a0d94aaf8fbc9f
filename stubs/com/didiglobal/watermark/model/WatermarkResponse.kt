// Stand-in for the watermark SDK's server answer (the SDK is not part of this project): the short
// code the watermark shows.
package com.didiglobal.watermark.model

class WatermarkResponse(private val data: Data?) {
    fun data() = data

    class Data(private val shortCode: String?) {
        fun shortCode() = shortCode
    }
}
