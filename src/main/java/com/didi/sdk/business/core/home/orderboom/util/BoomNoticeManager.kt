/*
 * Registers an order reminder with the server once notification and calendar permissions have been
 * dealt with. handleNotificationProcess wraps the caller's callback so that each result also shows
 * a toast. It then branches on notification permission. Without it, a guide dialog opens the
 * settings screen and a PermissionListener waits before submitting. With it, calendar access is
 * requested, and the notice is submitted whether that access is granted or denied. Each submission
 * goes through callApiAddOrderBoomNotice, which shows loading, calls OrderBoomBiz.addNotice inside
 * a coroutine and hides loading in both network callbacks.
 */
package com.didi.sdk.business.core.home.orderboom.util

import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.business.api.CalendarService
import com.didi.sdk.business.api.DialogEvents
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.PermissionManager
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.NoticeApi
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.util.CalendarHelper
import com.didi.sdk.business.core.home.util.CalendarUtil
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didi.sdk.foundation.tools.getStringFromRes
import com.didi.sdk.tools.utils.ActivityUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BoomNoticeManager {

    fun handleNotificationProcess(info: CalendarNoticeInfo?, callback: NoticeApi.NoticeCallback?) {
        // The wrapper is non-null, so results reach handleAddNoticeResult even when the caller
        // passes a null callback. The null-safe calls further down therefore still deliver to the
        // wrapper.
        val callbackWrapper = NoticeApi.NoticeCallback { result ->
            handleAddNoticeResult(callback, result)
        }

        if (!NotificationUtil.isEnabled()) {
            // 没有通知权限则显示引导弹框
            showPermissionDialog(info, callbackWrapper)
        } else {
            // 有通知权限则申请日历权限
            requestCalendarPermission(info, callbackWrapper)
        }
    }

    private fun handleAddNoticeResult(callback: NoticeApi.NoticeCallback?, success: Boolean?) {
        // The caller is notified first, then a toast mirrors the same outcome: true shows the
        // success text and false shows the failure text.
        callback?.onResult(success)

        if (success!!) {
            ToastService.getInstance().showSuccess(getStringFromRes(R.string.hh_home_add_notice_success))
        } else {
            ToastService.getInstance().showError(getStringFromRes(R.string.hh_home_add_notice_fail))
        }
    }

    private fun showPermissionDialog(
        info: CalendarNoticeInfo?,
        callback: NoticeApi.NoticeCallback?,
    ) {
        val activity = ActivityProvider.getInstance().currentActivity()
        // Without a usable current activity the dialog has nowhere to be shown, so the flow ends
        // at once with false, which also triggers the failure toast through the wrapper.
        if (ActivityUtils.isInvalid(activity)) {
            callback?.onResult(false)
            return
        }

        val dialogInfo = DialogServiceProvider.DialogInfo.Builder()
            .title(getStringFromRes(R.string.hh_home_notification_permission_tips_window_title))
            .content(getStringFromRes(R.string.hh_home_notification_permission_tips_window_content))
            .addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .text(getStringFromRes(R.string.hh_home_not_open))
                    .style(2)
                    .build()
            )
            .addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .text(getStringFromRes(R.string.hh_home_go_open))
                    .style(1)
                    .dismissOnClick(true)
                    .build()
            )
            .build()

        // The lambda forwards the pressed button index and extras. The return value is only used
        // to detect that no dialog was shown.
        val showDialog = DialogService.getInstance().showDialog(activity, dialogInfo) { which, extra, text ->
            handleDialogResult(callback, info, which, extra, text)
        }

        // showDialog failed, fall back to callback
        if (showDialog == null && callback != null) {
            callback.onResult(false)
        }
    }

    private fun handleDialogResult(
        callback: NoticeApi.NoticeCallback?,
        info: CalendarNoticeInfo?,
        which: Int,
        extra: Int,
        text: String?,
    ) {
        // 跳权限设置界面
        if (which == 1) {
            // A which of 1 takes the path that opens the notification settings screen. The lambda
            // given here only shows an error toast, so the listener below is registered either
            // way.
            NotificationUtil.openNotificationSetting {
                ToastService.getInstance().showError(getStringFromRes(R.string.hh_home_notification_open_setting_fail_tip))
            }

            // The listener is registered after the settings screen is requested and submits the
            // notice only when it later sees the required state. Any other button value ends the
            // flow with false.
            PermissionService.getInstance().register(PermissionListener(callback) {
                callApiAddOrderBoomNotice(info, callback)
            })
        } else if (callback != null) {
            callback.onResult(false)
        }
    }

    private class PermissionListener(
        private val callback: NoticeApi.NoticeCallback?,
        private val callApiAddNotice: () -> Unit
    ) : DialogEvents.Listener {

        /**
         * Only state 1 is acted on. Other states return early and leave the listener registered,
         * so it keeps waiting.
         */
        override fun onStateChanged(state: Int) {
            if (state != 1) {
                return
            }

            // 取消监听
            PermissionService.getInstance().unregister(this)

            // 再次检查通知权限
            if (NotificationUtil.isEnabled()) {
                // 已授权通知权限，提交服务端
                callApiAddNotice()
            } else {
                // Notification permission is still off after returning, so failure is reported
                // without contacting the server.
                callback?.onResult(false)
            }
        }
    }

    private fun requestCalendarPermission(
        info: CalendarNoticeInfo?,
        callback: NoticeApi.NoticeCallback
    ) {
        // Both the granted and the denied branch start the server call, so the notice is submitted
        // whichever answer the user gives.
        CalendarService.getInstance().requestPermission(
            CalendarService.getInstance().permissions().calendarPermission(),
            object : PermissionManager.Callback {
                override fun onGranted(permission: PermissionManager.Permission?) {
                    callApiAddOrderBoomNotice(info, callback)
                }

                override fun onDenied(permission: PermissionManager.Permission?) {
                    // 授权失败：仍提交服务端
                    callApiAddOrderBoomNotice(info, callback)
                    // On denial, a calendar event found for this info is cancelled after the
                    // submission has been started. When none is found, the handler simply returns.
                    val event = CalendarHelper.findEvent(info) ?: return
                    CalendarUtil.cancelEvent(event)
                }
            })
    }

    private fun callApiAddOrderBoomNotice(info: CalendarNoticeInfo?, callback: NoticeApi.NoticeCallback?) {
        // Loading is shown before the coroutine starts and is hidden in both network callbacks, so
        // each response path closes it.
        DialogService.getInstance().showLoading()
        GlobalScope.launch {
            val biz = OrderBoomBiz()
            // A null info or missing fields fall back to empty strings, so addNotice is still
            // called with two string arguments.
            val orderId = info?.orderId ?: ""
            val calendarEventId = info?.calendarId ?: ""
            biz.addNotice(orderId, calendarEventId, object : NetRequestCallback<BaseNetResponse?> {
                override fun onReceiveResponse(netRequestId: String?, response: BaseNetResponse?) {
                    DialogService.getInstance().hideLoading()
                    // Success requires a non-null response whose errno is 0. A null response or
                    // any other errno counts as failure.
                    callback?.onResult(response != null && response.errno == 0)
                }

                override fun onReceiveError(netRequestId: String?, response: BaseNetResponse?) {
                    DialogService.getInstance().hideLoading()
                    callback?.onResult(false)
                }
            })
        }
    }

}
