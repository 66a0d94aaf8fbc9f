/*
 * Gathers fixed configuration values in one class with no methods: string keys, endpoint URLs,
 * numeric defaults, durations and counts, plus three writable static boolean switches. The final
 * fields are compile-time constants, so Java copies their values into each class that reads them.
 * A changed value therefore takes effect in a reading class only after that class is recompiled.
 */
package location;

public class LocConfig {
    /**
     * 1 and 0 pair as the on and off flag values.
     */
    public static final int ENABLED_FLAG = 1;
    public static final int DISABLED_FLAG = 0;
    public static final String GPS_SOURCE_KEY = "didi_gps_source";
    public static final int DEFAULT_SAMPLE_RATE_13 = 13;
    public static final int DEFAULT_SAMPLE_RATE_14 = 14;
    public static final int DEFAULT_SAMPLE_RATE_15 = 15;
    public static final String ESKF_OMEGA_UPLOAD_CONTROL_KEY = "eskf_omega_upload_control";
    public static final String SAMPLE_KEY = "sample";
    public static final String DIDI_FIX_SATELLITE_NUM_KEY = "didi_fix_satellite_num";
    /**
     * Several names share one value: ZERO_B through ZERO_L are all 0, ONE_B through ONE_F are 1,
     * MINUS_ONE_B through MINUS_ONE_D are -1, and TWO_B and TWO_C are 2. Each can be changed
     * without touching the others.
     */
    public static final int ONE_B = 1;
    public static final String SAMPLE_TIME_KEY = "sample_time";
    public static final int TEN_THOUSAND_MS = 10000;
    public static final String SENSOR_DELAY_KEY = "sensor_delay";
    public static final int ZERO_B = 0;
    public static final String DIDI_SIGNAL_LEVEL_KEY = "didi_signal_level";
    public static final String NMEA_ENABLE_KEY = "nmea_enable";
    public static final String DELAY_TIME_KEY = "delay_time";
    public static final int ZERO_C = 0;
    public static final String MAP_LOC_DUID_EXPERIMENT_KEY = "map_loc_duid_sfc_locsdk_use_eskf_experiment";
    public static final String NAV_RG_MAX_SIZE_KEY = "nav_rg_max_size";
    public static final String VDR_CHANGE_GPS_BEARING_KEY = "vdr_change_gps_bearing";
    /**
     * 7200 is 2 × ONE_HOUR_SECONDS (3600).
     */
    public static final int TWO_HOURS_SECONDS = 7200;
    public static final int TWENTY_THOUSAND_MS = 20000;
    public static final int ZERO_D = 0;
    public static final int ZERO_E = 0;
    public static final String LOST_GPS_ENABLE_KEY = "lost_gps_enable";
    public static final String WIFI_CELL_COLLECTION_URL = "https://locstorage-a.example/map/loc/wificell/collection"; // WiFi基站数据采集接口地址
    public static final String DIDI_NMEA_GGA_HDOP_KEY = "didi_nmea_gga_hdop";
    public static final int ZERO_F = 0;
    /**
     * Same text as SAMPLE_TIME_KEY; LOC_ESKF_GROUP_KEY_2 and GROUP_KEY_2 likewise repeat earlier
     * keys. Equal string constants are interned, so each pair compares equal even with ==.
     */
    public static final String SAMPLE_TIME_KEY_2 = "sample_time";
    public static final String GNSS_STATUS_ENABLE_KEY = "gnss_status_enable";
    /**
     * Same path as WIFI_CELL_COLLECTION_URL, on a different host.
     */
    public static final String WIFI_CELL_COLLECTION_URL_2 = "https://locstorage-b.example/map/loc/wificell/collection";
    /**
     * enabled, loggingEnabled and switchOn are the only non-final fields. All start false and any
     * code can set them, so they hold state shared by every user of the class rather than
     * constants.
     */
    public static boolean enabled = false;
    public static final int ZERO_G = 0;
    public static final String SFC_MAP_DRIVE2_KEY = "sfc_map_drive2";
    /**
     * 600000 = 10 × 60 × 1000, which is ten minutes when read as milliseconds, as the name says.
     */
    public static final int TEN_MINUTES_MS = 600000;
    public static final int ZERO_H = 0;
    public static final int ONE_C = 1;
    public static final String LOC_SDK_VDR_SENSOR_SAMPLE_KEY = "loc_sdk_vdr_sensor_sample";
    public static final int ONE_D = 1;
    public static final int TWO_B = 2;
    public static final int FIVE_THOUSAND_MS = 5000;
    /**
     * Ends with a slash, so a file name can be appended directly.
     */
    public static final String GNSS_DATA_BASE_URL = "https://gnss-cdn.example/static/gnss_data/";
    public static final String LOC_ESKF_GROUP_KEY = "loc_eskf_group";
    public static final String GNSS_ENABLE_KEY = "gnss_enable";
    public static final int ZERO_I = 0;
    public static final int TWO_C = 2;
    public static final int ONE_HOUR_SECONDS = 3600;
    public static final String GROUP_KEY = "group";
    public static boolean loggingEnabled = false;
    public static final int ONE_E = 1;
    public static final String LOC_ESKF_GROUP_KEY_2 = "loc_eskf_group";
    public static final int MINUS_ONE_B = -1;
    public static final int MINUS_ONE_C = -1;
    public static final int ZERO_J = 0;
    public static final String MAP_LOC_DUID_LOCSDK_EXPERIMENT_KEY = "map_loc_duid_locsdk_use_eskf_experiment";
    public static final String VDRSDK_FILTER_INVALID_LOC_KEY = "vdrsdk_filter_invalid_loc";
    public static final String ORDER_TRACE_STRATEGY_KEY = "order_trace_strategy";
    public static final int ZERO_K = 0;
    public static final int MINUS_ONE_D = -1;
    public static final String ESKF_DEVICE_TYPE_VERSION_KEY = "eskf_device_type_version_control";
    public static final String DEVICE_TYPE_KEY = "device_type";
    public static final String LOCSDK_ESKF_MINI_SYSTEM_KEY = "locsdk_eskf_mini_system_experiment";
    public static final String GROUP_KEY_2 = "group";
    public static final String TIME_DIFF_THRESHOLD_KEY = "time_diff_threshold";
    public static final String CONTINUOUS_FREQUENCY_THRESHOLD_KEY = "continuous_frequency_threshold";
    public static final String GNSS_BLOCK_CONTINUOUS_COUNT_KEY = "gnss_block_continuous_count_threshold";
    public static final int ZERO_L = 0;
    public static final int ONE_F = 1;
    public static final int THREE_THOUSAND_MS = 3000;
    public static final int FIVE_COUNT = 5;
    public static final int TEN_COUNT = 10;
    public static boolean switchOn = false;
}
