package com.peltelin.driver

import android.app.Application
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.tools.utils.ktx.initAppContext
import com.peltelin.driver.util.HookUtil
import executors.ExecutorsConfig
import n5.VersionLogger

/** The app's Application: runs the start-up initializers before any screen. */
class DriverApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        initAppContext(this)
        ActivityService.getInstance().init(this)
        HookUtil.initHookToggle()
        ExecutorsConfig.saveToSp(this)
        VersionLogger.logVersionInfo()
    }
}
