/*
 * Turns a get-online-status response into car-state side effects and offers a static
 * audio-recording starter. On success, a needOffline of 1 forces changeStatus. Otherwise the
 * online flag is stored, and both the location-report interval and the broadcast action are picked
 * by isStartOff. Both helpers are @JvmStatic, so Java callers reach them without going through
 * Companion.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.tools.BroadcastUtil

class CarStateFlavor {

    companion object {
        /**
         * 处理获取在线状态的响应
         */
        @JvmStatic
        fun handleGetOnlineResponse(resp: OnlineStateBusinessServiceProvider.GetOnlineStatusResponse?): Any? {

            // Yields null when resp is null, errno is nonzero or data is null; otherwise it yields
            // the value of the last call in the branch taken.
            return resp?.run {
                if (errno != 0) {
                    return@run null
                }
                data?.let { respData ->
                    val carStateManager = CarStatusManager.getInstance()
                    // needOffline takes priority: with needOffline 1 and isOnline 1, only
                    // changeStatus runs.
                    if (respData.needOffline == 1) {
                        carStateManager.changeStatus(
                            false,
                            3,
                            99,
                            true,
                            false,
                            false,
                            null
                        )
                    } else {
                        carStateManager.setOnline(respData.isOnline == 1)
                        LocationReportBusinessService.getInstance()
                            .updateInterval(if (carStateManager.isStartOff()) 9999 else 10000)
                        BroadcastUtil.sendBroadcast(
                            if (carStateManager.isStartOff()) "action_start_off_success" else "action_car_status_off",
                            { intent -> intent.putExtra("recordProtocolFlag", (respData.isRecordPermission)) })
                    }
                }
            }

        }

        @JvmStatic
        fun recordAudio() {
            AudioRecordService.getInstance()
                .startRecord(1, BusinessContext.getInstance().getContext(), null)
        }

    }
}
