/*
 * Wraps the DrunkReportBiz network calls for fetching report info and submitting an answer, and
 * turns each network reply into a plain success or failure callback. A reply counts as success
 * only when it is non-null, its errno is 0 and its data is non-null. The trip-info-page entry
 * reuses report and adds a broadcast on success. All entry points live in the companion, since the
 * constructor is private.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

class DrunkReportHelper private constructor() {

    companion object {
        /**
         * 酒驾开始上报后，loading圈出现的时间
         */
        const val REPORT_LOADING_TIMEOUT: Long = 6000

        /**
         * 酒驾上报成功后，结果显示的时长
         */
        const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3

        /**
         * Action sent by TripInfoPageReportCallback after a successful report, so receivers can
         * react to it.
         */
        const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"

        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportBiz.requestWhenWaitPassenger(orderId, object : NetRequestCallback<DrunkReportInfo>{
                override fun onReceiveResponse(
                    id: String?,
                    result: DrunkReportInfo?
                ) {
                    // A missing reply, a nonzero errno and a missing payload all end in the same
                    // onRequestFailed, so callers cannot tell them apart.
                    if (result == null || result.errno != 0 || result.data == null) {
                        callback?.onRequestFailed()
                    } else {
                        callback?.onRequestSucceed(result.data)
                    }
                }

                override fun onReceiveError(
                    id: String?,
                    response: BaseNetResponse?
                ) {
                    callback?.onRequestFailed()
                }

            })
        }

        fun report(
            orderId: String?,
            questionId: String?,
            answerType: String?,
            callback: ReportCallback
        ) {
            // If any argument is empty, no request is made and the callback fails at once. The
            // non-null assertions below depend on this check also rejecting null.
            if (TextUtil.isEmpty(orderId) || TextUtil.isEmpty(questionId) || TextUtil.isEmpty(
                    answerType
                )
            ) {
                BusinessLogger.l().info("", "report cancel")
                callback?.onReportFailed()
                return
            }

            DrunkReportBiz.report(orderId!!, questionId!!, answerType!!, object : NetRequestCallback<DrunkReportResult>{
                override fun onReceiveResponse(
                    id: String?,
                    result: DrunkReportResult?
                ) {
                    if (result == null || result.errno != 0 || result.data == null) {
                        callback?.onReportFailed()
                    } else {
                        callback?.onReportSucceed(result.data)
                    }
                }

                override fun onReceiveError(
                    id: String?,
                    response: BaseNetResponse?
                ) {
                    callback?.onReportFailed()
                }

            })
        }

        /**
         * Because of JvmStatic, Java callers can reach this method directly on DrunkReportHelper,
         * while the other companion methods need Companion.
         */
        @JvmStatic
        fun reportFromTripInfoPage(
            orderId: String?,
            questionId: String?,
            answerType: String,
            callback: TripInfoPageReportCallback
        ) {
            report(orderId, questionId, answerType, callback)
        }
    }

    interface RequestReportInfoCallback {
        fun onRequestSucceed(info: DrunkReportInfo.Data)
        fun onRequestFailed()
    }

    interface ReportCallback {
        fun onReportSucceed(info: DrunkReportResult.Data)
        fun onReportFailed()
    }

    /**
     * Subclasses only have to implement onReportFailed. A subclass that overrides onReportSucceed
     * must call super, or the success broadcast is not sent.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            BroadcastUtil.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }
}
