/*
 * Keeps a per-order audio recording cache for orders in a trip and runs a one-second countdown
 * that uses up each order's extra recording time. Orders in the trip sit in recordMap; when the
 * trip ends with extension enabled they move into extendMap, where each entry holds a remaining
 * duration in seconds. startRecord is the central step: it subtracts elapsed ticks through
 * updateCacheDuration, ends the trip when both maps are empty, and otherwise restarts the
 * countdown toward the shortest remaining duration and broadcasts. The tick count, the target and
 * the pending handler message are shared state, so elapsed time must be subtracted before any
 * duration changes or the countdown restarts.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.didi.sdk.foundation.core.audiorecorder.recorder.ExtendRecordControlApollo
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.model.NCheckVoiceRecordResponse
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.model.RecordInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

import java.util.concurrent.ConcurrentHashMap

import servingmanager.OrderServingManager
import servingorder.ServingOrder

/**
 * 行程中录音订单缓存处理
 */
object AudioRecordServingCacheManager {
    const val TAG = "AudioRecordServingCacheManager -> "

    // 延长录音缓存计时， ms
    private var prolongedDurationForNormal: Long = 0L
    // 预结束状态延长录音缓存计时， ms
    private var prolongedDurationForPreFinish: Long = 0L
    // 行程相关录音辅助类，key = orderId
    private val recordMap: ConcurrentHashMap<String, ServingRecordCacheModel> = ConcurrentHashMap()
    // 行程相关录音辅助类（延长录音），key = orderId
    private var extendMap: ConcurrentHashMap<String, ServingRecordCacheModel> = ConcurrentHashMap()
    // 结束行程计时器，单位s
    private var tempStepTime = 0
    /**
     * Target of the running countdown in seconds, taken from getMinRecordDuration; 0 means no
     * countdown is running.
     */
    private var countDownTime = 0L
    const val WHAT_RECORD_COUNT_DOWN = 1
    /**
     * Runs on the main looper, so every tick and its call to startRecord happen on the main
     * thread, one second apart. Reaching the target hands control to startRecord, which subtracts
     * the elapsed seconds and may start the next countdown.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == WHAT_RECORD_COUNT_DOWN) {
                tempStepTime++
                if (tempStepTime >= countDownTime) {
                    AudioRecorderInitHelper.log("${TAG}延长录音结束，时长 = ${tempStepTime}秒")
                    startRecord("type_count_down_finish")
                } else {
                    sendEmptyMessageDelayed(WHAT_RECORD_COUNT_DOWN, 1000)
                }
            }
        }
    }
    const val ACTION_RECORD_START_BY_CACHE_CHANGE = "action_record_start_by_cache_change"
    const val ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished"
    fun isExtendRecordEnabled() = ExtendRecordControlApollo.isEnabled()

    /**
     * 是否需要触发录音
     */
    fun startRecord(type: String) {
        // A type reported by RecordTypeFilter as filtered leaves the caches and the countdown
        // untouched.
        if (RecordTypeFilter.isFiltered(type)) {
            return
        }
        AudioRecorderInitHelper.log("${TAG}startRecord type： $type")
        // Elapsed seconds must be taken off the extended orders before the emptiness check,
        // because entries that run out are deleted here and may leave both maps empty.
        updateCacheDuration()
        // 如果订单录音缓存为空，
        if (getAllRecordCache().isEmpty()) {
            // onTravelEnd never calls startRecord, so this path cannot recurse.
            onTravelEnd()
            return
        }
        startCountDownByDelay()
        BroadcastUtil.sendBroadcast(ACTION_RECORD_START_BY_CACHE_CHANGE)
    }

    /**
     * 获取录音最小时长
     */
    fun getMinRecordDuration(): Long {
        // Returns 0 when neither map holds a recordable order, and startCountDownByDelay treats 0
        // as "do not tick".
        if (!hasLoadingOrder()) {
            return 0L
        }
        val onLoadOrderMap = mutableListOf<ServingRecordCacheModel>()
        // Only extendMap entries are considered, so orders still in recordMap never drive the
        // countdown. Example: entries with 30 and 50 seconds give 30.
        extendMap.values.forEach {
            if (it.order.isRecordable() && it.duration > 0) {
                onLoadOrderMap.add(it)
            }
        }
        val minOrder = onLoadOrderMap.minByOrNull { it.duration }
        return minOrder?.duration ?: 0L
    }

    fun updateRecordOrderCache(oid: String, orderInfo: NOrderInfo) {
        AudioRecorderInitHelper.log("${TAG}updateRecordOrderCache：oid = $oid, record_flag = ${orderInfo.mRecordInfo?.flag}")
        if (isInvalidOid(oid)) {
            return
        }
        val model = getAllRecordCache()[oid]
        // Recording is re-evaluated only when updateOrder reports true; a false or a missing model
        // does nothing.
        model?.updateOrder(orderInfo)?.let {
            if (it) {
                startRecord("type_record_flag_change")
            }
        }
    }

    fun handleOnlineEndOffCache() {
        AudioRecorderInitHelper.log("${TAG}handleOnlineEndOffCache")
        // The cache is only torn down once no order is being served.
        if (OrderServingManager.getInstance().hasServingOrder()) {
            return
        }
        // Which entry comes first follows ConcurrentHashMap iteration order, not the order of
        // insertion.
        getFirstOrder()?.let {
            if (!it.isPriceChanged()) {
                // 清空行程相关缓存
                clearTotalRecordCache()
                // After the clear nothing is left to move or count down, so in effect only the
                // finished broadcast goes out.
                onTravelEnd()
            }
        }
    }

    /**
     * 行程结束
     */
    fun onTravelEnd() {
        AudioRecorderInitHelper.log("${TAG}onTravelEnd")
        // With extension disabled, the orders stay in recordMap, so no countdown can start from
        // them.
        if (isExtendRecordEnabled()) {
            moveRecordToExtend()
        }
        updateCacheDuration()
        startCountDownByDelay()
        BroadcastUtil.sendBroadcast(ACTION_ORDER_SERVING_ACTIVITY_FINISHED)
    }

    /**
     * 初始化
     */
    fun init(orderList: ArrayList<NOrderInfo>?) {
        AudioRecorderInitHelper.log("${TAG}init")
        // With extension enabled, extendMap is kept apart from its price-changed entries, which
        // clearTailwindRecordCache removes; otherwise both maps are emptied.
        if (isExtendRecordEnabled()) {
            clearRecordCache()
            clearTailwindRecordCache()
        } else {
            clearTotalRecordCache()
        }
        if (orderList.isNullOrEmpty()) {
            return
        }
        orderList.forEach { orderInfo ->
            if (orderInfo.isCarpool()) {
                // A carpool order in the list wipes all extension entries and stops any running
                // countdown.
                clearExtendRecordCache()
            }
            val itemId: String? = orderInfo.mOrderId
            if (itemId != null && !TextUtil.isEmpty(itemId)) {
                try {
                    // The Gson round trip stores a separately parsed instance rather than the
                    // caller's object; if serialising fails, the original object is cached
                    // instead.
                    val gsonTemp = Gson()
                    val sJsonStr = gsonTemp.toJson(orderInfo)
                    val tempLeg = gsonTemp.fromJson(sJsonStr, NOrderInfo::class.java)
                    // New orders start with a duration of 0 and so do not count down until a
                    // duration is set for them.
                    recordMap[itemId] = ServingRecordCacheModel(tempLeg, 0L)
                } catch (e: Exception) {
                    AudioRecorderInitHelper.log("${TAG}NOrderInfo copy exception, errMessage = ${e.message}")
                    recordMap[itemId] = ServingRecordCacheModel(orderInfo, 0L)
                }
                AudioRecorderInitHelper.log(
                    "${TAG}进入行程中的订单 order_list =" + orderInfo.mOrderId
                            + "是否可录音" + orderInfo.isRecordable()
                )
            }
        }
        if (OrderServingManager.getInstance().hasServingOrder()) {
            startRecord("type_record_cache_init")
        }
    }

    /**
     * 清空行程录音数据
     */
    fun clearTotalRecordCache() {
        AudioRecorderInitHelper.log(TAG + "clearTotalRecordCache")
        clearRecordCache()
        clearExtendRecordCache()
    }

    /**
     * 清空延长录音数据
     */
    fun clearExtendRecordCache() {
        AudioRecorderInitHelper.log(TAG + "clearExtendRecordCache")
        // The pending tick is removed and the counters are reset together, so a tick queued
        // earlier cannot fire against the emptied map.
        extendMap.clear()
        handler.removeMessages(WHAT_RECORD_COUNT_DOWN)
        countDownTime = 0L
        tempStepTime = 0
    }

    /**
     * 获取第一个缓存行程数据
     */
    fun getFirstOrder(): ServingOrder? {
        return getAllRecordCache().values.firstOrNull()?.order
    }

    /**
     * 初始化
     * @param prolongedDurationInMillis 正常状态延长时长
     * @param prolongedDurationInMillisForPreFinished 预结束状态延长时长
     */
    fun initNoCarpoolRecordDelayDuration(prolongedDurationInMillis: Long, prolongedDurationInMillisForPreFinished: Long) {
        AudioRecorderInitHelper.log("${TAG}initNoCarpoolRecordDelayDuration normalDuration = $prolongedDurationInMillis, preFinishDuration = $prolongedDurationInMillisForPreFinished")
        prolongedDurationForNormal = prolongedDurationInMillis
        prolongedDurationForPreFinish = prolongedDurationInMillisForPreFinished
    }

    /**
     * 获取有效录音缓存id
     */
    fun getValidRecordOrderIds(): String {
        // Returns an empty string, not null, when no cached order is recordable; otherwise returns
        // the recordable ids joined by commas.
        if (!hasLoadingOrder()) {
            return ""
        }
        val oids = getAllRecordCache().values
            .filter { it.order.isRecordable() }
            .joinToString(",") { it.order.mOrderId }
        return oids
    }

    /**
     * 是否存在可录音订单
     */
    fun hasLoadingOrder() = getAllRecordCache().values.any { it.order.isRecordable() }

    fun moveRecordToExtend() {
        // Putting the entries in before clearing means that a key present in both maps takes the
        // value from recordMap.
        extendMap.putAll(recordMap)
        recordMap.clear()
    }

    private fun deleteRecord(oid: String) {
        if (isInvalidOid(oid)) {
            return
        }
        AudioRecorderInitHelper.log("${TAG}delete： oid = $oid")
        // Both maps are cleared for the id, because the same order may sit in either one.
        extendMap.remove(oid)
        recordMap.remove(oid)
    }

    private fun startCountDownByDelay() {
        countDownTime = getMinRecordDuration()
        // The tick count restarts from 0 on every call, so updateCacheDuration must run first or
        // the elapsed time is lost.
        tempStepTime = 0
        AudioRecorderInitHelper.log("${TAG}startCountDownByDelay：time = $countDownTime")
        if (countDownTime <= 0) {
            return
        }
        // The first tick is sent without delay, and handleMessage counts it as one second at once.
        handler.sendEmptyMessage(WHAT_RECORD_COUNT_DOWN)
    }

    fun clearRecordCache() {
        AudioRecorderInitHelper.log(TAG + "clearRecordCache")
        recordMap.clear()
    }

    /**
     * Every cached order must report isShared(); an empty cache also returns true, following
     * Kotlin's all.
     */
    fun isAllNotShared() = getAllRecordCache().values.all { it.order.isShared() }

    /**
     * 更新订单录音时长
     */
    private fun updateCacheDuration() {
        AudioRecorderInitHelper.log(TAG + "updateCacheDuration mTempStepTime = $tempStepTime")
        // The pending tick is dropped first so the count cannot change while durations are
        // adjusted; callers restart it later.
        handler.removeMessages(WHAT_RECORD_COUNT_DOWN)
        if (tempStepTime <= 0) {
            return
        }
        // Example: tempStepTime = 30, entries of 30 and 50 seconds. The first has 0 left and is
        // deleted, the second keeps 20. Deleting while iterating is allowed because
        // ConcurrentHashMap iterators are weakly consistent.
        extendMap.values.forEach {
            if (it.duration > 0) {
                AudioRecorderInitHelper.log(TAG + "updateCacheDuration 更改延长前" + it.order.mOrderId + "时间" + it.duration)
                if (it.duration - tempStepTime > 0) {
                    it.duration = it.duration - tempStepTime
                    AudioRecorderInitHelper.log(TAG + "updateCacheDuration 更改延长后" + it.order.mOrderId + "时间" + it.duration)
                } else {
                    deleteRecord(it.order.mOrderId)
                }
            }
        }
        tempStepTime = 0
    }

    /**
     * 获取结束行程的订单数据
     */
    fun getRelatedTravelOrderIds(): ConcurrentHashMap<String, ServingRecordCacheModel> {
        AudioRecorderInitHelper.log("${TAG}getRelatedTravelOrderIds = ${extendMap.size}")
        // Returns the live extendMap, not a copy, so changes made by a caller alter the cache.
        return extendMap
    }

    /**
     * 全部缓存录音
     */
    fun getAllRecordCache(): ConcurrentHashMap<String, ServingRecordCacheModel> {
        // A shallow merged copy: the entries share the same model objects, and on a shared key the
        // extendMap entry wins. Changing a model's duration through it changes the cached entry.
        val map = ConcurrentHashMap(recordMap)
        map.putAll(extendMap)
        return map
    }

    /**
     * 初始化
     */
    fun initRecordCacheDelayDuration(oid: String, duration: Long, isOrderPreFinished:Boolean = false) {
        AudioRecorderInitHelper.log("${TAG}initRecordCacheDelayDuration：oid = $oid, duration = $duration, isOrderPreFinished = $isOrderPreFinished")
        if (isInvalidOid(oid)) {
            return
        }
        val model = getAllRecordCache()[oid] ?: return
        // Elapsed ticks are subtracted first, so they are not taken off the duration that is about
        // to be set.
        updateCacheDuration()
        if (model.order.isPriceChanged()) {
            // For a price-changed order, a positive duration from the caller is used and zero or
            // less deletes the order.
            if (duration > 0L) {
                model.updateDuration(duration)
            } else {
                deleteRecord(oid)
            }
        } else {
            // Otherwise the configured delay, stored in ms, is turned into seconds: 120000 ms
            // becomes 120 s, and the pre-finished value is chosen by the flag.
            model.updateDuration((if (isOrderPreFinished) prolongedDurationForPreFinish else prolongedDurationForNormal) / 1000L)
        }
        startRecord("type_record_duration_change")
    }

    /**
     * 接口 checkVoiceRecord 返回的延长录音时长
     */
    fun initExtendRecordCache(orderList: ArrayList<NCheckVoiceRecordResponse.Data.RecordData>?) {
        // extendMap is always cleared first, even when the list is empty or OrderCache is locked
        // and nothing is added.
        clearExtendRecordCache()
        if (orderList.isNullOrEmpty()) {
            return
        }
        if (OrderCache.getInstance().isLocked()) {
            return
        }
        orderList.forEach {
            val itemId = it.orderId
            if (itemId == null || TextUtil.isEmpty(itemId)) {
                return@forEach
            }
            val voiceRecordExtensionTime = it.voiceRecordExtensionTime
            if (voiceRecordExtensionTime != null && voiceRecordExtensionTime > 0) {
                AudioRecorderInitHelper.log("${TAG}当前延长录音的订单 order_list =" + it.orderId)
                // A minimal order is built from the response with record flag 1, and the extension
                // time is stored as its countdown in seconds.
                val tempLeg = NOrderInfo().apply {
                    mOrderId = it.orderId
                    baseProductId = it.baseProductId
                    mRecordInfo = RecordInfo(1)
                }
                extendMap[itemId] =
                    ServingRecordCacheModel(tempLeg, voiceRecordExtensionTime.toLong())
            }
        }
        startRecord("type_extend_record_duration_change")
    }

    fun startBilling() {
        AudioRecorderInitHelper.log("${TAG}startBilling")
        // With extension enabled and extended orders present, billing drops them all and
        // re-evaluates recording, which ends the trip if recordMap is empty too.
        if (isExtendRecordEnabled() && getRelatedTravelOrderIds().isNotEmpty()) {
            clearExtendRecordCache()
            startRecord("type_extend_record_duration_change")
        }
    }

    /**
     * Invalid means a blank id, an empty cache, or an id in neither map.
     */
    private fun isInvalidOid(oid: String) = TextUtil.isEmpty(oid) || getAllRecordCache().isEmpty() || !getAllRecordCache().containsKey(oid)

    /**
     * 获取可录音的订单id
     */
    fun getLoadingOrderIds(): MutableList<String>? {
        // Returns null, not an empty list, when no cached order is recordable.
        if (!hasLoadingOrder()) {
            return null
        }
        val iterator = mutableListOf<String>()
        getAllRecordCache().values.forEach {
            if (it.order.isRecordable()) {
                iterator.add(it.order.mOrderId)
            }
        }
        return iterator
    }

    fun clearTailwindRecordCache() {
        AudioRecorderInitHelper.log(TAG + "clearTailwindRecordCache")
        val map = linkedMapOf<String, ServingRecordCacheModel>()
        // Price-changed entries are gathered first and removed by key afterwards, so only orders
        // that are not price-changed stay in extendMap.
        for (mutableEntry in extendMap.entries) {
            if (mutableEntry.value.order.isPriceChanged()) {
                map[mutableEntry.key] = mutableEntry.value
            }
        }
        extendMap.keys.removeAll(map.keys)
    }

}
