/*
 * Sends order-list fetches and order grabs for an instant order list, reporting results through an
 * OrderListCallback. Each request method records a scene, wraps it with an operation type in a
 * SelectorRequest, and asks cancelFetchIfNeeded whether to go ahead; that check tells the callback
 * the request started, was canceled or hit a network error. Only one fetch can be pending:
 * mRequestTag stays non-null until the shared FetchDataListener clears it on the main thread or
 * release cancels it. Grabbing is handed to OrderStriver, and fetches are refused while it is
 * striving.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.orderselector.constants.ErrorCode
import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.constants.RequestScene
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.core.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.core.orderselector.view.OrderListCallback
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.util.NetworkUtil
import orderapi.InstantOrderApi
import orderapi.OrderStriver
import orderrequest.OrderFetchParams
import app.orderselector.params.SelectorRequest

/**
 * 即刻接单-接单列表
 */
class InstantOrderRequestManager @JvmOverloads constructor(
    private val api: InstantOrderApi = InstantOrderApi(OrderTabType.HH_SELECTOR),
    private val fetchLifecycleOwner: () -> LifecycleOwner?,
    private val fetchTouchEvent:() -> OrderFetchParams,
    private val fetchSortTYpe:()->Int,
    private val fetchDataCallback:  OrderListCallback<InstantOrderListResponse.OrderInfo>,
    private val grabOrderCallback: OrderStriver.GrabOrderCallback
) {


    companion object{
        private const val TAG = "InstantOrderRequestManager -> "
    }

    /**
     * Handle returned by the api for the pending fetch. Non-null means a fetch is in flight, so
     * cancelFetchIfNeeded rejects any new request until the listener or release sets it back to
     * null.
     */
    private var mRequestTag: Any? = null

    /**
     * One striver is shared by grabOrder, isStriving and release, and its striving state also
     * blocks list fetches.
     */
    private var mOrderStriver = OrderStriver(grabOrderCallback)

    /**
    * 后台请求的数据回调
    * */
    private var mRequestListener = FetchDataListener(fetchDataCallback){
        // Runs on the main thread before the result is passed on, so code in the callback can
        // start the next fetch at once without being rejected as a duplicate.
        mRequestTag = null
    }

    // 最近一次的请求场景
    private var mLatestRequestScene = RequestScene.FIRST_IN

    fun requestOnFirstIn(securityReportInfo: OrderFetchParams? = null) {
        // 更新请求场景
        mLatestRequestScene = RequestScene.FIRST_IN
        val request = SelectorRequest(mLatestRequestScene, OperationType.FIRST_IN)
        // 重复请求校验
        if (cancelFetchIfNeeded(request)) {
            return
        }
        BusinessLogger.getInstance().info(TAG,"requestOnFirstIn2  ${request.requestScene()}")
        // The same listener object is reused for every fetch. Setting reqEnv right before the call
        // ties the response to this request, which holds because a second fetch cannot start while
        // this one is pending.
        mRequestTag = api.fetchOnFirstIn(request.requestScene(), securityReportInfo, mRequestListener.apply {
            reqEnv = request
        })

    }

    /**
     * The scene is set before the duplicate check, so even a rejected call changes which branch
     * requestOnRefresh takes later.
     */
    fun requestOnPullToRefresh(securityReportInfo: OrderFetchParams? = null) {
        // 更新请求场景
        mLatestRequestScene = RequestScene.REFRESH_MANUAL
        val request = SelectorRequest(mLatestRequestScene, OperationType.PULL_TO_REFRESH)
        // 重复请求校验
        if (cancelFetchIfNeeded(request)) {
            return
        }
        BusinessLogger.getInstance().info(TAG,"requestOnPullToRefresh2  ${request.requestScene()}")
        // When no params are passed, fresh ones come from fetchTouchEvent and are marked with
        // triggerType 1.
        requestTag@ mRequestTag = api.fetchOnPullToRefresh(request.requestScene(),fetchSortTYpe(), securityReportInfo ?: fetchTouchEvent().apply {
            triggerType = 1
        }, mRequestListener.apply {
            reqEnv = request
        })
    }

    fun requestOnAutoRefresh() {
        // 更新请求场景
        mLatestRequestScene = RequestScene.REFRESH_AUTO
        val request = SelectorRequest(mLatestRequestScene, OperationType.AUTO_REFRESH)
        // 重复请求校验
        if (cancelFetchIfNeeded(request)) {
            return
        }
        BusinessLogger.getInstance().info(TAG,"requestOnAutoRefresh2  ${request.requestScene()}")
        mRequestTag = api.fetchOnAutoRefresh(request.requestScene(),fetchSortTYpe(), mRequestListener.apply {
            reqEnv = request
        }

        )
    }

    fun requestOnRefresh(isTigerByPullRefresh: Boolean = false) {
        // The branch depends on the last scene. FIRST_IN repeats the first-in fetch, and any other
        // scene goes through pull-to-refresh. For example, after requestOnAutoRefresh the scene is
        // REFRESH_AUTO, so requestOnRefresh(true) calls requestOnPullToRefresh with triggerType 1,
        // while requestOnRefresh() would use triggerType 2.
        when(mLatestRequestScene){
            RequestScene.FIRST_IN -> {
                val duration = fetchTouchEvent()
                duration.triggerType = if (isTigerByPullRefresh) 1 else 2
                requestOnFirstIn(duration)
            }
            else->{
                val duration = fetchTouchEvent()
                duration.triggerType = if (isTigerByPullRefresh) 1 else 2
                requestOnPullToRefresh(duration)
            }
        }

    }

    fun requestOnSortTypeChanged(sortType:Int) {
        // 更新请求场景
        mLatestRequestScene = RequestScene.REFRESH_MANUAL
        val request = SelectorRequest(mLatestRequestScene, OperationType.SORT_TYPE_CHANGED)
        // 重复请求校验
        if (cancelFetchIfNeeded(request)) {
            return
        }
        BusinessLogger.getInstance().info(TAG,"requestOnSortTypeChanged2 $sortType   ~  ${request.requestScene()}")
        var tempEvent = fetchTouchEvent()
        // Sort changes are marked with triggerType 3. The sortType argument is sent instead of
        // fetchSortTYpe().
        tempEvent.triggerType = 3
        mRequestTag = api.fetchOnSortTypeChanged(request.requestScene(),sortType, tempEvent, mRequestListener.apply {
            reqEnv = request
        }

        )
    }

    /**
     * 抢单失败，重新拉取列表
     */
    fun requestOnGrabFailed() {
        // 更新请求场景
        mLatestRequestScene = RequestScene.REFRESH_AUTO
        // A failed grab reloads the list under the auto-refresh scene.
        val request = SelectorRequest(mLatestRequestScene, OperationType.ORDER_GRAB_FAIL)
        // 重复请求校验
        if (cancelFetchIfNeeded(request)) {
            return
        }
        BusinessLogger.getInstance().info(TAG,"requestOnGrabFailed2 ${request.requestScene()}")
        mRequestTag = api.fetchOnGrabFailed(request.requestScene(),fetchSortTYpe(), mRequestListener.apply {
            reqEnv = request
        }

        )
    }

    fun requestOnLoadMore() {
        // mLatestRequestScene is not changed here, so a later requestOnRefresh keeps the branch
        // chosen by the previous request. The params from fetchTouchEvent are sent with whatever
        // triggerType they already carry.
        val request = SelectorRequest(RequestScene.REFRESH_MANUAL, OperationType.PULL_TO_LOAD_MORE)
        // 重复请求校验
        if (cancelFetchIfNeeded(request)) {
            return
        }
        BusinessLogger.getInstance().info(TAG,"requestOnLoadMore2  ${request.requestScene()}")
        mRequestTag = api.fetchOnLoadMore(request.requestScene(),fetchSortTYpe(), fetchTouchEvent(), mRequestListener.apply {
            reqEnv = request
        })
    }

    fun isStriving() = mOrderStriver.isStriving()

    /**
     * Checks run in this order: pending fetch, grab in progress, no network. Each outcome makes
     * exactly one callback call. onFetchStart is called only when the method returns false,
     * meaning the caller should send the request.
     */
    private fun cancelFetchIfNeeded(request: SelectorRequest): Boolean {
        var isCancel = false
        if (mRequestTag != null) {
            BusinessLogger.getInstance().info(TAG, "cancel fetchData (is fetching data)")
            isCancel = true
            fetchDataCallback.onFetchCanceled(request)
        } else if (mOrderStriver.isStriving()) {
            isCancel = true
            BusinessLogger.getInstance().info(TAG, "cancel fetchData (is striving)")
            fetchDataCallback.onFetchCanceled(request)
        } else if (!NetworkUtil.isNetworkAvailable(BusinessContext.getInstance().appContext)) {
            isCancel = true
            BusinessLogger.getInstance().info(TAG, "cancel fetchData (net err)")
            fetchDataCallback.onNetworkError(request)
        } else {
            fetchDataCallback.onFetchStart(request)
        }

        return isCancel
    }

    fun grabOrder(broadOrder: BroadOrder, cheatModel: OrderFetchParams) {
        BusinessLogger.getInstance().info(TAG,"grabOrder")
        val lifecycleOwner = fetchLifecycleOwner()
        // A grab starts only when an owner exists and its lifecycle is at least STARTED. Otherwise
        // the grab is only logged, and this method makes no callback call.
        if (lifecycleOwner != null && lifecycleOwner.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
            mOrderStriver.grabOrder(lifecycleOwner, broadOrder, cheatModel, api, null)
        } else {
            BusinessLogger.getInstance().info(TAG,"grabOrder fail, lifecycleOwner=$lifecycleOwner currentState=${lifecycleOwner?.lifecycle?.currentState}")
        }
    }

    fun release() {
        BusinessLogger.getInstance().info(TAG,"release")
        // Cancels the pending fetch and clears the tag, so the manager no longer counts a fetch as
        // in flight.
        mRequestTag?.let {
            api.cancel(it)
            mRequestTag = null
        }
        mOrderStriver.release()
    }

    /**
     * Turns network results into OrderListCallback calls on the main thread, choosing the call by
     * errno. resetReqTag lets the manager mark the fetch as finished.
     */
    class FetchDataListener(
        var callback: OrderListCallback<InstantOrderListResponse.OrderInfo>,
        val resetReqTag: () -> Unit
    ) : NetRequestCallback<InstantOrderListResponse> {

        /**
         * Must be set before a response arrives. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var reqEnv: SelectorRequest

        override fun onReceiveResponse(requestId: String?, response: InstantOrderListResponse?) {
            Schedulers.runOnMainThread({
                resetReqTag()
                // A null response has no errno, so it falls to the else branch. There
                // response?.data() is null, so it ends in onFetchFailed.
                when (response?.errno) {
                    ErrorCode.SUCCESS.code() -> {
                        val responseModel = response.data()
                        if (responseModel != null) {
                            // 标记返回订单的拉取类型
                            callback.onFetchSuccess(reqEnv, responseModel.orderInfo().apply {
                                // Every order in the returned list gets pull type 4 before the
                                // list is handed to the callback.
                                orderList()?.forEach { it.mPullType = 4 }
                            })

                        } else {
                            callback.onFetchFailed(reqEnv)
                        }
                    }
                    // A disallow errno is reported as disallowed only when disable info is
                    // present. Without it, the fetch is reported as failed.
                    ErrorCode.DISALLOW.code() -> {
                        //提示无法接单
                        val responseModel: OrderSelectorDisableInfo? = response.data()?.disableInfo()
                        if (responseModel != null) {
                            callback.onFetchDisallowed(reqEnv, responseModel)
                        } else {
                            callback.onFetchFailed(reqEnv)
                        }
                    }
                    else -> {
                        //请求失败
                        val responseModel: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse? = response?.data()?.onlineStatusResponse()
                        // Other errnos are reported as an online-status error when the response
                        // carries one, and as a plain failure otherwise.
                        if (responseModel != null) {
                            callback.onOnlineStatusError(reqEnv, responseModel)
                        } else {
                            callback.onFetchFailed(reqEnv)
                        }
                    }
                }
            }, 0)
        }

        /**
         * Any transport-level error also clears the tag and is reported to the callback as a
         * network error for the current request.
         */
        override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
            Schedulers.runOnMainThread({
                resetReqTag()
                callback.onNetworkError(reqEnv)

            }, 0)
        }

    }


    /**
     * Passes on the tag of the api this manager was built with.
     */
    fun apiTag(): String {
        return api.apiTag()
    }
}
