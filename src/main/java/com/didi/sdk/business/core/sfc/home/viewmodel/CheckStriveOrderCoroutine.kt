/*
 * Wraps one strive-order check for oid so callers can run it like a function. The outcome reaches
 * checkResultBlock through CheckStriveOrderCallback, not as a return value.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

class CheckStriveOrderCoroutine(private val oid: String, private val checkResultBlock: (isStriveSuccess: Boolean) -> Unit) {
    suspend operator fun invoke() {
        SFCHomeBiz.checkStriveOrder(oid, CheckStriveOrderCallback(checkResultBlock))
    }
}
