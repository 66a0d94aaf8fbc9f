/*
 * Builds analytics event payloads for home-screen actions and sends them through the tracker
 * returned by TrackerProvider.getTracker(). Each tracking method creates a new parameter map and
 * fills it from its arguments. A few methods also add fixed values or the current online state.
 * Each then calls trackEvent with an id made of EVENT_ID_PREFIX plus a fixed suffix, ending in
 * "_sw" for the Switch methods and "_ck" for the Click methods. The object keeps no mutable state,
 * so calls can happen in any order. getPageId is the one method that returns a value: it asks
 * business providers in a fixed priority order for a fragment's page id and falls back to the
 * page-type constants.
 */
package com.didi.sdk.business.core.home.util

import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.api.TrackerProvider
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.orderselector.api.OrderSelectorBusinessService
import kotlin.jvm.JvmStatic
import sidebar.SideBarService
import homecard.HomeCardService
import serving.ServingBusinessService
import sidepage.HomeSidePageFragment

object HomeTracker {
    /**
     * Private, and every event id built below starts with it, so callers cannot change the prefix.
     */
    private const val EVENT_ID_PREFIX = "hh_"
    /**
     * Values for bt_type in trackMktResourceClick, where 1 is the default when the argument is
     * omitted.
     */
    const val RESOURCE_BT_TYPE_BUTTON_CLOSE = 1
    const val RESOURCE_BT_TYPE_X_CLOSE = 2
    /**
     * PAGE_TYPE_HOME is the fixed page value in trackHomeOrderFilterClick; the other two are the
     * fallbacks of getPageId.
     */
    const val PAGE_TYPE_HOME = "home"
    const val PAGE_TYPE_HOME_SIDE_PAGE = "home_side_page"
    const val PAGE_TYPE_UNKNOWN = "unknown"

    /**
     * title, uid and city_id go in first and logData is copied over them, so a logData entry with
     * the same key wins. For example, title "B" with logData {"title": "A"} sends "A". Null
     * arguments are still sent as keys with null values, while null or empty logData adds nothing.
     */
    @JvmStatic
    fun trackMktResourceSwitch(logData: Map<String, Any?>?, title: String?, cityId: String?, uid: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        params["uid"] = uid
        params["city_id"] = cityId

        if (!logData.isNullOrEmpty()) {
            params.putAll(logData)
        }
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}mkt_resource_sw", params)
    }

    @JvmStatic
    fun trackMktResourceClick(logData: Map<String, Any?>?, title: String?, btType: Int? = RESOURCE_BT_TYPE_BUTTON_CLOSE) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        params["bt_type"] = btType

        if (!logData.isNullOrEmpty()) {
            params.putAll(logData)
        }

        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}mkt_resource_ck", params)
    }

    /**
     * A null item_id is still sent, as a key with a null value.
     */
    @JvmStatic
    fun trackSidebarItemClick(item_id: String?) {
        val params = HashMap<String, Any?>()
        params["item_id"] = item_id
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}sidebar_item_ck", params)
    }

    /**
     * The page string is forwarded unchanged, with no check against the PAGE_TYPE constants.
     */
    @JvmStatic
    fun trackSidebarPageSwitch(page: String?) {
        val params = HashMap<String, Any?>()
        params["page"] = page

        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}sidebar_pg_sw", params)
    }

    // Asks each business provider in turn for the page id of the fragment
    @JvmStatic
    fun getPageId(fragment: Fragment?): String? = BroadOrderBusinessService.getInstance().provider.getPageId(fragment)
            ?: ServingBusinessService.getInstance().provider.getPageId(fragment)
            ?: SideBarService.getInstance().provider.getPageId(fragment)
            ?: OrderSelectorBusinessService.getInstance().provider.getPageId(fragment)
            ?: HomeCardService.getInstance().provider.getPageId(fragment)
            ?: BrowserLauncher.getInstance().getPageId(fragment)
            ?: if (fragment is HomeSidePageFragment) {
                // The elvis chain stops at the first non-null id, so the order is a priority. If
                // both the broad-order and serving providers recognise a fragment, the broad-order
                // id wins and the later providers are not called. This branch runs only when all
                // six lookups return null.
                PAGE_TYPE_HOME_SIDE_PAGE
            } else {
                // Any other fragment, including a null one, ends here. The declared String? is
                // therefore never actually null.
                PAGE_TYPE_UNKNOWN
            }

    fun trackRewardAllClick(actName: String?) {
        val params = HashMap<String, Any?>()
        params["act_name"] = actName
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_rewardall_ck", params)
    }

    fun trackPersonalClick() {
        // Uses the trackEvent overload without a parameter map.
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_personal_ck")
    }

    /**
     * isShowMkt is sent as the Int given, with no mapping applied.
     */
    fun trackHomeOnlineClick(page: String, isShowMkt: Int) {
        val params = HashMap<String, Any?>()
        params["page"] = page
        params["is_show_mkt"] = isShowMkt
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_online_ck", params)
    }

    fun trackGrowupCardUpgradeTask(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        val params = HashMap<String, Any?>()
        // is_new_version is added only when the value is exactly 1. The default 0, null and any
        // other value (for example 2) leave the key out entirely.
        if (null != isNewVersion && 1 == isNewVersion) {
            params["is_new_version"] = isNewVersion
        }

        params["identity"] = identity
        params["open_type"] = openType
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}growup_card_upgrade_task_ck", params)
    }

    fun trackHomeOrderFilterClick() {
        val params = HashMap<String, Any?>()
        // The page is always PAGE_TYPE_HOME here, whatever screen the call comes from.
        params["page"] = PAGE_TYPE_HOME
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_orderfilter_ck", params)
    }

    fun trackChooseOrderClick() {
        val params = HashMap<String, Any?>()
        // Sends an empty map rather than using the overload without parameters.
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_choose_order_ck", params)
    }

    fun trackHomeMsgClick() {
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_msg_ck")
    }

    fun trackChooseOrderSwitch() {
        val params = HashMap<String, Any?>()
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_choose_order_sw", params)
    }

    fun trackScanIconSwitch() {
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_scan_icon_sw")
    }

    fun trackMktResourceFailSwitch(resName: String, reason: Int, log_data: Map<String, Any>?) {
        val params = HashMap<String, Any?>()
        params["resource_name"] = resName
        params["failure_reason"] = reason

        // log_data is copied after resource_name and failure_reason, so an entry with either key
        // replaces the argument. An empty map passes this check and adds nothing.
        if (null != log_data) {
            params.putAll(log_data)
        }
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}mkt_resource_fail_sw", params)
    }

    fun trackTouchPopupSwitch() {
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_touch_pupop_sw")
    }

    fun trackRedPacketPopupSwitch(isReward: Int) {
        val params = HashMap<String, Any?>()
        // isReward is sent as given; its values are defined by the callers.
        params["is_reward"] = isReward
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_red_packet_popup_sw", params)
    }

    fun trackScanIconClick() {
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_scan_icon_ck")
    }

    /**
     * boomDate and boomRange are non-null in Kotlin, but rightName and actId may be sent as null
     * values.
     */
    fun trackBoomOrderCardClick(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        val params = HashMap<String, Any?>()
        params["right_name"] = rightName
        params["act_id"] = actId
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}boom_order_card_ck", params)
    }

    fun trackDashboardIconSwitch(dashboardName: String) {
        val params = HashMap<String, Any?>()
        params["dashboard_name"] = dashboardName
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_dashboard_icon_sw", params)
    }

    fun trackBottomComSwitch(styleType: Int) {
        val params = HashMap<String, Any?>()
        params["style_type"] = styleType
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_bottom_com_sw", params)
    }

    fun trackPredispatchBtClick(driType: Int?, hasRight: Int?) {
        val params = HashMap<String, Any?>()
        params["dri_type"] = driType
        // hasRight is stored under the key "status", not under a key matching its name.
        params["status"] = hasRight
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_predispatch_bt_ck", params)
    }

    fun trackBoomOrderBottomBtSwitch(btTxt: String, boomDate: String, boomRange: String) {
        val params = HashMap<String, Any?>()
        params["bt_txt"] = btTxt
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}boom_order_bottombt_sw", params)
    }

    /**
     * btnTxt is sent as bt_txt and unfoldTitle as title. Unlike the switch event, no is_home key
     * is added.
     */
    fun trackErrorCardClick(detectType: Int, errorType: Int, btnTxt: String, dispatchId: String, unfoldTitle: String) {
        val params = HashMap<String, Any?>()
        params["detect_type"] = detectType
        params["error_type"] = errorType
        params["bt_txt"] = btnTxt
        params["dispatch_id"] = dispatchId
        params["title"] = unfoldTitle
        // The online state is read when the event fires, giving 1 when online and 0 otherwise, so
        // the same card can log different dri_status values over time.
        params["dri_status"] = if (OnlineStateBusinessService.getInstance().isOnline()) 1 else 0
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_error_card_ck", params)
    }

    fun trackFeeAppealCardClick(txt: String?) {
        val params = HashMap<String, Any?>()
        params["txt"] = txt
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_feeappeal_card_ck", params)
    }

    fun trackMsgItemClick(page: String?, statisticsContent: String?) {
        val params = HashMap<String, Any?>()
        // Each key is added only when its value is non-null. With both arguments null, the event
        // goes out with an empty map.
        if (null != page) {
            params["page"] = page
        }
        if (null != statisticsContent) {
            params["statistics_content"] = statisticsContent
        }
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}msg_item_ck", params)
    }

    /**
     * The tag-click and tag-switch events send the same identity and tag keys and differ only in
     * event id.
     */
    fun trackGrowupCardTagClick(identity: String?, tag: String?) {
        val params = HashMap<String, Any?>()
        params["identity"] = identity
        params["tag"] = tag
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}growup_card_tag_ck", params)
    }

    fun trackGrowupCardTagSwitch(identity: String?, tag: String?) {
        val params = HashMap<String, Any?>()
        params["identity"] = identity
        params["tag"] = tag
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}growup_card_tag_sw", params)
    }

    /**
     * The online and offline methods below all send the page string under the same "page" key.
     */
    fun trackHomeOfflineSwitch(page: String) {
        val params = HashMap<String, Any?>()
        params["page"] = page
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_offline_sw", params)
    }

    fun trackTouchPopupClick() {
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_touch_pupop_ck")
    }

    fun trackMainPageLoadSuccessSwitch() {
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}main_page_load_success_sw")
    }

    fun trackBoomOrderCardSwitch(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        val params = HashMap<String, Any?>()
        params["right_name"] = rightName
        params["act_id"] = actId
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}boom_order_card_sw", params)
    }

    fun trackFeeAppealCardSwitch(txt: String?) {
        val params = HashMap<String, Any?>()
        params["txt"] = txt
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_feeappeal_card_sw", params)
    }

    fun trackHomeOnlineSwitch(page: String) {
        val params = HashMap<String, Any?>()
        params["page"] = page
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_online_sw", params)
    }

    fun trackMsgPushSwitch(title: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}msg_push_sw", params)
    }

    fun trackGrowupCardToDetailClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        val params = HashMap<String, Any?>()
        // Same rule as the upgrade-task event: is_new_version appears only for the value 1, while
        // identity and openType are always sent, even when null.
        if (null != isNewVersion && 1 == isNewVersion) {
            params["is_new_version"] = isNewVersion
        }

        params["identity"] = identity
        params["open_type"] = openType
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}growup_card_todetail_ck", params)
    }

    fun trackGrowupMsgSwitch(title: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}growup_msg_sw", params)
    }

    fun trackBoomOrderBottomBtClick(btTxt: String, boomDate: String, boomRange: String) {
        val params = HashMap<String, Any?>()
        params["bt_txt"] = btTxt
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}boom_order_bottombt_ck", params)
    }

    fun trackDataItemClick(title: String) {
        // Builds the parameters with a read-only mapOf instead of a new HashMap.
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_dataitem_ck", mapOf("data_item" to title))
    }

    fun trackDashboardIconClick() {
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_dashboard_icon_ck")
    }

    fun trackHomeOfflineClick(page: String) {
        val params = HashMap<String, Any?>()
        params["page"] = page
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_offline_ck", params)
    }

    fun trackErrorCardSwitch(detectType: Int, errorType: Int, dispatchId: String, unfoldTitle: String) {
        val params = HashMap<String, Any?>()
        // is_home is always 1 for this event. The other fields match trackErrorCardClick apart
        // from bt_txt.
        params["is_home"] = 1
        params["detect_type"] = detectType
        params["error_type"] = errorType
        params["dispatch_id"] = dispatchId
        params["title"] = unfoldTitle
        params["dri_status"] = if (OnlineStateBusinessService.getInstance().isOnline()) 1 else 0
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_error_card_sw", params)
    }

    fun trackMsgPushClick(title: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}msg_push_ck", params)
    }

    fun trackGrowupMsgClick(title: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}growup_msg_ck", params)
    }

    fun trackGrowupCardSwitch(identity: String?, isNewVersion: Int? = 0) {
        val params = HashMap<String, Any?>()
        params["identity"] = identity
        // identity is put before the version check, and is_new_version is included only when the
        // value is exactly 1.
        if (null != isNewVersion && 1 == isNewVersion) {
            params["is_new_version"] = isNewVersion
        }
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}growup_card_sw", params)
    }

    /**
     * The popup click sends the same is_reward value as the popup switch, plus the button text.
     */
    fun trackRedPacketPopupClick(isReward: Int, btTxt: String) {
        val params = HashMap<String, Any?>()
        params["is_reward"] = isReward
        params["bt_txt"] = btTxt
        TrackerProvider.getTracker().trackEvent("${EVENT_ID_PREFIX}home_red_packet_popup_ck", params)
    }


}
