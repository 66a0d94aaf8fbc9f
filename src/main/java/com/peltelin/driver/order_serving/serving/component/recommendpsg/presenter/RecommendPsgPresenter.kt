/*
 * Fetches passenger recommendation data for an order, shows or hides the view from the response,
 * and relays the data to other components through a local broadcast. The view is attached with
 * setView and then bindPresenter. requestRecommendPsg stops early when RecommendPsgUtil reports
 * the feature is off. Otherwise its callback decides visibility and stores the data only when it
 * was shown. resendRecommendData later replays that stored data with auto-show set to false.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.content.Context
import android.os.Bundle
import android.view.View

import com.didi.sdk.business.api.NoticeManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.net.RecommendPsgRequest
import com.peltelin.driver.order_serving.serving.component.recommendpsg.utils.RecommendPsgUtil
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.IRecommendPsgView
import com.peltelin.driver.util.DriverReportUtil

class RecommendPsgPresenter(context: Context) {

    private var mView: IRecommendPsgView? = null
    /**
     * Set only when a response passes the show check in requestRecommendPsg, and read by
     * resendRecommendData; it stays null until then.
     */
    private var mData: RecommendPsgResponse.Data? = null

    fun setView(view: IRecommendPsgView) {
        this.mView = view
    }

    fun bindPresenter() {
        mView?.setPresenter(this)
    }

    fun release() {
    }

    /**
     * Does nothing until a shown response has been stored, or when its orange-dot text is empty;
     * the replay carries a null oid and request id.
     */
    fun resendRecommendData() {
        mData?.let { data ->
            if (!TextUtil.isEmpty(data.getOrangeDot())) {//有橙点
                sendLocalBroadcast(null, null, data,false)
                DriverReportUtil.reportRecommendPsgShow()
            }
        }
    }


    fun requestRecommendPsg(oid: String) {

        if (!RecommendPsgUtil.isRecommendPsgEnabled()) {
            return
        }

        val request = RecommendPsgRequest()
        request.sendRequest(oid, null, object : NetRequestCallback<RecommendPsgResponse> {
            override fun onReceiveResponse( reqId: String?, response: RecommendPsgResponse?) {
                // A null response or any non-zero errno hides the view and sends no broadcast, and
                // neither does the error callback.
                if (response == null || response.errno != 0) {
                    mView?.setViewVisible(View.GONE)
                    return
                }
                val data = response.getData()
                if (null == data) {
                    mView?.setViewVisible(View.GONE)
                } else {
                    // The view is shown only when the show status is exactly 1 and the recommend
                    // text is non-empty; for example, status 0 or empty text hides it.
                    if (data.getShowStatus() == 1 && !TextUtil.isEmpty(data.getRecommendText())) {
                        mData = data
                        mView?.setViewVisible(View.VISIBLE)
                        mView?.setRecommendInfo(data)
                        if (!TextUtil.isEmpty(data.getNoticeText())){
                            // A null notice type falls back to 0 before being mapped to a notice
                            // level.
                            NoticeManager.getInstance().showNotice(data.getNoticeText(), NoticeManager.getInstance().toNoticeLevel(data.getNoticeType() ?: 0))
                        }
                        DriverReportUtil.reportD2pIconShow()
                    } else {
                        mView?.setViewVisible(View.GONE)
                    }
                    // Sent for every non-null data, whether the view was shown or hidden, with
                    // auto-show true.
                    sendLocalBroadcast(oid, reqId, data,true)
                }
            }

            override fun onReceiveError( reqId: String?, response: BaseNetResponse?) {
                mView?.setViewVisible(View.GONE)
            }
        })

    }

    /**
     * Packs the values into a Bundle under fixed keys that receivers must read with the same
     * names; a null isAutoShow is stored as false.
     */
    private fun sendLocalBroadcast(oid: String?, id: String?, result: RecommendPsgResponse.Data?,isAutoShow: Boolean?) {
        val bundle = Bundle()
        bundle.putString("param_recommend_psg_oid", oid)
        bundle.putString("param_recommend_psg_req_id", id)
        bundle.putBoolean("param_recommend_psg_show_auto", isAutoShow ?: false)
        bundle.putSerializable("param_recommend_psg_data", result)
        BroadcastUtil.sendBroadcast("action_recommend_psg_data_process", { intent ->
            intent.putExtras(bundle)
        })
    }
}
