/*
 * Tracks login, online, order and recording events to poll the microphone permission every ten
 * seconds while recording is relevant, and offers callers a prompting request and a silent check.
 * Both entry points map the caller's scene to an internal one, pick a page, and wrap the caller's
 * callback in CheckCallbackDelegate. The delegate forwards the result, records it in the shared
 * curGrantState, shows a scene-specific dialog on denial and broadcasts the change through
 * bizManagers. Unforced checks only broadcast when the recorded state changes, while forced ones
 * always do. Polling stops on its own when canCheckPermission fails and is also stopped by
 * offline, logout and pause events.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckScene
import com.didi.sdk.foundation.core.audiorecorder.call_state_receiver.CallStateReceiver
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.recorder.ExtendRecordControlApollo
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.ToastUtils
import java.lang.ref.SoftReference

/**
 * Construction registers the instance with all five event sources in init, so it receives
 * callbacks as soon as it exists.
 */
internal class MicPermissionChecker(
    _acquireTopActivity: () -> FragmentActivity?,
    _passportManager: BizPassportManagerDelegate,
    _onlineStateManager: BizOnlineStateManagerDelegate,
    _orderServingManager: BizOrderServingManagerDelegate,
    _bizViewService: BizViewServiceDelegate
) : OnlineStateChangedListener,
    LoginStateChangedListener,
    AudioRecordStateListener,
    AudioRecordErrorListener,
    OrderOrStateChangedListener {

    /**
     * Fallback page source when a caller passes no activity; a null result makes checks report
     * denial or be skipped.
     */
    private val topActivityGetter: () -> FragmentActivity? = _acquireTopActivity
    private val bizPassportManager: BizPassportManagerDelegate = _passportManager
    private val bizOnlineStateManager: BizOnlineStateManagerDelegate = _onlineStateManager
    private val bizOrderServingManager: BizOrderServingManagerDelegate = _orderServingManager
    private val bizViewService: BizViewServiceDelegate = _bizViewService

    /**
     * Marks ints holding scenes as returned by mapScene rather than the caller's external scene
     * values.
     */
    @Retention(AnnotationRetention.RUNTIME)
    internal annotation class InternalMicPermisCheckScene

    /**
     * The same Runnable instance is handed to scheduleDelayed and cancel, so stopPeriodicCheck
     * targets exactly the task that was scheduled.
     */
    private val checkTaskRunnable: Runnable by lazy {
        Runnable {
            executeCheckTask()
        }
    }

    init {
        AudioRecordBizHolder.bizManagers.addOnlineStateChangedListener(this)
        AudioRecordBizHolder.bizManagers.addLoginStateChangedListener(this)
        AudioRecordBizHolder.bizManagers.addRecordStateListener(this)
        AudioRecordBizHolder.bizManagers.addRecordErrorListener(this)
        AudioRecordBizHolder.bizManagers.addOrderStateChangedListener(this)
    }

    /**
     * Reads the current grant state synchronously without prompting; performCheckMicPermission and
     * the polling task both rely on it.
     */
    fun queryMicPermission(): Boolean {
        val state = MicPermissionCheckFragment.isMicPermissionGranted(AudioRecordBizHolder.appContext)
        logError("查询麦克风权限：$state")
        return state
    }

    /**
     * Gate for the polling loop. Logged out always fails. With extended record control, only the
     * record cache matters. Otherwise, being online passes, and serving passes unless the current
     * order exists and cannot record. Example: offline, serving, currentOrder null gives true.
     */
    private fun canCheckPermission(): Boolean {
        if (!bizPassportManager.hasLogin()) {
            logError("不能check麦克风授权状态（未登录）")
            return false
        } else {
            if (ExtendRecordControlApollo.isEnabled()) {
                if (!bizOnlineStateManager.hasRecordCache()) {
                    logError("不能check麦克风授权状态（没有缓存）/没出车")
                    return false
                }
            } else {
                if (bizOnlineStateManager.isOnline()) {
                    return true
                } else if (bizOrderServingManager.isServing()) {
                    val order = bizOrderServingManager.currentOrder()
                    if (order != null && !order.canRecord()) {
                        logError("不能check麦克风授权状态（未出车&服务中&当前订单不能录音）")
                        return false
                    }
                } else {
                    logError("不能check麦克风授权状态（未出车&未服务）")
                    return false
                }
            }
        }
        return true
    }

    // 将外部场景映射为内部场景：1 出车前拦截，2 听单中，3 订单服务中
    @InternalMicPermisCheckScene
    private fun mapScene(@MicPermissionCheckScene scene: Int): Int {
        // Trip end (4) becomes 2 when online, else 1. An H5 call (5) checks serving first, so
        // serving while online gives 3. All other values pass through unchanged, so 0 stays 0.
        return when (scene) {
            4 -> {
                when {
                    bizOnlineStateManager.isOnline() -> 2
                    else -> 1
                }
            }

            5 -> {
                when {
                    bizOrderServingManager.isServing() -> 3
                    bizOnlineStateManager.isOnline() -> 2
                    else -> 1
                }
            }

            else -> {
                scene
            }
        }
    }

    /**
     * Prompts through MicPermissionCheckFragment with isForce true, so the delegate always shows
     * the denial dialog and broadcasts, even when the recorded state is unchanged.
     */
    fun requestMicPermission(
        @MicPermissionCheckScene scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        val mappedScene: Int = mapScene(scene)
        AudioRecordBizHolder.appLogger.info(
            "触发请求麦克风权限：scene = ${sceneName(scene)}, mappedScene = ${mappedSceneName(mappedScene)}, " +
                    "callback = $callback, curPage = ${curPage?.javaClass?.name}"
        )
        performRequestMicPermission(
            scene = mappedScene,
            callingActivity = curPage,
            callback = callback,
            isForce = true
        )
    }

    /**
     * Only reads the current state without prompting, and uses isForce false so listeners hear
     * about it only if the state differs from curGrantState.
     */
    fun checkMicPermission(
        @MicPermissionCheckScene scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        val mappedScene: Int = mapScene(scene)
        logError(
            "触发检查麦克风权限：scene = ${sceneName(scene)}, mappedScene = ${mappedSceneName(mappedScene)}, " +
                    "callback = $callback"
        )
        performCheckMicPermission(
            scene = mappedScene,
            callingActivity = curPage,
            callback = callback,
            isForce = false
        )
    }

    private fun performRequestMicPermission(
        @InternalMicPermisCheckScene scene: Int,
        callingActivity: FragmentActivity?,
        callback: MicPermissionCheckCallback?,
        isForce: Boolean
    ) {
        // The caller's page wins over the top activity. With no page at all, only the caller hears
        // onDenied, and curGrantState and the listeners are left untouched.
        val curPage = callingActivity ?: topActivityGetter.invoke()
        if (curPage == null) {
            logError("取消触发请求麦克风权限（当前页面非FragmentActivity）：scene = ${mappedSceneName(scene)}, callback = $callback")
            callback?.onDenied()
            return
        } else {
            logError(
                "请求麦克风权限：scene = ${mappedSceneName(scene)}, callback = $callback, isForceNotify = $isForce, finalPage = ${curPage.javaClass.name}"
            )

            val callbackDelegate = createCallbackDelegate(scene, isForce, callback, curPage)
            // The float card view is supplied as a lambda bound to the chosen page, so it is built
            // only if the fragment asks for it.
            MicPermissionCheckFragment.requestMicPermission(
                scene,
                curPage,
                callbackDelegate
            ) {
                bizViewService.getPermissionFloatCardView(curPage)
            }
        }
    }

    private fun performCheckMicPermission(
        @InternalMicPermisCheckScene scene: Int,
        callingActivity: FragmentActivity?,
        callback: MicPermissionCheckCallback?,
        isForce: Boolean
    ) {
        // Same page resolution and null handling as the request path.
        val curPage = callingActivity ?: topActivityGetter.invoke()
        if (curPage == null) {
            logError("取消触发检查麦克风权限（当前FragmentActivity页面为空）：scene = ${mappedSceneName(scene)}, callback = $callback")
            callback?.onDenied()
            return
        } else {
            logError("检查麦克风权限：scene = ${mappedSceneName(scene)}, callback = $callback, isForceNotify = $isForce, finalPage = ${curPage.javaClass.name}")
        }
        val callbackDelegate = createCallbackDelegate(scene, isForce, callback, curPage)
        // A queried result goes through the same delegate as a real request, so dedupe, dialog and
        // broadcast behave identically.
        val hasGranted = queryMicPermission()
        if (hasGranted) {
            callbackDelegate.onGranted()
        } else {
            callbackDelegate.onDenied()
        }
    }

    private fun createCallbackDelegate(
        @InternalMicPermisCheckScene scene: Int,
        isForce: Boolean,
        callback: MicPermissionCheckCallback?,
        curPage: FragmentActivity
    ): MicPermissionCheckCallback {
        return CheckCallbackDelegate(scene, isForce, callback, curPage, bizViewService, bizOnlineStateManager)
    }

    /**
     * Forwards to the caller's callback first, then updates the shared state. The caller therefore
     * sees the result before any dialog or broadcast happens.
     */
    private class CheckCallbackDelegate(
        @InternalMicPermisCheckScene private val scene: Int,
        private val isForce: Boolean,
        private val callback: MicPermissionCheckCallback?,
        private val curPage: FragmentActivity,
        private val bizViewService: BizViewServiceDelegate,
        private val bizOnlineStateManager: BizOnlineStateManagerDelegate
    ) : MicPermissionCheckCallback {

        override fun onGranted() {
            logError("${mappedSceneName(scene)}麦克风权限状态：已授权")
            callback?.onGranted()
            updateGrantState(true)
        }

        override fun onDenied() {
            logError("${mappedSceneName(scene)}麦克风权限状态：已禁止")
            callback?.onDenied()
            updateGrantState(false)
        }

        private fun updateGrantState(isGranted: Boolean) {
            // Example: curGrantState is GRANTED and an unforced poll finds it granted, so nothing
            // happens. A later denial sets DENIED, shows the dialog and broadcasts denied. The
            // initial UNKNOWN state makes the first result always propagate.
            val finalState =
                if (isGranted) PERMISSION_STATE_GRANTED else PERMISSION_STATE_DENIED
            if (isForce || curGrantState != finalState) {
                curGrantState = finalState
                showTipsDialogIfNeed(isGranted)
                callbackListeners(isGranted)
            } else {
                logError("取消批量回调麦克风权限状态（未变化：$isGranted，且非强制回调）:${mappedSceneName(scene)}")
            }
        }

        private fun callbackListeners(isGranted: Boolean) {
            // Listener notification is posted through Schedulers.execute rather than run inline in
            // the permission callback.
            Schedulers.execute {
                if (isGranted) {
                    AudioRecordBizHolder.bizManagers.onMicPermissionGranted()
                } else {
                    AudioRecordBizHolder.bizManagers.onMicPermissionDenied()
                }
            }
        }

        private fun showTipsDialogIfNeed(isGranted: Boolean) {
            // The previous dialog is dismissed before the grant check, so a grant also clears a
            // stale denial prompt.
            dismissLatestTipsDialog()
            if (isGranted) {
                return
            }
            val dialog = when (scene) {
                0 ->
                    bizViewService.showScene0Dialog(curPage, scene) {
                        showMicPermissionTips(curPage) { msg -> bizViewService.showToast(msg) }
                    }

                1 ->
                    bizViewService.showScene1Dialog(curPage, scene) {
                        showMicPermissionTips(curPage) { msg -> bizViewService.showToast(msg) }
                    }

                // Scene 2 resets the online state before its dialog is shown.
                2 -> {
                    bizOnlineStateManager.resetOnlineState()
                    bizViewService.showScene2Dialog(curPage, scene) {
                        showMicPermissionTips(curPage) { msg -> bizViewService.showToast(msg) }
                    }
                }

                3 ->
                    bizViewService.showScene3Dialog(curPage, scene) {
                        // Scene 3's action reopens the permission fragment with this delegate as
                        // its callback, so that result also flows back through updateGrantState.
                        MicPermissionCheckFragment.showPermissionFragment(
                            scene,
                            curPage,
                            this,
                            AudioRecordBizHolder.appLogger
                        )
                        showMicPermissionTips(curPage) { msg -> bizViewService.showToast(msg) }
                    }

                else -> null
            }
            // Scenes outside 0–3 store a reference to null. Because the reference is soft, the
            // dialog may be collected, and a later dismiss then finds nothing.
            latestTipsDialog = SoftReference(dialog)
        }

        /**
         * Companion state is shared by every delegate and every checker instance, so curGrantState
         * is a single process-wide dedupe value.
         */
        companion object {
            var curGrantState: Int = PERMISSION_STATE_UNKNOWN

            private var latestTipsDialog: SoftReference<BizDialog?>? = null

            fun dismissLatestTipsDialog() {
                latestTipsDialog?.get()?.dismiss()
                latestTipsDialog = null
            }
        }
    }

    private fun startPeriodicCheck() {
        logError("开始定时任务（轮训麦克风授权状态）")
        // The first run happens one interval later, not immediately.
        Schedulers.scheduleDelayed(checkTaskRunnable, PERMISSION_CHECK_INTERVAL)
    }

    private fun stopPeriodicCheck() {
        logError("停止定时任务（轮训麦克风授权状态）")
        Schedulers.cancel(checkTaskRunnable)
    }

    private fun executeCheckTask() {
        logError("麦克风授权状态轮训任务触发")
        // When the gate fails the task returns without rescheduling, which ends the loop by
        // itself.
        if (!canCheckPermission()) {
            logError("麦克风授权状态轮训任务取消")
            return
        }
        // Polls under scene 3 while serving and scene 2 otherwise, unforced, so listeners only
        // hear real changes.
        val runInMilestone3 = bizOrderServingManager.isServing()
        performCheckMicPermission(
            scene = if (runInMilestone3) 3 else 2,
            callingActivity = topActivityGetter.invoke(),
            callback = null,
            isForce = false
        )
        logError("麦克风授权状态轮训任务触发 -> 继续轮训")
        Schedulers.scheduleDelayed(checkTaskRunnable, PERMISSION_CHECK_INTERVAL)
    }

    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        logError("${if (triggeredBySetOnline) "手动" else "自动"}${if (isOnline) "出车" else "收车"}成功")
        if (isOnline) {
            // Going online manually, or automatically while not serving, triggers a forced scene 2
            // check. Going online automatically during service skips it, but polling starts either
            // way.
            if (triggeredBySetOnline || !bizOrderServingManager.isServing()) {
                performCheckMicPermission(
                    scene = 2,
                    callingActivity = topActivityGetter.invoke(),
                    callback = null,
                    isForce = true
                )
            }
            startPeriodicCheck()
        } else {
            // Going offline stops polling only when not serving, and, under extended control, only
            // when no record cache remains.
            if (!bizOrderServingManager.isServing()) {
                if (ExtendRecordControlApollo.isEnabled()) {
                    if (!bizOnlineStateManager.hasRecordCache()) {
                        stopPeriodicCheck()
                    }
                } else {
                    stopPeriodicCheck()
                }
            }
        }
    }

    override fun onOrderStateChanged(order: BizOrder) {
        // Only unfinished recordable orders start polling. Stopping after the order ends is left
        // to the gate in executeCheckTask.
        if (!order.isFinished() && order.canRecord()) {
            logError("订单or服务状态变化（未完单） -> 触发轮训麦克风权限任务")
            startPeriodicCheck()
        }
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        // The record cache serves as the prior online indicator. A login with a cache checks and
        // polls; anything else, including logout, stops polling.
        val preState = bizOnlineStateManager.hasRecordCache()
        val preStateStr = if (preState) "有录音缓存/已出车" else "无录音缓存/已收车"
        logError("账户${if (isLogin) "已登录" else "已退登"}($preStateStr)")
        if (isLogin && preState) {
            performCheckMicPermission(
                scene = 2,
                callingActivity = topActivityGetter.invoke(),
                callback = null,
                isForce = false
            )
            startPeriodicCheck()
        } else {
            stopPeriodicCheck()
        }
    }

    /**
     * Both start and stop of recording start polling; whether it continues is decided by the gate.
     */
    override fun onAudioRecordStart() {
        startPeriodicCheck()
    }

    override fun onAudioRecordStop() {
        startPeriodicCheck()
    }

    override fun onAudioRecordPause() {
        // Pause and resume can only stop polling, using the same conditions that
        // canCheckPermission uses.
        if (ExtendRecordControlApollo.isEnabled()) {
            if (!bizOnlineStateManager.hasRecordCache()) {
                stopPeriodicCheck()
            }
        } else {
            if (!bizOrderServingManager.isServing() && !bizOnlineStateManager.isOnline()) {
                stopPeriodicCheck()
            }
        }
    }

    override fun onAudioRecordResume() {
        if (ExtendRecordControlApollo.isEnabled()) {
            if (!bizOnlineStateManager.hasRecordCache()) {
                stopPeriodicCheck()
            }
        } else {
            if (!bizOrderServingManager.isServing() && !bizOnlineStateManager.isOnline()) {
                stopPeriodicCheck()
            }
        }
    }

    override fun onAudioRecordError(errNo: Int) {
        // Only the listed start errors, and only outside a phone call, lead to a permission check.
        // It is forced under scene 3, so the dialog and broadcast happen even if the recorded
        // state is unchanged.
        if (ERROR_CODE_OF_START_RECORD.contains(errNo) && !CallStateReceiver.isCalling(AudioRecordBizHolder.appContext)) {
            val curPage = topActivityGetter.invoke()
            if (curPage == null) {
                logError("录音启动失败(errCode=${errNo})，当做无麦克风权限处理 -> 当前页面为空，取消处理")
                return
            } else {
                logError("录音启动失败(errCode=${errNo})，当做无麦克风权限处理")
            }
            performCheckMicPermission(
                scene = 3,
                callingActivity = curPage,
                callback = null,
                isForce = true
            )
        }
    }

    /**
     * Dismisses whichever tips dialog any delegate showed last, since the reference lives in
     * shared companion state.
     */
    internal fun dismissTipsDialog() {
        CheckCallbackDelegate.dismissLatestTipsDialog()
    }

    companion object {
        /**
         * UNKNOWN appears only as the initial curGrantState and is never assigned again.
         */
        private const val PERMISSION_STATE_UNKNOWN = 0
        private const val PERMISSION_STATE_GRANTED = 1
        private const val PERMISSION_STATE_DENIED = 2
        private val ERROR_CODE_OF_START_RECORD = arrayOf(15, 5, 6, 7, 8)

        /**
         * 展示去设置开启麦克风权限的提示
         */
        @JvmStatic
        fun showMicPermissionTips(context: Context, showToast: (String) -> Unit) {
            ToastUtils.show(context) {
                showToast.invoke(
                    context.getString(com.didi.sdk.foundation.core.audiorecorder.R.string.hh_mic_permission_tips_go_settings)
                )
            }
        }

        /**
         * Used only for log text of external scene values.
         */
        private fun sceneName(@MicPermissionCheckScene scene: Int): String {
            return when (scene) {
                0 -> "默认场景"
                1 -> "出车前拦截场景"
                2 -> "听单中场景（无订单服务）"
                3 -> "订单服务中场景"
                4 -> "行程结束场景"
                5 -> "H5调用场景"
                else -> "未知场景"
            }
        }

        /**
         * Log text for internal scenes. A pass-through 0 prints as the unknown mapped scene.
         */
        internal fun mappedSceneName(@InternalMicPermisCheckScene scene: Int): String {
            return when (scene) {
                1 -> "出车前拦截映射场景"
                2 -> "听单中映射场景（无订单服务）"
                3 -> "订单服务中映射场景"
                else -> "未知映射场景"
            }
        }

        /**
         * Every message from this class, whatever its severity, goes through appLogger.log with a
         * fixed prefix.
         */
        fun logError(msg: String, throwable: Throwable? = null) {
            AudioRecordBizHolder.appLogger.log("MicPermissionChecker -> $msg", throwable)
        }

        /**
         * Delay in milliseconds before the first poll and between later poll runs.
         */
        private const val PERMISSION_CHECK_INTERVAL = 10_000L
    }
}
