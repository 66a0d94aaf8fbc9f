/*
 * Asks for the notification permission at most once per 30-day window after a denial. It returns
 * early on systems older than Android 13, when the feature switch is off, or in restricted mode. A
 * denial writes the current time to a named config storage, and the next call reads that stamp to
 * decide whether to ask again. A grant stores nothing.
 */
package com.peltelin.driver.util

import android.os.Build
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ConfigCenter
import com.didi.sdk.business.api.FeatureSwitch
import com.didi.sdk.business.api.PermissionCallbacks
import com.didi.sdk.business.api.PermissionManager
import com.didi.sdk.foundation.tools.DeviceTools

object MainPermissionManager {

    const val TAG = "MainPermissionManager -> "

    private const val KEY_TIME_NOTIFICATION = "notification_local_time"

    /**
     * 30 days in milliseconds (2,592,000,000); the L on the last factor makes the product a Long.
     */
    private const val EXPIRED_DURATION_NOTIFICATION = 30 * 24 * 60 * 60 * 1000L // 30 days

    private val permissionStorage = ConfigCenter.instance().getStorage("permission_storage_control")

    @JvmStatic
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // 系统低屏蔽掉
            return
        }
        if (!FeatureSwitch.instance().isOpen()) {
            return
        }
        if (DeviceTools.isRestricted()) {
            // 受限模式，屏蔽弹窗
            return
        }
        //检测是否之前已经弹过了，且30天内
        val nowTime = System.currentTimeMillis()
        val lastTime = getNotificationTime()
        // A stored 0 means no denial was ever recorded, so the request goes ahead. For example,
        // after a denial on day 0, a call on day 10 returns here, while a call on day 31 asks
        // again.
        if (lastTime > 0 && (nowTime - lastTime) < EXPIRED_DURATION_NOTIFICATION) {
            return
        }
        PermissionManager.instance().requestPermission(
            PermissionManager.instance().permissionProvider().notification(),
            object : PermissionCallbacks.Listener {
                override fun onPermissionDenied(result: PermissionCallbacks.Result?) {
                    //记录被拒绝
                    saveNotificationTime(System.currentTimeMillis())
                    BusinessLogger.instance().log(TAG, "notification permission：onPermissionDenied")
                }

                override fun onPermissionGranted(result: PermissionCallbacks.Result?) {
                    BusinessLogger.instance().log(TAG, "notification permission：onPermissionGranted")
                }
            })
    }

    /**
     * 保存被弹时间戳
     */
    private fun saveNotificationTime(time: Long) {
        permissionStorage.putLong(KEY_TIME_NOTIFICATION, time)
    }

    /**
     * 获得被弹时间戳
     */
    private fun getNotificationTime(): Long {
        return permissionStorage.getLong(KEY_TIME_NOTIFICATION, 0)
    }

}
