/*
 * Runs an installment payment through an external pay task. pay parses order fields from a JSON
 * string in the prepay info. It builds launch parameters from those fields, the token returned by
 * getExtraParams and fixed tracking values, then starts the task on the context, which must be an
 * Activity. An anonymous callback maps the task's failure, cancel and success outcomes onto
 * mCallBack and onThirdPayResult. A parse failure takes the same failure path before any task
 * starts.
 */
package com.kf.universal.pay.sdk.method.finmonthpay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.didi.sdk.util.ToastHelper
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo
import com.kf.universal.pay.sdk.model.ThirdPayResult
import com.xiaojukeji.finance.hebe.HebePayKfParams
import com.xiaojukeji.finance.hebe.HebeTask
import com.xiaojukeji.finance.hebe.IHebeCallBack
import org.json.JSONException
import org.json.JSONObject

class MonthPayMethod(private val context: Context) : PayMethod(context) {

    override fun <T> isSupported(`object`: T): Boolean {
        return true
    }

    override fun <T> isAvailable(data: T): Boolean {
        return true
    }

    override fun methodCode(): Int = 308
    override fun priority(): Int = 0

    override fun pay(payParam: PrepayInfo) {
        // These are declared outside the try so the values parsed inside it stay usable
        // afterwards; each is assigned once on the path that reaches the builder.
        val orderId: String
        var bizInfo: String
        val actualAmount: Long
        var contractInfo: String
        try {
            // Malformed JSON reports a pay failure and returns.
            // Missing keys fall back to "" or 0 through the opt calls.
            val jsonObject = JSONObject(payParam.monthPayParams?.getParams())
            orderId = jsonObject.optString("orderId")
            bizInfo = jsonObject.optString("bizInfo")
            actualAmount = jsonObject.optLong("actualAmount")
            contractInfo = jsonObject.optString("contractInfo")
        } catch (e: JSONException) {
            e.printStackTrace()
            notifyCallbackOnMain()
            onThirdPayResult(ThirdPayResult.PAY_FAIL)
            return
        }
        val orderInfo = getExtraParams()
        val extraParams = orderInfo?.token
        val builder = HebePayKfParams.Builder(extraParams, orderId, bizInfo, actualAmount)
        builder.setUtmSource("pigApp")   // 请传“pigApp”
        builder.setUtmMedium("pigPay")   // 请传“pigPay”
        builder.setUtmCampaign("checkstand")  // 请传“checkstand”
        builder.setUtmContent("addNewCard")  // 请传“addNewCard”
        builder.setChannelId("YOUR_CHANNEL_ID")  // 渠道号
        builder.setContractInfo(contractInfo) // 合同信息
        val payParams = builder.build()
        // The cast throws ClassCastException if this method was built with a context that is not
        // an Activity.
        HebeTask.getInstance().startPay(context as Activity, payParams, object : IHebeCallBack.PayCallBack {
            // onFailure is posted, so it runs on the main thread after the result has already been
            // recorded; only the first message, if any, becomes a toast.
            override fun onFailed(vararg msg: String) {
                notifyCallbackOnMain()
                onThirdPayResult(ThirdPayResult.PAY_FAIL)
                if (msg.isNotEmpty()) {
                    ToastHelper.showToast(context, msg[0])
                }
            }

            //支付取消
            override fun onCancel() {
                // Cancel reaches only onThirdPayResult; mCallBack gets no call on this path.
                onThirdPayResult(ThirdPayResult.PAY_CANCEL)
            }

            // Completion is signalled directly on the calling thread, unlike the posted failure
            // path.
            override fun onSuccess() {
                mCallBack?.onComplete()
                onThirdPayResult(ThirdPayResult.PAY_SUCCESS)

            }
        })
    }

    /**
     * Main线程回调支付结果
     */
    private fun notifyCallbackOnMain() {
        // The failure callback runs on the main thread whatever thread the caller is on, once the
        // main thread's current task finishes.
        Handler(Looper.getMainLooper()).post { mCallBack?.onFailure() }
    }
}
