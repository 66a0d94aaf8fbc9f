/*
 * Routes an intercept request to one handler, chosen by the model's intercept type, and reports
 * whether it was handled. Types 1 to 3 show an intercept card, 4 opens the interrupt URL in the
 * browser, 5 starts face verification, and 7 requests audio-record permission. A null param or
 * model returns false, and so does any other type. The foreground activity is looked up once and
 * shared by the branches that need one.
 */
package com.didi.sdk.business.core.carstatus.common

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityTracker
import com.didi.sdk.business.api.AppActivityManager
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.api.FaceVerify
import com.didi.sdk.business.api.FaceVerifyService
import com.didi.sdk.business.api.WorkCardManager
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.Utils

object CommonInterceptProcessor {
    /**
     * 拦截调度方法
     * @param interceptParam
     * @return 是否已经处理拦截
     */
    @JvmStatic
    fun intercept(interceptParam: InterceptParam?): Boolean {
        if (interceptParam == null) {
            return false
        }
        val model = interceptParam.getInterceptModel()
        if (model == null) {
            return false
        }
        // Falls back to the top activity when the tracker reports none. The branches for types 1
        // to 4 and 7 check the result with Utils.isActivityInvalid before they dereference it.
        var activity = ActivityTracker.getInstance().getCurrentActivity()
        if (activity == null) {
            activity = AppActivityManager.getInstance().getTopActivity()
        }
        when (model.getInterceptType()) {
            1, 2, 3 -> {
                if (model.getInterceptInfo() == null) {
                    return false
                }
                if (Utils.isActivityInvalid(activity)) {
                    return false
                }
                val workCardManager = WorkCardManager.getInstance()
                workCardManager.showInterceptCard(
                    activity!!,
                    model.getInterceptInfo(),
                    interceptParam.getExtra()
                )
                return true
            }
            4 -> {
                val interceptOtherData = model.getInterceptOtherData()
                // A null other-data object and an empty interruptUrl both leave the intercept
                // unhandled.
                if (TextUtil.isEmpty(
                        interceptOtherData?.interruptUrl
                    )
                ) {
                    return false
                }
                if (Utils.isActivityInvalid(activity)) {
                    return false
                }
                val browserLauncher = BrowserLauncher.getInstance()
                browserLauncher.openUrl(activity!!, interceptOtherData?.interruptUrl ?: "")
                return true
            }
            5 -> {
                val interceptOtherData = model.getInterceptOtherData() ?: return false
                // Face verification uses no activity. A bizCode that is not positive falls back to
                // 80000, so a bizCode of 0 sends 80000.
                val verifyParam = FaceVerify.Request.Builder()
                    .bizCode(if (interceptOtherData.bizCode > 0) interceptOtherData.bizCode else 80000)
                    .faceSession(interceptOtherData.faceSession)
                    .build()
                // Returns true once verification has started. The result arrives later through the
                // param's face verify callback, and a null callback is skipped.
                FaceVerifyService.getInstance()
                    .startVerify(verifyParam
                    ) { result ->
                        interceptParam
                            .getFaceVerifyCallback()
                            ?.onResult(result.isSuccess())
                    }
                return true
            }
            7 -> {
                if (Utils.isActivityInvalid(activity)) {
                    return false
                }
                // The safe cast passes null when the activity is not a FragmentActivity.
                AudioRecordService.getInstance().requestPermission(
                    activity as? FragmentActivity, null
                )
                return true
            }
        }
        // Types with no branch, such as 6, end here unhandled.
        return false
    }
}
