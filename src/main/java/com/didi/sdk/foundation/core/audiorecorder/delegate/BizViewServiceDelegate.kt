/*
 * Shows microphone-permission reminder dialogs, a toast and a permission float card through a
 * BizViewService that the supplied lambda returns. The four dialog methods each pick a
 * scene-specific content string and pass it to showPermissionDialog. That method logs, builds a
 * dialog with "go to settings" and "cancel" buttons, and reports each button click and whether a
 * dialog appeared back to AudioRecordBizHolder. When the lambda returns null nothing is shown, and
 * the dialog and card methods return null. The trip-check dialog also arms a timeout on Schedulers
 * that cancels the current biz order if no button is pressed in time.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.tools.utils.Schedulers

/**
 * The lambda is invoked on every call rather than cached, so each call uses whatever service it
 * returns at that moment.
 */
internal class BizViewServiceDelegate(
    private val _acquireBizViewService: () -> BizViewService?
) {

    /**
     * Dropped silently when no service is available.
     */
    fun showToast(msg: String) {
        _acquireBizViewService()?.showToast(msg)
    }

    fun showTripCheckDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        runnable: Runnable? = null
    ): BizDialog? {
        val resources = curPage.resources

        // 弹窗超时未处理时执行 tripDialogTimeoutTask
        Schedulers.postDelayed(tripDialogTimeoutTask, TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS)
        val dialog = showPermissionDialog(
            curPage,
            scene,
            resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check),
            Runnable {
                // The timeout is removed before the caller's callback runs, so the pending task
                // cannot cancel the order after the user has already chosen.
                Schedulers.removeCallbacks(tripDialogTimeoutTask)
                runnable?.run()
            },
            Runnable {
                // Pressing cancel only disarms the timeout; the order itself is not cancelled
                // here.
                Schedulers.removeCallbacks(tripDialogTimeoutTask)
            }
        )
        // With no dialog shown, no button can ever disarm the timeout, so it is removed here;
        // otherwise the order would be cancelled 180000 ms (3 × 60 × 1000) later with nothing on
        // screen.
        if (dialog == null) {
            Schedulers.removeCallbacks(tripDialogTimeoutTask)
        }
        return dialog
    }

    /**
     * A single instance is both posted and removed, so removeCallbacks matches the task that
     * postDelayed scheduled.
     */
    private val tripDialogTimeoutTask = Runnable {
        AudioRecordBizHolder.acquire().cancelCurrentBizOrder()
    }

    companion object {
        /**
         * 行程检查弹窗的超时时间（3分钟）
         */
        const val TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS = 3 * 60 * 1000L
    }

    fun createPermissionFloatCardView(context: Context)
        : BizPermissionFloatCardView? {
        // May be null when no service is available; the result is logged either way.
        val permissionFloatCardView = _acquireBizViewService()?.createPermissionFloatCardView(context)
        AudioRecordBizHolder.acquireLogger().info("BizViewServiceDelegate -> 创建麦克风权限申请提示卡片组件：$permissionFloatCardView")
        return permissionFloatCardView
    }

    fun showStartOffDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        runnable: Runnable? = null
    ): BizDialog? {
        // Unlike the trip-check dialog, there is no timeout and no negative callback; the caller's
        // runnable runs only after "go to settings".
        return showPermissionDialog(
            curPage,
            scene,
            curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off),
            Runnable {
                runnable?.run()
            }
        )
    }

    fun showDefaultDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        runnable: Runnable? = null
    ): BizDialog? {
        // Same flow as showStartOffDialog, differing only in the content string.
        return showPermissionDialog(
            curPage,
            scene,
            curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_default),
            Runnable {
                runnable?.run()
            }
        )
    }

    fun showAutoEndOffTipsDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        runnable: Runnable? = null
    ): BizDialog? {
        // Same flow as showStartOffDialog, differing only in the content string.
        return showPermissionDialog(
            curPage,
            scene,
            curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off),
            Runnable {
                runnable?.run()
            }
        )
    }

    private fun showPermissionDialog(
        activity: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        content: String, positiveBtnClickCallback: Runnable?,
        negativeBtnClickCallback: Runnable? = null
    )
        : BizDialog? {
        val resources = activity.resources
        AudioRecordBizHolder.acquireLogger().info("BizViewServiceDelegate -> 展示${MicPermissionChecker.dumpInternalMicPermisCheckSceneInfo(scene)}-麦克风权限提醒弹窗")
        val dialog = _acquireBizViewService()?.showDialog(
            activity,
            title = resources.getString(R.string.hh_mic_permission_tips_dialog_title),
            content,
            positiveBtnText = resources.getString(R.string.hh_mic_permission_tips_dialog_btn_go_settings),
            Runnable {
                AudioRecordBizHolder.acquireLogger().info("BizViewServiceDelegate -> ${MicPermissionChecker.dumpInternalMicPermisCheckSceneInfo(scene)}-麦克风权限提醒弹窗“去设置”按钮点击")
                // The click is recorded for the scene with true before the caller's callback runs.
                AudioRecordBizHolder.acquire().userHasClickedDialogGotoPermissionManageBtn(
                    scene,
                    true
                )
                positiveBtnClickCallback?.run()
            },
            negativeBtnText = resources.getString(R.string.hh_mic_permission_tips_dialog_btn_cancel),
            Runnable {
                AudioRecordBizHolder.acquireLogger().info("BizViewServiceDelegate -> ${MicPermissionChecker.dumpInternalMicPermisCheckSceneInfo(scene)}-麦克风权限提醒弹窗“取消”按钮点击")
                // Recorded with false for cancel, mirroring the positive button.
                AudioRecordBizHolder.acquire().userHasClickedDialogGotoPermissionManageBtn(
                    scene,
                    false
                )
                negativeBtnClickCallback?.run()
            }
        )
        // Records for the scene whether a dialog actually appeared; this is false when the service
        // is missing or its showDialog returned null.
        AudioRecordBizHolder.acquire().markDialogIsShowing(scene, dialog != null)
        return dialog
    }

}
