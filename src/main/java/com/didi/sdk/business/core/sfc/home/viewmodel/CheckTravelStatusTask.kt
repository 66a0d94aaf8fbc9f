/*
 * Holds a travel id and result block, then sends a status check whose outcome reaches block
 * through CheckTravelStatusCallback.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

class CheckTravelStatusTask(private val travelId: String, private val block: (Boolean, Int?, String?) -> Unit) {

    suspend fun run() {
        SFCHomeBiz.checkTravelStatus(travelId, CheckTravelStatusCallback(block))
    }
}
