/*
 * Sends order-selector user actions to the analytics tracker. Each static function gets the
 * tracker from TrackerProvider on every call and sends one named event, built as a map of
 * parameters. Callers need no instance and no call order, and nothing is kept between calls. The
 * session id is passed through unchanged, so a null id goes out as a null map value.
 */
package vj

import com.didi.sdk.business.api.TrackerProvider
import kotlin.jvm.JvmStatic

class OrderSelectorTracker {
    companion object {
        const val ORDER_SELECTOR_PAGE = "order_selector"
        const val ORDER_SELECTOR_INSTANT_PAGE = "order_selector_instant_list"
        const val ORDER_SELECTOR_INSTANT_INTERCEPT_PAGE = "order_selector_instant_intercept"

        @JvmStatic
        fun trackSortIconClick(sessionId: String?) {
            TrackerProvider.getTracker()
                .trackEvent(
                    "hh_choose_order_sort_icon_ck",
                    hashMapOf<String, Any?>(
                        "session_id" to sessionId,
                        "page" to "选单大厅"
                    )
                )
        }

        @JvmStatic
        fun trackPageSwitch(sessionId: String?, status: Int) {
            TrackerProvider.getTracker()
                .trackEvent(
                    "hh_choose_order_pg_sw",
                    hashMapOf<String, Any?>(
                        "session_id" to sessionId,
                        "status" to status
                    )
                )
        }

        @JvmStatic
        fun trackPageSlide(sessionId: String?) {
            TrackerProvider.getTracker()
                .trackEvent(
                    "hh_choose_order_pg_sd",
                    hashMapOf<String, Any?>(
                        "session_id" to sessionId
                    )
                )
        }

        @JvmStatic
        fun trackCardPick(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            TrackerProvider.getTracker()
                .trackEvent(
                    "hh_choose_order_card_pick_ck",
                    hashMapOf<String, Any?>(
                        "session_id" to sessionId,
                        "order_id" to orderId,
                        "module" to orderDispatchType
                    )
                )
        }

        @JvmStatic
        fun trackRefresh() {
            TrackerProvider.getTracker().trackSimpleEvent("hh_choose_order_refresh_ck")
        }

        @JvmStatic
        fun trackCardSwitch(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            TrackerProvider.getTracker()
                .trackEvent(
                    "hh_choose_order_card_sw",
                    hashMapOf<String, Any?>(
                        "session_id" to sessionId,
                        "order_id" to orderId,
                        "module" to orderDispatchType,
                        "page" to "选单大厅"
                    )
                )
        }

        @JvmStatic
        fun trackSortConfirm(sessionId: String?, sortName: String?) {
            TrackerProvider.getTracker()
                .trackEvent(
                    "hh_choose_order_sort_confirm_ck",
                    hashMapOf<String, Any?>(
                        "session_id" to sessionId,
                        "sort_name" to sortName,
                        "page" to "选单大厅"
                    )
                )
        }
    }
}
