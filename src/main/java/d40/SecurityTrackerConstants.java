/*
 * Groups shared constants for the tracker: storage names, preference keys, device-id settings,
 * paths and charset, a biz type, and numeric codes in nested interfaces whose fields are
 * implicitly public static final. Many code interfaces name each constant after its own value, so
 * the name says nothing beyond the number.
 */
package d40;

/**
 * 安全追踪器常量定义
 */
public class SecurityTrackerConstants {

    // Database & Storage
    public interface DatabaseNames {
        String DATABASE_NAME = "security_tracker_database";
        String REQUESTS_NAME = "security_tracker_requests";
    }

    public interface MmkvNames {
        String MMKV_ID = "security_tracker_mmkv";
    }

    // SharedPreferences Keys - driver related
    public static final String DRIVER_COORDINATE_KEY = "SP_KEY_DRIVER_COORDINATE";
    public static final String DRIVER_COUNTRY_KEY = "SP_KEY_DRIVER_COUNTRY";
    public static final String DRIVER_INFO_KEY = "SP_DRIVER_INFO";
    public static final String DRIVER_NAME_KEY = "SP_DRIVER_NAME";

    // 安全预警相关的 Storage Keys
    public static final String WARN_DATA_KEY = "SP_KEY_WARN_DATA";
    public static final String WARN_DATA_VERSION_KEY = "SP_KEY_WARN_DATA_VERSION";
    public static final String LAST_WARN_CITY_KEY = "SP_KEY_LAST_WARN_WARNING_CITY";

    // SharedPreferences Keys - event related
    public static final String EVENT_PHONE_KEY = "SP_EVENT_PHONE";
    public static final String CALL_RECORD_KEY = "SP_CALL_RECORD";
    public static final String EVENT_BACKGROUND_KEY = "SP_EVENT_BACKGROUND";

    // Device Management
    public static final String DEVICE_ID_FILE = "device_id.txt";
    public static final String DEVICE_ID_NAME = "device_id";
    public static final String DEVICE_ID_PROVIDER = ".provider.securitytracker.deviceid";
    public static final String DEVICE_ID_COLUMN = "COLUMN_DEVICE_ID";
    public static final String INVALID_ID = "-1";

    // System Paths & Encoding
    public static final String SECURITY_TRACKER_PATH = "/security_tracker/";
    /**
     * A charset name string, for APIs that take one by name such as String.getBytes(String).
     */
    public static final String CHARSET_NAME = "UTF-8";

    // Other Constants
    public static final String SDK_VERSION = "CJ-1.0.0";

    // Biz Types
    public interface BizTypes {
        /**
         * DriverSession.load compares bizType with this, together with the hitchhiking app source,
         * to set the "C" id prefix.
         */
        int HITCHHIKING = 259;
    }

    // 常用数字常量
    public interface PhaseCodes {
        /**
         * Values run from -2 to 4, each constant named after its value.
         */
        int PHASE_MINUS_TWO = -2;
        int PHASE_MINUS_ONE = -1;
        int PHASE_ZERO = 0;
        int PHASE_ONE = 1;
        int PHASE_TWO = 2;
        int PHASE_THREE = 3;
        int PHASE_FOUR = 4;
    }

    // 常用事件或结果码
    public interface ResultCodes {
        int RESULT_MINUS_ONE = -1;
        int RESULT_ONE = 1;
        int RESULT_TWO = 2;
        int RESULT_THREE = 3;
        int RESULT_FOUR = 4;
    }

    // 常用级别或级别码
    public interface LevelCodes {
        int LEVEL_ONE = 1;
        int LEVEL_TWO = 2;
        int LEVEL_THREE = 3;
    }

    // 常用事件类型码
    public interface EventCodes {
        int EVENT_ZERO = 0;
        int EVENT_ONE = 1;
        int EVENT_TWO = 2;
        int EVENT_THREE = 3;
        int EVENT_FOUR = 4;
        int EVENT_FIVE = 5;
    }

    // 常用动作码
    public interface ActionCodes {
        int ACTION_ONE = 1;
        int ACTION_TWO = 2;
    }

    // 常用状态码
    public interface StateCodes {
        int STATE_ONE = 1;
        int STATE_TWO = 2;
    }

    // 常用模式码
    public interface ModeCodes {
        int MODE_ZERO = 0;
        int MODE_ONE = 1;
        int MODE_TWO = 2;
        int MODE_THREE = 3;
        int MODE_FOUR = 4;
        int MODE_NINE = 9;
    }

    // 常用偏移值与限值
    public interface Offsets {
        /**
         * Symmetric around ZERO, in steps of 100 from -200 to 200.
         */
        int MINUS_TWO_HUNDRED = -200;
        int MINUS_HUNDRED = -100;
        int ZERO = 0;
        int PLUS_HUNDRED = 100;
        int PLUS_TWO_HUNDRED = 200;
    }

    public interface CacheLimits {
        /**
         * The names give the units; TIMEOUT_MILLIS 5000 is five seconds.
         */
        int MAX_RETRIES = 3;
        int TIMEOUT_MILLIS = 5000;
        int MAX_ENTRIES = 10;
    }

    public interface ConfigKeys {
        String ENABLE_NETWORK_CACHE = "enable_network_cache";
        String ENABLE_LOG = "enable_log";
        
        String OMEGA_LIMIT_COMMON = "omega_limit_common";
        String OMEGA_LIMIT_HEART_BEAT = "omega_limit_heart_beat";
        
        String TRACKS_BIZ_CONFIG_ANDROID = "tracks_biz_config_android";
        String TRACKS_SENSOR_MODEL_CONFIG = "tracks_sensor_model_config";
        String TRACKS_CONFIG_LIMIT_MAP = "tracks_config_limit_map";

        String TRACKS_OPEN_EXEMPT_DISTRACTION = "tracks_open_exempt_distraction";
        String TRACKS_OPEN_CONFIG_GULF_ANDROID = "tracks_open_config_gulf_android";
        String TRACKS_OPEN_CONFIG_MAP_ANDROID = "tracks_open_config_map_android";

        /**
         * FLAG_VALUE_1A to 1D all equal 1 and FLAG_VALUE_32B equals FLAG_VALUE_32, so OR-ing them
         * cannot tell them apart; the rest are distinct powers of two.
         */
        int FLAG_VALUE_1A = 1;
        int FLAG_VALUE_1B = 1;
        int FLAG_VALUE_1C = 1;
        int FLAG_VALUE_1D = 1;
        /**
         * FLAG_VALUE_2 is 1 << 1, up to FLAG_VALUE_1024 at 1 << 10, one bit each.
         */
        int FLAG_VALUE_2 = 2;
        int FLAG_VALUE_4 = 4;
        int FLAG_VALUE_8 = 8;
        int FLAG_VALUE_16 = 16;
        int FLAG_VALUE_32 = 32;
        int FLAG_VALUE_64 = 64;
        int FLAG_VALUE_128 = 128;
        int FLAG_VALUE_256 = 256;
        int FLAG_VALUE_512 = 512;
        int FLAG_VALUE_1024 = 1024;
        // 32(0x20)
        int FLAG_VALUE_32B = 32;
    }
}
