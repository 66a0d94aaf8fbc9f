/*
 * Settles the payment with no outside step: pay only signals completion to the registered
 * callback, and both eligibility checks accept every input.
 */
package com.kf.universal.pay.sdk.method.balance

import android.content.Context

import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

class BalanceMethod(context: Context) : PayMethod(context) {

    override fun <T> isSupported(priceUnit: T): Boolean {
        return true
    }

    override fun <T> isAvailable(data: T): Boolean {
        return true
    }

    override fun methodCode(): Int = 126

    override fun priority(): Int = 0

    override fun pay(payParam: PrepayInfo?) {
        mCallBack?.onComplete()
    }
}
