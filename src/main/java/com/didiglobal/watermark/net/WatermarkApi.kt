/*
 * Declares one Retrofit request that sends a WatermarkRequest to the fixed path and returns a Call
 * yielding WatermarkResponse; callers execute or enqueue it.
 */
package com.didiglobal.watermark.net

import com.didiglobal.watermark.model.WatermarkRequest
import com.didiglobal.watermark.model.WatermarkResponse
import retrofit2.Call
import rj0.hundrednineaamleh_2
import rj0.hundredninemiyocg_2
import rj0.hundrednineuupbw_2

interface WatermarkApi {

    @hundrednineaamleh_2("Content-Type: application/json")
    @hundrednineuupbw_2("/ssp/guard/driver/getWatermarkImage")
    fun getWatermarkImage(@hundredninemiyocg_2 request: WatermarkRequest): Call<WatermarkResponse>
}
