/*
 * Collects one Wi-Fi scan for a safety report and uploads it, with a time limit from the base
 * class. startCollect first checks location permission; without it, a report with no devices and
 * an error message is uploaded at once. Otherwise it calls the base start and, on
 * defaultDispatcher, asks the location helper for the Wi-Fi list. The callback removes the timeout
 * and uploads the report. If onTimeout runs first, it sets mIsTimeout so a late callback is
 * dropped, stops collection and uploads an empty report with the timeout message.
 */
package com.didi.sdk.business.core.safety.collect.core

import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.safety.collect.core.upload.UploadDeviceMsgManager
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.collect.util.ReportStatustUtil
import com.didi.sdk.business.core.safety.collect.util.SafetyCollectOmegaUtil
import com.didi.sdk.tools.utils.ktx.ContextHolder
import com.didichuxing.bigdata.dp.locsdk.DIDILocBusinessHelper
import com.didichuxing.bigdata.dp.locsdk.LocDataDef
import com.didichuxing.bigdata.dp.locsdk.impl.v3.AsyncWifiManagerWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 获取wifi 的任务
 * Wifi数据的获取
 * 单次扫描最多获取20个
 */
class WifiCollectTask(
    private val externalScope: CoroutineScope = GlobalScope,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val taskId: Long,
    private val transParams: String,
    private val executeTimeoutMills: Long
) : AbsTimeoutCollectTask(executeTimeoutMills) {
    companion object {
        private const val TAG = "WifiCollectTask"
    }

    /**
     * Set in onTimeout and read in the scan callback, which may run on different threads, so the
     * write must be visible to both.
     */
    @Volatile
    private var mIsTimeout = false

    /**
     * Holds the coroutine that issues the scan request, so that stopCollect can cancel it.
     */
    private var mTaskJob: Job? = null

    /**
     * 数据收集的结果
     */
    private val mOnWifiListResultCallback = AsyncWifiManagerWrapper.WifiListCallback {
        // After a timeout the empty report has already been uploaded, so a late result is dropped
        // rather than uploaded as a second report.
        if (mIsTimeout) return@WifiListCallback
        // Removes the pending timeout so that onTimeout cannot also upload for this task.
        removeTimeout()
        BusinessLogger.instance.info("SafetyCollect", "WifiCollectTask[$taskId] onFinish, wifiList size=${it?.size ?: 0}")
        uploadReportMsg(it)
    }

    init {
        BusinessLogger.instance.info("SafetyCollect", "WifiCollectTask[$taskId] init")
    }

    private fun getReportMsgByWifiList(wifiList: List<LocDataDef.LocWifiInfo>?,
                                       errorMsg: String = ""): ReportMsg {
        // The report time is in whole seconds; for example, 12,345 ms becomes 12.
        val nowSecond = System.currentTimeMillis() / 1000
        // 取前20条数据:
        val devices = wifiList?.take(20)?.map {
            // Takes at most the first 20 entries (25 scanned entries give 20 devices). Each level
            // is stored as a Double, so -60 becomes -60.0. A null list gives an empty device list.
            ReportMsg.Device(it.mac, 2, it.level.toDouble(), "")
        } ?: arrayListOf()

        val functionalStatus = ReportMsg.FunctionalStatus(
            ReportStatustUtil.getWifiToggleStatus(),
            ReportStatustUtil.getLocateToggleStatus()
        )
        val permissionStatus = ReportMsg.PermissionStatus(
            2,
            ReportStatustUtil.getLocatePermsGrantStatus()
        )
        return ReportMsg(
            transParams,
            nowSecond,
            2,
            2,
            BusinessConfig.instance.accessKey,
            "",
            devices,
            arrayListOf(),
            arrayListOf(),
            functionalStatus,
            permissionStatus,
            errorMsg)
    }

    private fun realStartCollect() {
        BusinessLogger.instance.info("SafetyCollect", "WifiCollectTask[$taskId] real start")
        DIDILocBusinessHelper.getInstance().getWifiList(ContextHolder.instance.applicationContext, mOnWifiListResultCallback)
    }

    private fun uploadReportMsg(wifiList: List<LocDataDef.LocWifiInfo>?, errorMsg: String = "") {
        // Runs in externalScope on its default dispatcher, not under mTaskJob, so stopCollect does
        // not cancel an upload that has already started.
        externalScope.launch {
            // 上传数据
            val reportMsg: ReportMsg = getReportMsgByWifiList(wifiList, errorMsg)
            UploadDeviceMsgManager.upload("WifiCollectTask[$taskId]", reportMsg)
        }
    }

    override fun onTimeout() {
        mIsTimeout = true
        BusinessLogger.instance.info("SafetyCollect", "WifiCollectTask[$taskId] onTimeout")
        // Unregisters the callback and cancels the scan job before the timeout report is sent.
        stopCollect()
        uploadReportMsg(null, "WifiCollectTask[$taskId] collect timeout")
        // Reports the limit in whole seconds; for example, 5,000 ms becomes 5.
        SafetyCollectOmegaUtil.hh_safety_collect_timeout_bt(
            2, executeTimeoutMills / 1000)
    }

    override fun startCollect() {
        // Only a status of 1 counts as granted. Any other value skips the base start and the scan.
        if (ReportStatustUtil.getLocatePermsGrantStatus() != 1) {
            // 没有权限也上传数据
            val errorMsg = "WifiCollectTask[$taskId] location permission not granted"
            BusinessLogger.instance.info("SafetyCollect", errorMsg)
            uploadReportMsg(null, errorMsg)
            return
        }
        // Called only on the permitted path, before the scan coroutine is launched.
        super.startCollect()
        BusinessLogger.instance.info("SafetyCollect", "WifiCollectTask[$taskId] start")
        mTaskJob = externalScope.launch(defaultDispatcher) {
            // If the scope was cancelled before the body ran, no scan is requested, and only the
            // timeout path can still produce a report.
            if (!this.isActive) {
                BusinessLogger.instance.info("SafetyCollect", "WifiCollectTask[$taskId] not active")
                return@launch
            }
            realStartCollect()
        }
    }

    /**
     * 关闭数据收集
     */
    override fun stopCollect() {
        BusinessLogger.instance.info("SafetyCollect", "WifiCollectTask[$taskId] stopCollect")
        mTaskJob?.apply {
            if (isActive) this.cancel()
        }
        // Unregisters the callback so that results arriving after stop no longer reach this task.
        DIDILocBusinessHelper.getInstance().removeWifiListCallback(mOnWifiListResultCallback)
        // 取消定时器
        removeTimeout()
    }
}
