/*
 * Shared constants for the report feature: service base URLs, app package names, source tags,
 * broadcast actions, intent extra keys, numeric codes, timeouts and limits. Several fields are
 * public static but not final, so any code can change them at runtime and every reader sees the
 * change. Many type-code strings share values, so comparing a received string against them cannot
 * tell those names apart.
 */
package pp;

import java.util.Arrays;
import java.util.List;

public class ReportConstants {

    public static final String TRAFFIC_EVENT_URL = "https://poi.map.reportservice.example/trafficevent";
    public static final String REPORT_HISTORY_URL = "https://poi.map.reportservice.example/reporthistory";
    /**
     * The concatenation of literals is a compile-time constant, giving the host followed by
     * "/poiservice".
     */
    public static final String POI_SERVICE_URL = "https://poi.map.reportservice.example" + "/" + "poiservice";
    public static final String POI_MAP_URL = "https://poi.map.reportservice.example";
    public static final String ERC_URL = "https://erc.map.reportservice.example";
    public static final String POI_HOST_URL = "https://poi.map.reportservice.example";
    public static final String POI_BASE_URL = "https://poi.map.reportservice.example";
    public static final String MAP_API_URL = "https://api.map.rideservice.example";
    /**
     * Folded at compile time to the host followed by "/sugreport".
     */
    public static final String SUG_REPORT_URL = "https://poi.map.reportservice.example" + "/" + "sugreport";
    /**
     * This URL and the next end with a slash, unlike the other base URLs, so a path appended to
     * them must not start with one.
     */
    public static final String ECO_MAP_URL = "https://eco-map.reportservice.example/";
    public static final String LAMBDA_URL = "https://lambda.reportservice.example/";
    public static final String DOLPHIN_MAP_URL = "https://dolphin-map.reportservice.example";

    public static final String MINI_PASSENGER_PACKAGE = "com.didi.mini.passenger";


    /**
     * Names with different letter suffixes share a value. For example, TYPE_CODE_1 and
     * TYPE_CODE_1_G are both "1", so equals cannot tell which one was meant.
     */
    public static final String TYPE_CODE_1 = "1";
    public static final String TYPE_CODE_1_B = "1";
    public static final String TYPE_CODE_1_C = "1";
    public static final String TYPE_CODE_1_D = "1";
    public static final String TYPE_CODE_2 = "2";
    public static final String TYPE_CODE_2_B = "2";
    public static final String TYPE_CODE_2_C = "2";
    public static final String TYPE_CODE_3_B = "3";
    public static final String TYPE_CODE_3 = "3";
    public static final String TYPE_CODE_4 = "4";
    public static final String TYPE_CODE_4_B = "4";
    public static final String TYPE_CODE_2_E = "2";
    public static final String TYPE_CODE_2_F = "2";
    public static final String TYPE_CODE_3_C = "3";
    public static final String TYPE_CODE_1_E = "1";
    public static final String TYPE_CODE_1_F = "1";
    public static final String TYPE_CODE_1_G = "1";
    public static final String TYPE_CODE_2_G = "2";
    public static final String TYPE_CODE_5 = "5";
    public static final String TYPE_CODE_6 = "6";
    public static final String TYPE_CODE_7 = "7";
    public static final String TYPE_CODE_2_D = "2";
    public static final String TYPE_CODE_8 = "8";
    public static final String TYPE_CODE_9 = "9";
    public static final String TYPE_CODE_0 = "0";
    public static final String TYPE_CODE_0_B = "0";
    public static final String CODE_20 = "20";


    /**
     * Same value as GSUI_PACKAGE further down, so either name matches that package.
     */
    public static final String GSUI_PACKAGE_NAME = "com.sdu.didi.gsui";
    public static final String CODE_30000 = "30000";
    public static final String CODE_19000 = "19000";
    public static final String CODE_50001 = "50001";
    public static final String CODE_51002 = "51002";
    public static final String CODE_51003 = "51003";
    public static final String CODE_51001 = "51001";
    public static final String WEB_ACTIVITY_ACTION = "didi.passenger.intent.action.WebActivity";

    /**
     * Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException. Its entries repeat the CityCodes values and must be kept in
     * step with them.
     */
    public static final List<String> CITY_CODE_LIST = Arrays.asList("362", "310");
    /**
     * Although this is an inner class, its constant fields are reachable as
     * ReportConstants.CityCodes.CITY_362 without any instance.
     */
    public class CityCodes {
        public static final String CITY_362 = "362";
        public static final String CITY_310 = "310";
    }


    public static final String PASSENGER_PACKAGE = "com.sdu.didi.psnger";
    public static final String SUPERVISE_PACKAGE = "com.didichuxing.supervise";
    public static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    public static final String ONE_KEY_REPORT_PACKAGE = "com.didi.sdk.onekey_report";

    public static final String SHUNFENGCHE_REPORT_SOURCE = "onekey_report_shunfengche_Android";
    public static final String BAMAI_SOURCE = "ONE_KEY_REPORT_BAMAI";
    public static final String SOFA_DRIVER_SOURCE = "sofa_onekey_report_driver";

    public static final String LIVE_VIEW_CLOSE_EVENT = "live_view_broadcast_close_event";
    public static final String LIVE_VIEW_TOAST_EVENT = "live_view_broadcast_toast_event";
    public static final String LIVE_VIEW_TOAST_CONTENT = "live_view_broadcast_toast_content";

    public static final String REPORT_MORE_MESSAGE_ITEM_KEY = "report_more_message_item_key";
    public static final String REPORT_MORE_REPORTED_ID_KEY = "report_more_message_reported_id_key";
    public static final String REPORT_MORE_MAP_PARAMETER_KEY = "report_more_map_parameter_key";
    /**
     * Chinese UI labels in full-width parentheses, meaning "required" here and "optional" on the
     * next line.
     */
    public static final String REQUIRED_LABEL = "（必填）";
    public static final String OPTIONAL_LABEL = "（选填）";
    /**
     * 1000 milliseconds is one second.
     */
    public static final int SHORT_DELAY_MS = 1000;
    /**
     * Both suffixes begin with a slash, so they can be appended to a base URL that has no trailing
     * slash.
     */
    public static final String NEW_SUFFIX = "/new";
    public static final String MODIFY_SUFFIX = "/modify";

    public static final String ONE_KEY_REPORT_CLICK_ACTION = "one_key_report_click_action";
    public static final String ONE_KEY_REPORT_CLOSE_ACTION = "one_key_report_close_action";
    public static final String ONE_KEY_REPORT_NOTIFY_ACTION = "one_key_report_notify_action";
    public static final String ONE_KEY_REPORT_NOTIFY_RESULT = "one_key_report_notify_result";
    public static final String ONE_KEY_REPORT_CLICK_DIALOG_DATA = "one_key_report_click_dialog_data";
    public static final String ONE_KEY_REPORT_ITEM_DATA = "one_key_report_item_data";
    public static final String EVENT_DETAIL_DIALOG_CLOSE_ACTION = "event_detail_dialog_close_action";

    /**
     * A plain mutable static that is not volatile, shared by the whole process.
     */
    public static boolean isInitialized = false;


    /**
     * Not final, so these result codes can be reassigned at runtime.
     */
    public static int CODE_NEG_9 = -9;
    public static int CODE_NEG_10 = -10;
    public static int CODE_NEG_11 = -11;
    public static int CODE_0 = 0;
    public static int CODE_1 = 1;
    public static int CODE_2 = 2;

    public static String USER_TYPE_KEY = "report_user_type_key";
    public static String ORDER_ID_KEY = "report_order_id_key";
    public static String ORDER_BUSINESS_NAME_KEY = "report_order_bussiness_name_key";
    public static String ORDER_BUSINESS_ID_KEY = "report_order_bussiness_id_key";
    public static String IMEI_KEY = "report_imei_key";
    /**
     * LONG_TIMEOUT is 2.1 times DEFAULT_TIMEOUT, and both are mutable.
     */
    public static int DEFAULT_TIMEOUT = 10000;
    public static int LONG_TIMEOUT = 21000;

    public static final String MORE_INFO_AUDIO_KEY = "more_info_audio_key";
    public static final String MORE_INFO_GALLERY_KEY = "more_info_gallery_key";
    public static final String MORE_INFO_ABANDON_KEY = "more_info_abandon_key";
    public static final String MORE_INFO_CONTENT_KEY = "more_info_content_key";
    public static final String MORE_INFO_MAP_INFO_KEY = "more_info_map_info_key";
    public static final String MORE_INFO_POI_DESCRIPTION_KEY = "more_info_poi_description_info_key";
    public static final String MORE_INFO_SHOW_INFO_KEY = "more_info_show_info_key";

    /**
     * Defaults to false and is not final, so code can switch it at runtime.
     */
    public static boolean isDebugMode = false;

    public static final String PASS_TO_REPORT_LIST_INFO_KEY = "pass_to_report_list_dialog_info_key";
    public static String FINISH_BROADCAST = "popup_dialog_more_info_finish_broadcast";
    public static String RESPONSE_FINISH_BROADCAST = "one_key_report_response_finish_broadcast";
    public static String KILL_SELF_BROADCAST = "popup_dialog_more_info_kill_self_broadcast";
    /**
     * MAX_RETRY and MAX_COUNT both equal 3, and MIN_COUNT is 2. All three are mutable.
     */
    public static int MAX_RETRY = 3;
    public static int MAX_COUNT = 3;
    public static int MIN_COUNT = 2;
    public static String USE_H5_DETAIL_SOURCE = "OneKeyReport_UseH5Detail_Android";
    /**
     * Defaults to true, and any code can change it at runtime.
     */
    public static boolean ENABLE_H5 = true;

    /**
     * INTERVAL_MS is held as a String, so callers must parse it before using it as a number; for
     * example, Long.parseLong gives 60000, one minute. INTERVAL_SECONDS is 300, five minutes, so
     * the two are different intervals.
     */
    public static int INTERVAL_SECONDS = 300;
    public static String INTERVAL_MS = "60000";
}
