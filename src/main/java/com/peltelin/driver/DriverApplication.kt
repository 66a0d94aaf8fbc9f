/*
 * Application start-up runs its SDK and service initializers in a fixed order on the main thread,
 * then times the whole of onCreate for launch reporting. The net layer gets its settings from
 * DriverNetInitCallBack, and a foreground listener switches it in and out of background mode. Push
 * setup comes after tracking is wired, and the net layer is initialized after push.
 */
package com.peltelin.driver

import android.app.Application
import android.os.SystemClock
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.ForegroundStateManager
import com.didi.sdk.business.api.ForegroundStateMonitor
import com.didi.sdk.business.api.TrackerProvider
import com.didi.sdk.business.core.msg.api.config.MsgTrack
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.tools.utils.ktx.initAppContext
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.bigdata.dp.locsdk.WifiManagerWrapper
import com.peltelin.driver.util.HookUtil
import elvolor.LaunchPerformance
import executors.ExecutorsConfig
import jy.FeedbackDir
import n5.VersionLogger
import omega.OmegaSdkInitializer
import q40.DebugToast
import q40.KVUtils
import slider.SliderVerifier
import t50.SdkInitializer
import zalvavan.ZalvaVanReporter

/** The app's Application: runs the start-up initializers before any screen. */
class DriverApplication : Application() {
    override fun onCreate() {
        // The time is taken before super.onCreate so that the recorded duration covers every step
        // below.
        val launchStart = SystemClock.uptimeMillis()
        super.onCreate()
        // This must come early, because ContextHolder and the ktx resource helpers read the app
        // context that it sets.
        initAppContext(this)
        ActivityService.getInstance().init(this)
        LaunchPerformance.enableReport()
        Apollo.setLogHook(ZalvaVanReporter::reportLog, ZalvaVanReporter::reportError)
        OmegaSdkInitializer.init(this)
        SdkInitializer.configure()
        KVUtils.init(this)
        FeedbackDir.init(this)
        DebugToast.initDebuggable(this)
        HookUtil.initHookToggle()
        ExecutorsConfig.saveToSp(this)
        VersionLogger.logVersionInfo()
        SliderVerifier.init(this)
        WifiManagerWrapper.getInstance().init(this)
        // Message tracking events are forwarded to the app tracker under the same name and params.
        MsgTrack.trackDelegate = object : MsgTrack.TrackDelegate {
            override fun track(name: String, param: MutableMap<String, Any?>?) = TrackerProvider.getInstance().trackEvent(name, param)
        }
        // This adds the statically registered DiPushListeners that are also data listeners to the
        // push channel.
        DiPushCenter.init(this)
        NetRequestManager.getInstance().init(DriverNetInitCallBack(this))
        ForegroundStateManager.getInstance().registerForegroundStateChangeListener(object : ForegroundStateMonitor.Listener {
            // Only BACKGROUND makes the net layer enter background mode; every other state makes
            // it leave.
            override fun onForegroundStateChanged(state: Int) = if (state == ForegroundStateManager.BACKGROUND)
                NetRequestManager.getInstance().enterBackground() else NetRequestManager.getInstance().exitBackground()
        })
        LaunchPerformance.recordTime("application_create", SystemClock.uptimeMillis() - launchStart)
    }
}
