/*
 * Listens for content changes on the main thread and, while the watermark view is showing, reports
 * each newly seen changed path as a screenshot analytics event. The event carries the last
 * response's short code, a seconds timestamp and the top activity's page id. Repeated
 * notifications for the same path are dropped through companion state.
 */
package com.didiglobal.watermark.lifecycle

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.didichuxing.omega.sdk.Omega
import com.didiglobal.watermark.utils.Logger
import com.didiglobal.watermark.view.WatermarkViewManager
import config.WatermarkConfigHolder

class ScreenShotObserver : ContentObserver(Handler(Looper.getMainLooper())) {

    companion object {
        private const val TAG = "ScreenShotObserver"
        private const val EVENT_SCREEN_SHOT = "tech_watermark_takescreen_en"

        /**
         * Path of the latest observed change, used to skip repeated notifications.
         */
        private var latestUrlPath: String? = null
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        Logger.debug(TAG, "onChanged: uri: $uri")
        if (uri == null) return
        val path = uri.path ?: return
        // latestUrlPath sits in the companion object, so the duplicate check is shared by every
        // observer instance, and changes seen while the view is hidden do not update it.
        if (!WatermarkViewManager.isShowing() || path == latestUrlPath) return
        latestUrlPath = path
        val shortCode = WatermarkViewManager.lastResponse()?.data()?.shortCode().orEmpty()
        // Milliseconds are cut to whole seconds, e.g. 1234567 ms gives 1234.
        val timestamp = System.currentTimeMillis() / 1000
        val pageId = TopActivityLifecycleManager.topActivity()?.let { activity ->
            WatermarkConfigHolder.config()?.pageId(activity)
        }
        val event = Omega.newEvent(EVENT_SCREEN_SHOT)
        event.putAttr("short_code", shortCode)
        event.putAttr("operation_time", timestamp)
        event.putAttr("page_id", pageId ?: "")
        val sampleRate = WatermarkConfigHolder.config()?.sampleRate()
        // A null rate, or a rate of exactly 0 or 1 or beyond, falls through to unsampled tracking.
        if (sampleRate != null && sampleRate > 0f && sampleRate < 1f) {
            Logger.debug(TAG, "trackEventSampled: sampling: $sampleRate event: $event")
            Omega.trackEventSampled(event, sampleRate)
        } else {
            Logger.debug(TAG, "trackEvent: $event")
            Omega.trackEvent(event)
        }
    }
}
