/*
 * Holds shared constants: fusion modes, byte flags, step numbers, string lookup keys, model file
 * names, JSON punctuation, and interval and timeout values. It has no methods, and its only state
 * is four static longs at the end, which are not final.
 */
package d1;

/**
 * Each static final String and primitive here is a compile-time constant, so Java copies its value
 * into every class that uses it. After changing a value, those classes must be recompiled as well.
 */
public class FlpKeys {

    //fusion mode
    public static final int FUSION_MODE_OFF = 0;
    /**
     * The four fusion modes take consecutive values from 0 to 3, with OFF as 0 on the line above.
     */
    public static final int FUSION_MODE_GPS_ONLY = 1;
    public static final int FUSION_MODE_VDR = 2;
    public static final int FUSION_MODE_FULL = 3;


    public static final String NEW_BAD_GPS_KEY = "flp_sdk_new_bad_gps";

    /**
     * FLAG values run from -1 to 4 as byte constants, so they can be assigned to byte fields
     * without a cast.
     */
    public static final byte FLAG_MINUS_ONE = -1;
    public static final byte FLAG_ZERO = 0;
    public static final byte FLAG_ONE = 1;
    public static final byte FLAG_TWO = 2;
    public static final byte FLAG_THREE = 3;
    public static final byte FLAG_FOUR = 4;

    /**
     * Each value is a bare file name ending in .model, with no directory part.
     */
    public static final String GPS_QUALITY_MODEL_FILE = "gps_quality_flp4.model";
    public static final String OBS_MODEL_FILE = "obs_flp4.model";
    public static final String RANK_LINK_MODEL_FILE = "rank_link_v5.model";
    public static final String RECALL_LINK_MODEL_FILE = "recall_link_v4.model";

    /**
     * ENABLE_EXTRA_1 to _3, ENABLE_TUNNEL_FILTER_KEY, ENABLE_TUNNEL_UPDATE_KEY,
     * ENABLE_V3_STRATEGY_KEY, ENABLE_VDR_FILTER_KEY and ENABLE_NET_WORK_STATUS_KEY all hold the
     * same string "enable". They are interchangeable at run time, and no one of them can be told
     * apart from another by its value.
     */
    public static final String ENABLE_EXTRA_1 = "enable";
    public static final String ENABLE_EXTRA_2 = "enable";
    public static final String ENABLE_EXTRA_3 = "enable";
    public static final String ACY_KEY = "acy";
    public static final String LAT_KEY = "lat";
    public static final String LON_KEY = "lon";
    public static final String SPEED_KEY = "spd";
    public static final String DIR_KEY = "dir";
    public static final String TIMESTAMP_KEY = "ts";
    /**
     * GROUP_KEY has the same value, "group", as GROUP_JAMMER_KEY further down.
     */
    public static final String GROUP_KEY = "group";

    public static final String APPLY_LOC_KEY = "apply_loc";
    public static final String APPLY_FUSION_KEY = "apply_fusion";
    public static final String APPLY_VDR_KEY = "apply_vdr";
    public static final String REQUEST_APOLLO_AB_KEY = "flpsdk_request_apollo_ab";
    public static final String LOC_LOST_ESKF_OUTPUT_KEY = "loc_lost_eskf_output_control";
    public static final String VDR_LOC_INVALID_KEY = "vdr_loc_invalid";
    public static final String VDR_LOC_ERROR_KEY = "vdr_loc_error";
    public static final String VDR_STATIC_KEY = "vdr_static";
    public static final String VDR_B_KEY = "vdr_b";
    public static final String VDR_B_CONF_KEY = "vdr_b_conf";

    /**
     * Unlike the lower-case keys around them, these six values are upper case and equal the
     * constant's own name without the _KEY suffix.
     */
    public static final String LOC_LINE_ANGLE_CHANGED_MAX_KEY = "LOC_LINE_ANGLE_CHANGED_MAX";
    public static final String FILTER_ANGLE_MAX_KEY = "FILTER_ANGLE_MAX";
    public static final String FILTER_COUNT_MAX_KEY = "FILTER_COUNT_MAX";
    public static final String LOC_LINE_COUNT_KEY = "LOC_LINE_COUNT";
    public static final String FILTER_HDOP_MAX_KEY = "FILTER_HDOP_MAX";
    public static final String FILTER_SPEED_MAX_KEY = "FILTER_SPEED_MAX";

    public static final String UPDATE_GPS_ERROR_KEY = "flp_update_gps_error";
    public static final String GNSS_RELATIVE_THRESHOLD_KEY = "gnss_relative_threshold_value";
    public static final String GNSS_RELATIVE_CHANGE_INTERVAL_KEY = "gnss_relative_change_interval";
    public static final String GNSS_INFO_VALID_TIME_KEY = "gnss_info_valid_time";
    public static final String GNSS_RELATIVE_LINE_ANGLE_KEY = "gnss_relative_line_angle";

    public static final String NO_FUSION_VDR_ANGLE_KEY = "no_fusion_by_vdr_angle";
    public static final String NO_FUSION_GPS_BEARING_KEY = "no_fusion_by_gps_bearing";
    public static final String NO_FUSION_LINK_DIRECTION_KEY = "no_fusion_by_link_direction";
    public static final String USE_FUSION_LOC_KEY = "flpsdk_use_fusion_loc";
    public static final String GNSS_ABSOLUTE_THRESHOLD_KEY = "gnss_absolute_threshold_value";
    public static final String LOC_ENHANCE_EXPERIMENT_KEY = "map_loc_duid_locsdk_loc_enhance_experiment";
    public static final String GNSS_EXPERIMENT_KEY = "map_loc_duid_locsdk_gnss_experiment2";

    public static final String GPS_KEY = "gps";
    public static final String FUSED_KEY = "fused";
    public static final String QUALITY_KEY = "quality";
    public static final String STG_KEY = "stg";

    public static final String NLP_REQUEST_CONFIGURE_KEY = "flpsdk_nlp_request_configure";
    public static final String NORMAL_MIN_INTERVAL_KEY = "normal_min_interval";
    public static final String NORMAL_MAX_INTERVAL_KEY = "normal_max_interval";
    public static final String FUSION_MIN_INTERVAL_KEY = "fusion_min_interval";
    public static final String FUSION_MAX_INTERVAL_KEY = "fusion_max_interval";
    public static final String MIN_INTERVAL_KEY = "min_interval";

    public static final String SENSOR_TRACE_FOR_TEST_KEY = "flpsdk_sensor_trace_for_test";

    public static final String IS_NEED_SENSOR_TRACE_KEY = "is_need_sensor_trace";
    public static final String MAX_TRACE_TIME_KEY = "max_trace_time";
    public static final String PUSH_OMEGA_TIME_BUFFER_KEY = "push_omega_time_buffer";

    public static final String READ_FISHBONE_KEY = "flpsdk_read_fishbone";
    public static final String FILTER_TUNNEL_GPS_NO_SAT_KEY = "flpsdk_filter_tunnel_gps_without_satellites";
    public static final String ENABLE_TUNNEL_FILTER_KEY = "enable";
    /**
     * These two values are mixed case, "nSatNum" and "Snr", and must be written exactly so.
     */
    public static final String SAT_NUM_KEY = "nSatNum";
    public static final String SNR_KEY = "Snr";

    public static final String GNSS_SHADE_IDENTIFY_KEY = "flpsdk_gnss_shade_identify";
    public static final String IDENTIFY_TIME_KEY = "identify_time";

    public static final String UPDATE_TUNNEL_KEY = "flpsdk_update_tunnel";
    public static final String TIME_MS_KEY = "time_ms";
    public static final String ENABLE_TUNNEL_UPDATE_KEY = "enable";
    public static final String NMEA_GGA_HDOP_KEY = "didi_nmea_gga_hdop";
    public static final String SIGNAL_LEVEL_KEY = "didi_signal_level";
    public static final String FIX_SATELLITE_NUM_KEY = "didi_fix_satellite_num";
    public static final String BT_LOC_SOURCE_KEY = "didi_bt_loc_source";
    public static final String BT_LOC_ELAPSED_REALTIME_KEY = "didi_bt_loc_elapsed_realtime";
    public static final String USE_BT_LOC_RELATIVE_TIME_KEY = "flpsdk_use_bt_loc_relative_time";

    public static final String FAIL_TIME_INTERVAL_KEY = "fail_time_interval";
    public static final String SUCCESS_TIME_INTERVAL_KEY = "success_time_interval";

    public static final String ENABLE_V3_STRATEGY_KEY = "enable";
    public static final String V3_STRATEGY_DRIVER_KEY = "flp_sdk_v3_strategy_driver";

    public static final String FILTER_GPS_USING_BT_LOC_KEY = "flpsdk_filter_gps_using_bt_loc";

    public static final String START_BT_TRANSFER_KEY = "locsdk_start_bluetooth_transfer";
    public static final String UPLOAD_BT_LOC_STATISTICS_KEY = "flpsdk_upload_bluetooth_location_4_statistics";
    public static final String USE_BT_ABSOLUTE_LOC_KEY = "flpsdk_use_bluetooth_absolute_loc";

    public static final String IS_INTERCEPT_KEY = "is_intercept";
    public static final String GROUP_JAMMER_KEY = "group";
    public static final String FIND_JAMMER_LOCATION_KEY = "locsdk_find_jammer_location_v2";

    public static final String VDR_FILTER_BAD_GPS_KEY = "didi_vdr_filter_bad_gps";
    public static final String ACC_LIMIT_KEY = "acc_limit";
    public static final String ENABLE_VDR_FILTER_KEY = "enable";

    public static final String USE_LOC_IN_TUNNEL_KEY = "flp_use_loc_in_tunnel";
    public static final String USE_LOC_EXITING_TUNNEL_KEY = "flp_use_loc_exiting_tunnel";
    public static final String GPS_OUT_TUNNEL_KEY = "flp_sdk_gps_out_tunnel";

    public static final String SAMPLE_TIME_KEY = "sample_time";
    public static final String PHONE_TYPE_KEY = "phone_type";

    public static final String ELEVATED_ROAD_DETECTION_KEY = "vdrsdk_elevated_road_detaction";
    /**
     * STEP numbers run from 0 to 8 and then from 11 to 16; no constant holds 9 or 10.
     */
    public static final int STEP_ZERO = 0;
    public static final int STEP_ONE = 1;
    public static final int STEP_TWO = 2;
    public static final int STEP_THREE = 3;
    public static final int STEP_FOUR = 4;
    public static final int STEP_FIVE = 5;
    public static final int STEP_SIX = 6;
    public static final int STEP_SEVEN = 7;
    public static final int STEP_EIGHT = 8;
    public static final int STEP_ELEVEN = 11;
    public static final int STEP_TWELVE = 12;
    public static final int STEP_THIRTEEN = 13;
    public static final int STEP_FOURTEEN = 14;
    public static final int STEP_FIFTEEN = 15;
    public static final int STEP_SIXTEEN = 16;

    public static final String ESKF_ERROR_CODE_BT_KEY = "pub_eskf_error_code_bt";
    public static final String GNSS_IMU_TIMESTAMP_MISALIGNED_BT_KEY = "pub_loc_gnss_and_imu_timestamps_not_aligned_bt";
    public static final String MM_DIST_LIMIT_KEY = "mm_dist_limit";

    /**
     * The value ends with "nSatNum", the same text that SAT_NUM_KEY holds.
     */
    public static final String CONTINUOUS_TUNNEL_SAT_NUM_KEY = "continuous_tunnel_nSatNum";
    /**
     * These six strings are JSON's structural characters: braces, brackets, comma and colon.
     */
    public static final String LEFT_BRACE = "{";
    public static final String RIGHT_BRACE = "}";
    public static final String LEFT_BRACKET = "[";
    public static final String RIGHT_BRACKET = "]";
    public static final String COMMA = ",";
    public static final String COLON = ":";

    /**
     * Each INTERVAL value is a bare number equal to the seconds in its name, for example
     * INTERVAL_150S is 150, so getting milliseconds needs a multiplication by 1000. The _B twins
     * repeat 60, 20 and 10.
     */
    public static final long INTERVAL_60S = 60;
    public static final long INTERVAL_150S = 150;
    public static final long INTERVAL_120S = 120;
    public static final long INTERVAL_60S_B = 60;
    public static final long INTERVAL_30S = 30;
    public static final long INTERVAL_20S = 20;
    public static final long INTERVAL_20S_B = 20;
    public static final long INTERVAL_15S = 15;
    public static final long INTERVAL_10S = 10;
    public static final long INTERVAL_10S_B = 10;
    /**
     * Both are computed in int arithmetic and then widened to long: 14*60*60 is 50400 and 2*60*60
     * is 7200, well inside int range.
     */
    public static final long TIME_14H_SECONDS = 14 * 60 * 60;
    public static final long TIME_2H_SECONDS = 2 * 60 * 60;
    public static final String ENABLE_NET_WORK_STATUS_KEY = "enable";
    public static final String NET_WORK_STATUS_CONFIG_KEY = "flp_sdk_net_work_status_config";
    /**
     * Unlike the INTERVAL values, these hold a thousand times the seconds in their names (10_000
     * for 10 s, 90_000 for 90 s), which matches milliseconds. DEFAULT_INTERVAL_10S equals
     * DEFAULT_TIMEOUT_10S.
     */
    public static final long DEFAULT_TIMEOUT_10S = 10_000L;
    public static final long DEFAULT_TIMEOUT_90S = 90_000L;
    public static final long DEFAULT_INTERVAL_10S = 10_000L;

    /**
     * The primary, secondary and tertiary switches all use 0 for off and 1 for on, so a value
     * alone cannot show which group it came from.
     */
    public static final int SWITCH_OFF_PRIMARY = 0;
    public static final int SWITCH_ON_PRIMARY = 1;
    /**
     * CHOICE values are declared out of order (2, 5, 3), and CHOICE_TWO_SECONDARY below repeats
     * the value 2.
     */
    public static final int CHOICE_TWO = 2;
    public static final int CHOICE_FIVE = 5;
    public static final int CHOICE_THREE = 3;

    public static final String FUSION_STRATEGY_KEY = "flpsdk_fusion_strategy";
    public static final int SWITCH_OFF_SECONDARY = 0;
    public static final int SWITCH_ON_SECONDARY = 1;
    public static final int CHOICE_TWO_SECONDARY = 2;
    public static final int CHOICE_FOUR = 4;
    public static final int SWITCH_OFF_TERTIARY = 0;
    public static final int SWITCH_ON_TERTIARY = 1;

    /**
     * These four are static but not final, so they are read at run time instead of being inlined,
     * and any assignment changes them for the whole process. 20 * 1000 is evaluated as the int
     * 20000 and then widened to long.
     */
    public static long DEFAULT_SAMPLE_TIMEOUT_MS = 20 * 1000;
    public static long DEFAULT_MAX_TRACE_MS = 60 * 1000;
    public static long DEFAULT_PUSH_BUFFER_MS = 10 * 1000;
    public static long DEFAULT_TUNNEL_UPDATE_MS = 30 * 1000;
}
