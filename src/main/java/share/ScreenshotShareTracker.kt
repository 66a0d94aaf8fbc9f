/*
 * Reports taps on the screenshot-share options and card switches as tracking events. Each method
 * builds a one-entry map holding the page under "page" and sends it with a fixed event id through
 * the shared TrackerProvider instance.
 */
package share

import com.didi.sdk.business.api.TrackerProvider
import kotlin.jvm.JvmStatic

class ScreenshotShareTracker {
    companion object {
        @JvmStatic
        fun onWechatClick(page: String?) {
            val body: MutableMap<String, Any?> = HashMap()
            // A null page is still stored, so the event carries the "page" key with a null value.
            body["page"] = page
            TrackerProvider.getInstance().trackEvent("kf_screenshot_share_wechat_ck", body)
        }

        @JvmStatic
        fun onMomentClick(page: String?) {
            val body: MutableMap<String, Any?> = HashMap()
            body["page"] = page
            TrackerProvider.getInstance().trackEvent("kf_screenshot_share_moment_ck", body)
        }

        @JvmStatic
        fun onCancelClick(page: String?) {
            val body: MutableMap<String, Any?> = HashMap()
            body["page"] = page
            TrackerProvider.getInstance().trackEvent("kf_screenshot_share_cancel_ck", body)
        }

        @JvmStatic
        fun onCardSwitch(page: String?) {
            val body: MutableMap<String, Any?> = HashMap()
            body["page"] = page
            TrackerProvider.getInstance().trackEvent("kf_screenshot_share_card_sw", body)
        }
    }
}
