/*
 * Connects the native fusion engine to app callbacks. start posts setup work to the VDR
 * dispatcher, which reads config, starts the engine and registers a native listener. Each fused
 * location then goes through locationOutPutStrategy, which drops bad fixes and passes the rest to
 * location, slope, low-confidence and GNSS calibration subscribers. stop queues StopRunnable on
 * the same dispatcher. The isRunning flag guards both, so a repeated start or stop posts nothing.
 * Subscribers sit in copy-on-write sets shared between the callers that register them and the
 * thread that delivers native results.
 */
package com.didi.flp.v3

import androidx.annotation.Keep
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.ext.isLocCorrect
import com.didichuxing.bigdata.dp.locsdk.common.ext.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import recorder.LocationRecorder
import spi.ServiceProvider
import constants.FlpConstants
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 算法位置结果分发，
 *
 * 位置数据上下文,[DLocationExtraVDRInfo] [DLocationExtraGNSSCalInfo]
 *
 * 组件对外接口
 */
@Keep
@ServiceProvider(alias = "alias_didi_vdr", value = DLocationPlugin::class)
class VDRLocationPlugin : DLocationPlugin {
    /**
     * Copy-on-write sets ignore duplicate registrations and let delivery iterate a snapshot while
     * other threads add or remove subscribers; the three callback sets below work the same way.
     */
    private val mDLocationListenerList by lazy { CopyOnWriteArraySet<DLocationListener>() }
    private val mSlopeStatusCallBackList by lazy { CopyOnWriteArraySet<SlopeStatusCallBack>() }
    private val mLowConfidenceStatusCallBackList by lazy { CopyOnWriteArraySet<LowConfidenceStatusCallBack>() }
    private val mGnssCalResultCallBackCallBackList by lazy { CopyOnWriteArraySet<GnssCalResultCallBack>() }
    /**
     * Set on the caller's thread as soon as start posts its work, not when the engine is actually
     * up, so it only records whether start or stop was accepted last.
     */
    val isRunning: AtomicBoolean by lazy { AtomicBoolean(false) }

    companion object {
        /**
         * Shared instance returned by getInstance; the public constructor means other instances
         * can still be created.
         */
        private val vdrLocationPlugin = VDRLocationPlugin()
        fun getInstance() = vdrLocationPlugin
    }


    /**
     * Runs for each fused location from the native listener. A fix flagged as NaN or as incorrect
     * is recorded under the tag "Nan" or "Correct" and goes to no subscriber. Otherwise each
     * subscriber group is notified in turn. A null location passes both checks but reaches no one,
     * since each lambda returns early for it.
     */
    private fun locationOutPutStrategy(location: DLocation?) {
        if (location?.isNaNError() == true) {
            LogHelper.logger.info("[ESKF] --> DLocation isNaNError")
            LocationRecorder.record("Nan", location)
            return
        }

        if (location != null && !location.isLocCorrect()) {
            LogHelper.logger.info("[ESKF] --> DLocation locCorrect")
            LocationRecorder.record("Correct", location)
            return
        }

        // return@forEach only skips the current listener, so a null location is passed over for
        // every listener without error.
        mDLocationListenerList.forEach { it.onLocationChanged(location ?: return@forEach) }

        mSlopeStatusCallBackList.forEach {
            it.onSlopeStatusChanged(
                when (location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)?.slopeStatus) {
                    0 -> SlopeStatusEnum.TUNNEL_OUT
                    1 -> SlopeStatusEnum.TUNNEL_IN
                    else -> return@forEach
                }
            )

        }

        mLowConfidenceStatusCallBackList.forEach {
            it.onLowConfidenceStatusChanged(
                when (location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)?.lowConfidenceStatus) {
                    0 -> LowConfidenceStatusEnum.HIGH
                    1 -> LowConfidenceStatusEnum.LOW
                    else -> return@forEach
                }
            )
        }

        mGnssCalResultCallBackCallBackList.forEach {
            val extra =
                location?.dLocationExtraMap?.get(DLocationExtraGNSSCalInfo::class.java.name)
            if (extra is DLocationExtraGNSSCalInfo)
                it.onGnssCalResult(extra)
        }

    }


    /**
     * Only clears the flag and posts no StopRunnable, so a later start runs the full
     * initialisation again.
     */
    override fun destroy() {
        super.destroy()
        isRunning.set(false)
    }

    override fun getServiceProvider(): ServiceProvider? {
        return super.getServiceProvider()
    }

    /**
     * 坡道结果
     */
    interface SlopeStatusCallBack {
        fun onSlopeStatusChanged(slopeStatusEnum: SlopeStatusEnum)
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT,
        TUNNEL_IN
    }


    /**
     * 低置信度结果
     */
    interface LowConfidenceStatusCallBack {
        fun onLowConfidenceStatusChanged(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    enum class LowConfidenceStatusEnum {
        LOW,
        HIGH,
    }


    /**GNSS校准结果
     *
     */
    interface GnssCalResultCallBack {
        fun onGnssCalResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }


    /**
     * stop clears the flag before start checks it, so the stop work and a fresh initialisation are
     * posted one after the other.
     */
    override fun reStart() {
        stop()
        start()
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }


    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }


    /**
     * Registers with both the base class and the local set; locationOutPutStrategy delivers only
     * to the local set.
     */
    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    override fun start() {

        // Prevents double initialisation; the flag is set below right after posting, before the
        // posted block has run.
        if (isRunning.get()) return

        vdrThreadDispatcher().post {

            // Config is read on the dispatcher thread at each start, so changes take effect on the
            // next start or reStart.
            val isUseGnss = ApolloProxy.getInstance().config.isUseGnss
            val fusionVersion = ApolloProxy.getInstance().config.fusionVersion
            val is84 = ApolloProxy.getInstance().config.is84
            LogHelper.logger.info("ESKF start isMinSystem=${FlpConstants.loggingEnabled}, IS_DEBUG=false, isUseGnss=$isUseGnss," +
                    " fusionVersion=$fusionVersion" +
                    ", is84=$is84")

            JniUtils.initWrapper(
                -2,
                false,
                FlpConstants.loggingEnabled,
                isUseGnss,
                fusionVersion,
                is84
            )

            // The ephemeris path is passed only after the engine has started, and only when Utils
            // holds a non-empty path.
            JniUtils.startVDR()
            if (Utils.sLastSuccessEphemerisFilePath.isNotEmpty()){
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }

            // Sends every fused location from the native side through locationOutPutStrategy; it
            // is registered again on each start.
            NativeUtils.setFuseLocNativeListener(object : NativeUtils.FuseLocListener4Native {
                override fun onFuseLocChanged(location: DLocation?) {
                    locationOutPutStrategy(location)
                }
            })
        }

        isRunning.set(true)

    }


    override fun stop() {
        // Does nothing when not running; otherwise the native stop is queued on the same
        // dispatcher as start's setup, and the flag is cleared at once.
        if (!isRunning.get()) return
        vdrThreadDispatcher().post(StopRunnable)
        isRunning.set(false)
    }

}
