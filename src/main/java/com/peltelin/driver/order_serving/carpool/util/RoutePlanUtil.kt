/*
 * Requests a carpool route plan for one travel id, checks the reply, stores the route list in a
 * companion-level slot shared by every instance and passes it to a listener. start records the id
 * and listener, then getRouteList shows a loading spinner, arms a timeout on the callback and
 * sends the query. The callback hides the spinner, returns early if the timeout util reports a
 * timeout, then either caches the validated list and notifies the listener or shows a
 * non-cancelable dialog whose retry button reruns the same request.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

/**
 * description: 1、请求拼车路线规划
 * 2、对返回数据进行校验
 */
class RoutePlanUtil {

    /**
     * Receives the list only after a reply passes validateResponse.
     */
    private var mRoutePlanListener: RoutePlanListener? = null

    // 请求路线规划时的 travelId
    private var mTravelId: String? = null

    /**
     * Must run before any request, since getRouteList and the retry dialog read the stored id and
     * listener; an empty travelId ends in a log line with no request and no listener call.
     */
    fun start(context: Activity, travelId: String?, listener: RoutePlanListener?) {
        mTravelId = travelId
        mRoutePlanListener = listener
        getRouteList(context)
    }

    /**
     * 请求拼车路线规划
     */
    private fun getRouteList(ctx: Activity) {
        // A new TimeOutUtil per call gives each retry its own timeout.
        val timeOutUtil = TimeOutUtil()
        if (TextUtil.isEmpty(mTravelId)) {
            BusinessLogger.getInstance().log(TAG, "travelId == null")
            return
        }
        DialogServiceManager.getInstance().showLoading()
        val routePlanResponse = object :
            NetRequestCallback<QueryRoutePlanningResponse> {
            override fun onReceiveResponse(
                id: String?,
                result: QueryRoutePlanningResponse?
            ) {
                DialogServiceManager.getInstance().hideLoading()
                // The spinner is hidden before this check, so a late reply still closes it but is
                // then dropped without caching, notifying or a dialog.
                if (timeOutUtil.isTimeOut()) return
                timeOutUtil.cancel()

                if (!validateResponse(result)) {
                    showFailDialog(ctx)
                    return
                }

                val routeList = result?.data?.routeList
                // Caching happens before notifying, so a listener that calls getCachedRouteList
                // sees the new list.
                setCachedRouteList(routeList)

                // 更新
                mRoutePlanListener?.onRoutePlanReceived(routeList)

                BusinessLogger.getInstance().log(TAG, "routePlan size = ${routeList?.size}")
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                DialogServiceManager.getInstance().hideLoading()
                //拼车路线规划失败
                BusinessLogger.getInstance().log(
                    TAG,
                    "RoutePlanUtil onReceiveError： errno = ${response?.errno}， errmsg = ${response?.errmsg}"
                )
                // The error is logged before the timeout check, so late errors are still recorded.
                if (timeOutUtil.isTimeOut()) return
                timeOutUtil.cancel()
                showFailDialog(ctx)
            }
        }
        timeOutUtil.startTimeOut(routePlanResponse)
        // The !! holds because the empty check above returned on a null id.
        RequestHttpBiz().queryRoutePlan(mTravelId!!, routePlanResponse)

    }

    /**
     * 检验返回的 response
     */
    private fun validateResponse(response: QueryRoutePlanningResponse?): Boolean {
        // Checks run in order: missing or empty list, then a non-zero errno, then order lookup;
        // e.g. errno 0 with an empty list fails at the first check.
        val routeList = response?.data?.routeList
        if (response == null || routeList == null || routeList.isEmpty()) {
            BusinessLogger.getInstance().log(TAG, "onReceiveResponse：routeList is null")
            return false
        }

        if (response.errno != 0) {
            //拼车路线规划失败
            BusinessLogger.getInstance()
                .log(TAG, "onReceiveResponse：errno = ${response.errno}， errmsg = ${response.errmsg}")
            return false
        }

        // Only the first route's oid is looked up in OrderCache.
        if (OrderCache.getInstance().getOrderByOid(routeList.first().oid) == null) {
            BusinessLogger.getInstance().log(TAG, "onReceiveResponse：routeList not same oid")
            return false
        }

        return true
    }

    private fun showFailDialog(ctx: Activity) {
        DialogServiceManager.getInstance().showDialog(
            ctx,
            DialogServiceProvider.DialogInfo.Builder()
                .setTitle(ctx.getString(com.peltelin.driver.R.string.hh_travel_route_plan_fail_dialog_title))
                .setContent(ctx.getString(com.peltelin.driver.R.string.hh_travel_route_plan_fail_dialog_content))
                .setCancelable(false)
                .setButton(
                    DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText(ctx.getString(com.peltelin.driver.R.string.retry))
                        .setDismiss(true).setType(1).build()
                ).build()
        ) { type, _, _ ->
            if (type == 1) {
                // The retry button was built with type 1, so only that button reruns the request
                // with the stored id and listener.
                getRouteList(ctx)
            }
        }
    }

    interface RoutePlanListener {
        fun onRoutePlanReceived(list: List<NRoutePlanData>?)
    }

    companion object {

        const val TAG = "RoutePlanUtil =>"
        /**
         * Starts as an empty list, not null, until the first accepted reply; setCachedRouteList
         * can store null.
         */
        private var mRouteList: List<NRoutePlanData>? = arrayListOf()

        //纯拿数据，不用校验
        @Synchronized
        @JvmStatic
        fun getCachedRouteList(): List<NRoutePlanData>? {
            return mRouteList
        }

        @JvmStatic
        fun setCachedRouteList(routePlanDatas: List<NRoutePlanData>?) {
            mRouteList = routePlanDatas
        }
    }

}
