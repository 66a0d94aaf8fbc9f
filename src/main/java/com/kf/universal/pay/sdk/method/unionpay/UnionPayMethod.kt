/*
 * Hands the payment to a transparent activity. pay first registers a class-level result callback
 * on that activity, then starts it with the order info string taken from the prepay info. The
 * callback turns the returned status string into completion or an error code for mCallBack.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.content.Context
import android.content.Intent

import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

class UnionPayMethod<T : PrepayInfo>(context: Context): PayMethod(context) {
    override fun <T> isSupported(priceUnit: T): Boolean {
        return true
    }

    override fun <T> isAvailable(data: T): Boolean {
        return true
    }

    override fun methodCode(): Int = 209

    override fun priority(): Int = 0

    // error code 1 on cancel, 5 on any other non-success result
    private val upCallback = IUPPayCallBack { s ->
        var innerErrnom = 5
        val msg = ""
        when (s) {
            "success" -> {
                mCallBack?.onComplete()
                return@IUPPayCallBack
            }
            "cancel" -> {
                innerErrnom = 1
            }
        }
        mCallBack?.onError(innerErrnom, msg)
    }

    override fun pay(payParam: PrepayInfo) {
        // The callback is set before startActivity so the activity already has it when it reports
        // a result.
        UnionPayTransparentActivity.setPayCallback(upCallback)
        val orderInfo = payParam.unionPayParams?.getOrderInfo()
        val intent = Intent(mContext, UnionPayTransparentActivity::class.java)
        intent.putExtra("orderInfo", orderInfo)
        mContext.startActivity(intent)
    }
}
