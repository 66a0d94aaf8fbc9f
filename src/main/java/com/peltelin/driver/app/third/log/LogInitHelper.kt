/*
 * Sets up the business logger at app startup with the debug flag, the upload URL, account
 * credentials and a crash handler that builds crash messages.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.AccountProvider
import com.didi.sdk.business.api.AppConfig
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LogConfig
import com.peltelin.driver.util.CrashMessageUtil

object LogInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // Phone and token are read once at init, and null becomes an empty string. Account changes
        // after this call are not passed to the logger by this code.
        BusinessLogger.instance().init(
            LogConfig.Builder()
                .setContext(app)
                .setDebug(AppConfig.instance().isDebuggable())
                .setUrl("https://log-collector.example/")
                .setPhone(AccountProvider.instance().getPhone() ?: "")
                .setToken(AccountProvider.instance().getToken() ?: "")
                .setCrashHandler { e ->
                    CrashMessageUtil.createCrashMessage(app, e)
                }
                .build()
        )
    }
}
