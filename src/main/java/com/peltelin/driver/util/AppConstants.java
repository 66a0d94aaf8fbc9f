/*
 * Gathers compile-time constants in one interface: a file name, string keys, integer codes and
 * action names. Every interface field is implicitly public, static and final, so the explicit
 * modifiers change nothing. Callers get the values inlined at compile time, so changing one means
 * recompiling every user.
 */
package com.peltelin.driver.util;

/**
 * desc   : 常量 <br></br>
 */
public interface AppConstants{

    /**
     * 开放给调试的开发配置文件名<br></br>
     */

    int CODE_ten = 10;
    /**
     * Holds only a file name, with no directory part.
     */
    String UDACHE_DEV_FILE = "udache_dev.txt";
    /**
     * 开放给调试的测试服务器host<br></br>
     */
    String API_URL = "api_url";
    /**
     * Each value is its field name in lower case, which keeps these keys distinct from one
     * another.
     */
    String PUSH_IP = "push_ip";
    String PUSH_PORT = "push_port";
    String PASSPORT_URL = "passport_url";
    String API_V2_URL = "api_v2_url";
    String API_V2_OTHER_URL = "api_v2_other_url";
    String SERV_STANDARD_URL = "serv_standard_url";
    String FEE_DETAIL_URL = "fee_detail_url";

    public static final int CODE_NEG_ONE = -1;
    /**
     * 通用request_code和result_code<br></br>
     */
    public static final int CODE_ZERO = 0;
    /**
     * CODE_ONE and CODE_ONE_B share the value 1, so one switch cannot list both as case labels,
     * and an equality check cannot tell which was meant.
     */
    public static final int CODE_ONE = 1;
    public static final int CODE_ONE_B = 1;
    public static final int CODE_THREE = 3;
    /**
     * These codes are not in numeric order (280 follows 283, 312 follows 313), so scan the whole
     * list before adding a value.
     */
    int CODE_ONE_HUNDRED = 100;
    int CODE_TWO_HUNDRED_FIFTY_EIGHT = 258;
    int CODE_TWO_HUNDRED_SIXTY = 260;
    int CODE_TWO_HUNDRED_SEVENTY_SIX = 276;
    int CODE_TWO_HUNDRED_EIGHTY_THREE = 283;
    int CODE_TWO_HUNDRED_EIGHTY = 280;
    int CODE_FOUR_HUNDRED_FIFTY = 450;
    int CODE_THREE_HUNDRED_THIRTEEN = 313;
    int CODE_THREE_HUNDRED_TWELVE = 312;
    public static final String SHOW_DIALOG_CARD = "show_dialog_card";
    /**
     * 空字符串<br></br>
     */
    public static final String EMPTY = "";

    /**
     * 字符串的参数
     */
    public static final String MSG_PAY = "msg_pay";
    String EXTRA_PARAMS = "extra_params";

    /**
     * 添加额外信息(添加所有结构信息)
     */
    String PARAM_COLLECT_INFO = "param_collect_info";
    String PARAMS_PAY_TYPE_TXT = "params_pay_type_txt";
    public static final String PARAMS_PAY_STATUS = "params_pay_status";
    public static final String PARAMS_ORDER_TYPE = "params_order_type";
    public static final String PARAMS_END_CHARGE_RESPONSE = "params_end_charge_response";
    public static final String PARAMS_TTS = "params_tts";
    public static final String PARAMS_MSG = "params_msg";
    /**
     * PARAMS_OID and PARAMS_OIDS differ only by the trailing s, so using the wrong one still
     * compiles but reads another key.
     */
    public static final String PARAMS_OID = "params_oid";
    public static final String PARAMS_OIDS = "params_oids";
    public static final String PARAMS_NEW_ORDER= "params_new_order";
    public static final String PARAMS_SCENE = "params_scene";
    public static final String PARAMS_TRAVEL_ID = "params_travel_id";
    public static final String MSG_ACTION_ANNOUNCE = "msg_action_announce";
    public static final String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";
    public static final String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";
    public static final String PARAMS_GOPICK_NEW_ORDER = "params_gopick_new_order";
    
    /**
     * Intent中 Extra参数bundle哪些数据
     */
    public static final String EXTRA_BUNDLE_KEY = "extra_bundle_key";

    /** action相关常量 */
    /**
     * Action for get payment. <BR>
     */
    public static final String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    /**
     * Action for running order result <br>
     */
    public static final String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";

}
