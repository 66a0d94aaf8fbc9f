/*
 * Builds analytics event payloads and hands them to the TrackerProvider singleton; each report
 * method either sends a bare event name through trackEvent or fills a fresh HashMap with its
 * fields and sends it through trackEventWithParams. Several methods accept an extra caller map
 * that is merged in after the fixed keys. A few pull context instead of taking it as arguments:
 * getOrderPageType reads the current order status from OrderCache to label the page, and
 * getCurrentOrderInfo asks OrderServingClient for the serving order whose id the serial-order
 * events report. No state is kept between calls, so methods can be called in any order.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.TrackerProvider;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.order_serving.OrderServingClient;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import java.util.HashMap;
import java.util.Map;

public final class TrackUtil {
    /**
     * Shared event-name prefix; the methods below write each event name out in full rather than
     * building it from this constant, and the privacy report event does not start with it.
     */
    public static final String PREFIX = "hh_";

    /**
     * The page key is put before the caller's log_data, so a "page" entry in log_data replaces the
     * argument, e.g. page "home" with log_data {page: "x"} reports page "x"; a null log_data sends
     * only page.
     */
    public static void reportMarketResourceShow(final String page, final Map<String, Object> log_data) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        if (log_data != null) {
            map.putAll(log_data);
        }
        TrackerProvider.getInstance().trackEventWithParams("hh_mkt_resource_sw", map);
    }

    /**
     * Same payload as the show event, with the same override order, sent under the click event
     * name.
     */
    public static void reportMarketResourceClick(final String page, final Map<String, Object> log_data) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        if (log_data != null) {
            map.putAll(log_data);
        }
        TrackerProvider.getInstance().trackEventWithParams("hh_mkt_resource_ck", map);
    }

    public static void reportMarketResourceClose(final String page, final Map<String, Object> log_data) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        if (log_data != null) {
            map.putAll(log_data);
        }
        TrackerProvider.getInstance().trackEventWithParams("hh_mkt_resource_close", map);
    }

    /**
     * resource_name and failure_reason go in first, so log_data entries with those keys win over
     * the arguments; reason is boxed as an Integer, not a string.
     */
    public static void reportMarketResourceFailShow(final String resName, final int reason, final Map<String, Object> log_data) {
        Map<String, Object> map = new HashMap<>();
        map.put("resource_name", resName);
        map.put("failure_reason", reason);
        if (log_data != null) {
            map.putAll(log_data);
        }
        TrackerProvider.getInstance().trackEventWithParams("hh_mkt_resource_fail_sw", map);
    }

    /**
     * No null checks here: page and statisticsContent are put as given, null values included.
     */
    public static void reportMsgItemShow(final String page, final String statisticsContent) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("statistics_content", statisticsContent);
        TrackerProvider.getInstance().trackEventWithParams("hh_msg_item_sw", map);
    }

    public static void reportMsgItemClick(final String page, final String statisticsContent) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("statistics_content", statisticsContent);
        TrackerProvider.getInstance().trackEventWithParams("hh_msg_item_ck", map);
    }

    public static void reportOrderInfoCancelClick(String mOrderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", mOrderId);
        TrackerProvider.getInstance().trackEventWithParams("hh_order_info_cancel_ck", map);
    }

    /**
     * 订单信息取消
     */
    public static void reportOrderInfoPopupCancelClick(String title, String mOrderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", mOrderId);
        map.put("title", title);
        TrackerProvider.getInstance().trackEventWithParams("hh_order_info_popup_cancel_ck", map);
    }

    /**
     * 订单信息确认
     */
    public static void reportOrderInfoPopupConfirmClick(String title, String mOrderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", mOrderId);
        map.put("title", title);
        TrackerProvider.getInstance().trackEventWithParams("hh_order_info_popup_confirm_ck", map);
    }

    /**
     * order_status is only reported when it is not -1
     */
    public static void reportOrderInfoImClick(String page, String order_id, String travel_id, int order_status) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("order_id", order_id);
        map.put("travel_id", travel_id);
        // -1 marks an unknown status and drops the key entirely, unlike reportPhoneClick and
        // reportImClick, which always send order_status even when it is -1.
        if (order_status != -1) {
            map.put("order_status", order_status);
        }
        TrackerProvider.getInstance().trackEventWithParams("hh_order_info_im_ck", map);
    }

    public static void reportPickupMoreButtonClick(String page, String order_id, String travel_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("order_id", order_id);
        map.put("travel_id", travel_id);
        TrackerProvider.getInstance().trackEventWithParams("hh_pickup_more_bt_ck", map);
    }

    /**
     * Parameterless events go through trackEvent with only the name, so no map is built.
     */
    public static void reportCancelOrderQuestionClick() {
        TrackerProvider.getInstance().trackEvent("hh_cancel_order_question_ck");
    }

    public static void reportCancelOrderErrorPopupShow() {
        TrackerProvider.getInstance().trackEvent("hh_cancel_order_error_pop_sw");
    }

    public static void reportCancelOrderErrorTextClick() {
        TrackerProvider.getInstance().trackEvent("hh_cancel_order_error_txt_ck");
    }

    public static void reportOrderInfoPopupShow(String title, String mOrderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", mOrderId);
        map.put("title", title);
        TrackerProvider.getInstance().trackEventWithParams("hh_order_info_popup_sw", map);
    }

    /**
     * The field names differ from the parameters: errorcode is sent as "from" and btnstr as
     * "sub_txt".
     */
    public static void reportCancelOrderPageShow(int errorcode, String txt, String btnstr) {
        Map<String, Object> map = new HashMap<>();
        map.put("from", errorcode);
        map.put("txt", txt);
        map.put("sub_txt", btnstr);
        TrackerProvider.getInstance().trackEventWithParams("hh_cancel_order_pg_sw", map);
    }

    public static void reportCancelOrderRuleClick() {
        TrackerProvider.getInstance().trackEvent("hh_cancel_order_rule_ck");
    }

    public static void reportCancelOrderErrorButtonClick(String bt_txt) {
        Map<String, Object> map = new HashMap<>();
        map.put("bt_txt", bt_txt);
        TrackerProvider.getInstance().trackEventWithParams("hh_cancel_order_error_bt_ck", map);
    }

    public static void reportSidebarPhoneClick() {
        TrackerProvider.getInstance().trackEvent("hh_sidebar_phone_ck");
    }

    /**
     * 司机方 - 扫码弹窗点击
     */
    public static void reportD2pQrInvitePopupClick() {
        // The page value comes from the order cache at call time and is an empty string when no
        // order is cached or its status is not one of the mapped values.
        Map<String, Object> map = new HashMap<>();
        map.put("page", getOrderPageType());
        TrackerProvider.getInstance().trackEventWithParams("hh_d2p_qrinvite_popup_ck", map);
    }

    public static void reportD2pAutoPopupClick() {
        // An empty map is sent through trackEventWithParams, so the event carries no fields of its
        // own.
        HashMap<String, Object> map = new HashMap<>();
        TrackerProvider.getInstance().trackEventWithParams("hh_d2p_auto_popup_ck", map);
    }

    public static void reportD2pAutoPopupShow() {
        HashMap<String, Object> map = new HashMap<>();
        TrackerProvider.getInstance().trackEventWithParams("hh_d2p_auto_popup_sw", map);
    }

    public static void reportSidebarItemClick(final String item_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("item_id", item_id);
        TrackerProvider.getInstance().trackEventWithParams("hh_sidebar_item_ck", map);
    }

    public static void reportSidebarSettingClick() {
        TrackerProvider.getInstance().trackEvent("hh_sidebar_setting_ck");
    }

    public static void reportBeforeCancelPageShow(boolean hasViolation, int type, String orderId) {
        Map<String, Object> map = new HashMap<>();
        // The boolean is flattened to 1 or 0 under is_reward, and type goes under is_new_version
        // unchanged.
        map.put("is_reward", hasViolation ? 1 : 0);
        map.put("is_new_version", type);
        map.put("order_id", orderId);
        TrackerProvider.getInstance().trackEventWithParams("hh_before_cancel_pg_sw", map);
    }

    /**
     * Same flag encoding as the page-show event, but no order_id is sent here.
     */
    public static void reportBeforeCancelButtonClick(boolean hasViolation, String btn_txt, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("is_reward", hasViolation ? 1 : 0);
        map.put("bt_txt", btn_txt);
        map.put("is_new_version", type);
        TrackerProvider.getInstance().trackEventWithParams("hh_before_cancel_pg_bt_ck", map);
    }

    public static void reportBeforeCancelRuleClick() {
        TrackerProvider.getInstance().trackEvent("hh_before_cancel_pg_rule_ck");
    }

    public static void reportHomeIconClick(String icon_txt) {
        Map<String, Object> map = new HashMap<>();
        map.put("icon_txt", icon_txt);
        TrackerProvider.getInstance().trackEventWithParams("hh_home_icon_ck", map);
    }

    public static void reportHomeIconShow(String icon_txt) {
        Map<String, Object> map = new HashMap<>();
        map.put("icon_txt", icon_txt);
        TrackerProvider.getInstance().trackEventWithParams("hh_home_icon_sw", map);
    }

    /**
     * An empty code is reported as "-1".
     */
    public static void reportDriverServiceRequestResult(String method, String code, Map<String, Object> params) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("method", method);
        // The "-1" substitute is decided before the caller's params are merged, so a "code" entry
        // in params replaces it.
        map.put("code", TextUtil.isEmpty(code) ? "-1" : code);
        // Params are merged last, so any "method" or "code" key in them overrides the two fixed
        // fields.
        if (params != null) {
            map.putAll(params);
        }
        TrackerProvider.getInstance().trackEventWithParams("hh_driver_common_service_request_result_en", map);
    }


    public static void reportDriverServiceRequestResult(String method, String code) {
        // Passing null params sends only method and code.
        reportDriverServiceRequestResult(method, code, null);
    }

    public static void reportHomeScanIconShow() {
        TrackerProvider.getInstance().trackEvent("hh_home_scan_icon_sw");
    }

    public static void reportHomeScanIconClick() {
        TrackerProvider.getInstance().trackEvent("hh_home_scan_icon_ck");
    }

    /**
     * 司机上班点击
     */
    public static void reportHomeOnlineClick(String mapType) {
        // The map type argument is reported under the key "page".
        Map<String, Object> map = new HashMap<>();
        map.put("page", mapType);
        TrackerProvider.getInstance().trackEventWithParams("hh_home_online_ck", map);
    }

    public static void reportHomeHotMapClick() {
        TrackerProvider.getInstance().trackEvent("hh_home_hotmap_ck");
    }
    public static void reportHomePersonalClick(){
        TrackerProvider.getInstance().trackEvent("hh_home_personal_ck");
    }


    public static void reportHomeHotMapShow() {
        TrackerProvider.getInstance().trackEvent("hh_home_hotmap_sw");
    }

    public static void reportHomeDashboardIconClick() {
        TrackerProvider.getInstance().trackEvent("hh_home_dashboard_icon_ck");
    }

    public static void reportSerialOrderNextCardClick() {
        TrackerProvider.getInstance().trackEvent("hh_serial_order_nextorder_card_ck");
    }

    public static void reportNextOrderCardShow() {
        TrackerProvider.getInstance().trackEvent("hh_serial_order_nextorder_card_sw");
    }

    public static void reportHomeMsgClick() {
        TrackerProvider.getInstance().trackEvent("hh_home_msg_ck");
    }

    public static void reportLaunchShow() {
        TrackerProvider.getInstance().trackEvent("hh_launch_sw");
    }

    public static void reportMainContainerLoadSuccessShow() {
        TrackerProvider.getInstance().trackEvent("hh_main_container_load_success_sw");
    }

    public static void reportHomeOfflineClick(String mapType) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mapType);
        TrackerProvider.getInstance().trackEventWithParams("hh_home_offline_ck", map);
    }

    public static void reportSecClick() {
        TrackerProvider.getInstance().trackEvent("hh_sec_ck");
    }

    public static void reportPhoneClick(String page, String order_id, String travel_id, int order_status) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("order_id", order_id);
        map.put("travel_id", travel_id);
        // order_status is always included here, so -1 is sent as a real value.
        map.put("order_status", order_status);
        TrackerProvider.getInstance().trackEventWithParams("hh_phone_ck", map);
    }

    public static void reportSerialOrderConfirmClick(int isYes) {
        HashMap<String, Object> map = new HashMap<>();
        // getCurrentOrderInfo() is called once, and the same result is used for the null test and
        // the id.
        NOrderInfo orderInfo = getCurrentOrderInfo();
        map.put("order_id", null != orderInfo ? orderInfo.mOrderId : "");
        map.put("pull_type", isYes);
        TrackerProvider.getInstance().trackEventWithParams("hh_serial_order_card_confirm_ck", map);
    }

    public static void reportSerialOrderCardCancelClick(int isYes) {
        HashMap<String, Object> map = new HashMap<>();
        // Same lookup as the confirm event: order_id is an empty string when no serving order is
        // returned, and isYes is sent as pull_type.
        NOrderInfo orderInfo = getCurrentOrderInfo();
        map.put("order_id", null != orderInfo ? orderInfo.mOrderId : "");
        map.put("pull_type", isYes);
        TrackerProvider.getInstance().trackEventWithParams("hh_serial_order_card_cancel_ck", map);
    }

    public static void reportSerialOrderCardShow(int isYes) {
        HashMap<String, Object> map = new HashMap<>();
        // The card-show event uses the same order lookup and pull_type field as the confirm and
        // cancel events.
        NOrderInfo orderInfo = getCurrentOrderInfo();
        map.put("order_id", null != orderInfo ? orderInfo.mOrderId : "");
        map.put("pull_type", isYes);
        TrackerProvider.getInstance().trackEventWithParams("hh_serial_order_card_sw", map);
    }

    public static void reportD2pIconClick() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", getOrderPageType());
        TrackerProvider.getInstance().trackEventWithParams("hh_d2p_icon_ck", map);
    }

    public static void reportD2pIconShow() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", getOrderPageType());
        TrackerProvider.getInstance().trackEventWithParams("hh_d2p_icon_sw", map);
    }

    // Page name for the cached order's status; empty when there is no order or the status is not mapped
    public static String getOrderPageType() {
        if (OrderCache.getInstance().getCurrentOrder() != null) {
            int order_status = OrderCache.getInstance().getCurrentOrder().getOrderStatus();
            // Only statuses 1, 2 and 4 have a label; any other value, e.g. 3, falls through to the
            // empty string.
            if (order_status == 1) {
                return "接驾页";
            } else if (order_status == 2) {
                return "等待乘客页";
            } else if (order_status == 4) {
                return "送驾页";
            }
        }
        return "";
    }

    public static NOrderInfo getCurrentOrderInfo() {
        // Starts from a blank NOrderInfo so that if the serving lookup throws, callers receive
        // this blank object instead of null.
        NOrderInfo orderInfo = new NOrderInfo();
        try {
            // The returned value replaces the blank one as is, so a null from the client reaches
            // callers, which is why the serial-order methods test for null before reading
            // mOrderId.
            orderInfo = OrderServingClient.getServingOrder();

        } catch (Exception ex) {
            // The exception is only printed; the event still goes out, using the blank order's id.
            ex.printStackTrace();
        }
        return orderInfo;
    }

    public static void reportHomeRewardCardShow(String activityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("activity_id", activityId);
        TrackerProvider.getInstance().trackEventWithParams("hh_home_reward_card_sw", map);
    }

    public static void reportHomeRewardItemClick(String activityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("activity_id", activityId);
        TrackerProvider.getInstance().trackEventWithParams("hh_home_rewarditem_ck", map);
    }

    public static void reportChangeDestPopupShow(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        TrackerProvider.getInstance().trackEventWithParams("hh_trip_changedest_popup_sw", map);
    }

    public static void reportChangeDestRejectClick(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        TrackerProvider.getInstance().trackEventWithParams("hh_trip_changedest_popup_reject_ck", map);
    }

    public static void reportChangeDestAgreeClick(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        TrackerProvider.getInstance().trackEventWithParams("hh_trip_changedest_popup_agree_ck", map);
    }

    /**
     * 司机页面曝光
     */
    public static void reportDriverPageShow(String page_type, Map<String, Object> params) {
        // page_type is put first and params merged after it, so a "page" key in params overrides
        // it; null params sends only the page.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page_type);
        if (params != null) {
            map.putAll(params);
        }
        TrackerProvider.getInstance().trackEventWithParams("hh_dri_pg_sw", map);
    }

    /**
     * 司机页面曝光
     */
    public static void reportDriverPageShowSimple(String page_type) {
        // Delegates with null params, so the event carries only the page field.
        reportDriverPageShow(page_type, null);
    }

    public static void reportTripStepSlide(final String page_type, final String slideId, String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page_type);
        map.put("slide_id", slideId);
        map.put("order_id", orderId);
        TrackerProvider.getInstance().trackEventWithParams("hh_trip_step_sd", map);
    }

    /**
     * The url is sent under "target" and the int code is boxed as an Integer.
     */
    public static void reportServingRequestResponse(String method, String url, int code) {
        Map<String, Object> map = new HashMap<>();
        map.put("method", method);
        map.put("target", url);
        map.put("code", code);
        TrackerProvider.getInstance().trackEventWithParams("hh_tech_android_serving_req_resp_ck", map);
    }

    /**
     * 首次授权申请
     */
    public static void reportHomePrivacyPopupShow(String title) {
        Map<String, Object> map = new HashMap<>();
        // All three privacy popup events put the same fixed popup_type literal, with the title and
        // button or link text varying per call.
        map.put("popup_type", "首次授权申请");
        map.put("title", title);
        TrackerProvider.getInstance().trackEventWithParams("hh_home_privacy_popup_sw", map);
    }

    public static void reportHomePrivacyPopupButtonClick(String title, String btn_text) {
        Map<String, Object> map = new HashMap<>();
        map.put("popup_type", "首次授权申请");
        map.put("title", title);
        map.put("bt_txt", btn_text);
        TrackerProvider.getInstance().trackEventWithParams("hh_home_privacy_popup_bt_ck", map);
    }

    public static void reportHomePrivacyPopupLinkClick(String title, String link_txt) {
        Map<String, Object> map = new HashMap<>();
        map.put("popup_type", "首次授权申请");
        map.put("title", title);
        map.put("link_txt", link_txt);
        TrackerProvider.getInstance().trackEventWithParams("hh_home_privacy_popup_link_ck", map);
    }

    public static void reportPersonalInfoAppRightsShow(String item_name, String btn_text) {
        Map<String, Object> map = new HashMap<>();
        map.put("item_name", item_name);
        map.put("bt_txt", btn_text);
        TrackerProvider.getInstance().trackEventWithParams("hh_personal_info_app_rights_sw", map);
    }

    public static void reportPersonalInfoAppRightsClick(String item_name, String btn_text) {
        Map<String, Object> map = new HashMap<>();
        map.put("item_name", item_name);
        map.put("bt_txt", btn_text);
        TrackerProvider.getInstance().trackEventWithParams("hh_personal_info_app_rights_ck", map);
    }


    public static void reportImClick(String page, String order_id, String travel_id, int order_status) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("order_id", order_id);
        map.put("travel_id", travel_id);
        map.put("order_status", order_status);
        TrackerProvider.getInstance().trackEventWithParams("hh_im_ck", map);
    }

    public static void reportMsgCenterTabClick(String tab) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tab", tab);
        TrackerProvider.getInstance().trackEventWithParams("hh_msgcenter_tab_ck", map);
    }

    /**
     * This event name lacks the shared prefix used by the other events; the three strings are sent
     * as given, with the method stack under "methodStack".
     */
    public static void reportKfPrivacyReport(String report, String methodStack, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("report", report);
        map.put("methodStack", methodStack);
        map.put("value", value);
        TrackerProvider.getInstance().trackEventWithParams("tech_kf_privacy_report", map);
    }

    /**
     * Fields declared in an interface are implicitly public static final, so these are
     * compile-time int constants.
     */
    public interface Codes {
        int CODE_1 = 1;
        int CODE_2 = 2;
    }
}
