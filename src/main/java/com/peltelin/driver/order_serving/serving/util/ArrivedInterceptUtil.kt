/*
 * Runs the arrival check for the order held in OrderCache. applyArrivedAppoint checks the order
 * and asks the server through RequestHttpBiz. On success it passes the returned InterceptModel to
 * interceptArrived. That method builds an InterceptParam and hands it to
 * OnlineStateBusinessService. A callback code of 19 moves the model to its next param and runs the
 * check again.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ActivityTracker
import com.didi.sdk.business.api.AppActivityProvider
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LoadingDialogHelper
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

/**
 * 到达拦截工具
 */
object ArrivedInterceptUtil {

    const val TAG = "ArrivedInterceptUtil -> "

    /**
     * 按当前订单状态执行到达拦截，回调错误码为 19 时更新参数后重新拦截
     */
    @JvmStatic
    fun interceptArrived(model: InterceptModel?): Boolean {
        if (model == null) {
            return false
        }
        val orderInfo = OrderCache.getInstance().getCurrentOrder()
        // Returns whatever intercept returns; a null model or a missing or non-arrivable order
        // gives false with no dialog work.
        return if (orderInfo != null && orderInfo.isArrivable()) {
            var activity = ActivityTracker.getInstance().getTopActivity()
            // Falls back to the provider's current activity when the tracker reports no top
            // activity.
            if (activity == null) {
                activity = AppActivityProvider.getInstance().getCurrentActivity()
            }
            LoadingDialogHelper.getInstance().bindActivity(activity)
            val builder = InterceptParam.Builder()
            // Any code other than 19 ends the chain; each 19 starts a new round with a fresh
            // builder and callback.
            builder.setCallback { _, code, _ ->
                if (code == 19) {
                    model.setCurrentParam(model.getNextParam())
                    interceptArrived(model)
                }
            }
            val param = builder.build(model)
            OnlineStateBusinessService.getInstance().intercept(param)
        } else {
            BusinessLogger.l().info(TAG, "showPickupCommonDialog order status = " + orderInfo?.mStatus)
            false
        }
    }

    /**
     * 申请预约到达，成功后执行到达拦截
     */
    @JvmStatic
    fun applyArrivedAppoint() {
        val orderInfo = OrderCache.getInstance().getCurrentOrder()
        if (TextUtil.isEmpty(orderInfo?.mOrderId)) {
            BusinessLogger.l().info(TAG, "applyArrivedAppoint oid is null")
            return
        }
        // Sends a request only when the order has a non-empty id and is arrivable.
        if (!orderInfo!!.isArrivable()) {
            BusinessLogger.l().info(TAG, "applyArrivedAppoint order status = " + orderInfo.mStatus)
            return
        }
        // Each callback closes the loading dialog first, so it closes on success and on failure.
        LoadingDialogHelper.getInstance().showLoading()
        RequestHttpBiz().applyArrived(orderInfo.mOrderId, object: NetRequestCallback<ApplyArrivedResponse?> {
            override fun onReceiveResponse(s: String?, response: ApplyArrivedResponse?) {
                LoadingDialogHelper.getInstance().dismissLoading()
                // A null response, a missing model or a non-zero errno only toasts errmsg, so no
                // check runs.
                if (response == null || response.getInterceptModel() == null || response.errno != 0) {
                    ToastHelper.getInstance().show(response?.errmsg)
                    return
                }
                interceptArrived(response.getInterceptModel())
            }

            // A network failure is only logged and shows no toast.
            override fun onReceiveError(s: String?, baseNetResponse: BaseNetResponse?) {
                LoadingDialogHelper.getInstance().dismissLoading()
                BusinessLogger.l().info(TAG, "applyArrivedAppoint error = " + baseNetResponse?.errno)
            }
        })
    }
}
