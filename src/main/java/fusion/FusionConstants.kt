/*
 * Top-level constants shared by the fusion package: error codes, keys for offline-event
 * broadcasts, header names and values tagging where a response came from, keys for
 * sensitive-parameter monitoring, cache sizing, source-type codes, component names and a
 * JavaScript template for page metrics.
 */
package fusion

/**
 * trace的id长度
 */
const val TRACE_ID_LENGTH: Int = 11

/**
 * 异常码
 */
const val ERROR_CODE_NO_MODULE = "403"
/**
 * Error codes are Strings, not Ints, so they must be compared as text.
 */
const val ERROR_CODE_NO_INTERFACE = "400"
const val ERROR_CODE_INVALID_ARGUMENTS = "401"
const val ERROR_CODE_CALLBACK = "402"

/**
 * 预加载日志
 */
const val PRELOAD_TAG = "[PreLoadBackground]"

/**
 * 离线事件
 */
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
/**
 * The event-type values "0" and "1" are also Strings, while the download message code is an Int.
 */
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
const val FUSION_OFFLINE_DEF_EVENT = "0"
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"

/**
 * 离线header
 */
const val FUSION_HEADER_KEY = "fusion_source"
/**
 * Possible values for the FUSION_HEADER_KEY header naming a response's source;
 * FUSION_HEADER_ACCESS_ORIGIN is the standard CORS header name.
 */
const val FUSION_HEADER_SOURCE_NET = "net"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"
const val FUSION_HEADER_SOURCE_CACHE = "cache"

/**
 * 是否开启h5监控
 */
const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"

/**
 * 版本号
 */
const val VERSION = 202206


/**
 * 敏感参数监控事件
 */
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"
/**
 * 敏感参数
 */
const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
/**
 * FUSION_URL_SENSITIVE_KRY and FUSION_URL_SENSITIVE_VALUE name the key and value fields of one
 * sensitive parameter.
 */
const val FUSION_URL_SENSITIVE_KRY = "param_key"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1

/**
 * ENTRY_COUNT equals 2, one past the last index, so it can size an array with one slot per entry.
 */
const val ENTRY_METADATA = 0
const val ENTRY_BODY = 1
const val ENTRY_COUNT = 2

/**
 * 离线包目录上限
 */
const val MAX_DIR_LEN_M = 150


/**
 * web缓存的文件夹
 */
const val HYBRID_DIR = "fusioncache"
/**
 * A size multiplied by LOW_MEMORY_MAX_SIZE_MULTIPLIER becomes 0.
 */
const val MAX_SIZE_MULTIPLIER = 0.1f
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.0f
/**
 * Source-type codes are the distinct values 1 to 5; none of them is 0.
 */
const val OFFLINE = 1
const val DISK = 2
const val HTTP = 3
const val SYSTEM = 4
const val ACTIVE = 5

const val WHITE_CHECKER = "whiteChecker"
const val WEB_ASSEMBLER = "webAssembler"
const val WEB_DELEGATE = "webDelegate"
const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"



/**
 * The template takes eight %s arguments in order; the first is unquoted and lands as a raw
 * JavaScript value, for example 120 gives webviewLoadTime = 120, while the other seven land inside
 * single quotes.
 */
const val UPLOAD_JS = "javascript:(function () { \n" +
        "                             window.FKMetrics={}; \n" +
        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
        "                               window.FKMetrics.behavior_id='%s'; \n" +
        "                               window.FKMetrics.launch_state='%s'; \n" +
        "                               window.FKMetrics.net_state='%s'; \n" +
        "                               window.FKMetrics.brand='%s'; \n" +
        "                               window.FKMetrics.async_load='%s'; \n" +
        "                               window.FKMetrics.login_state='%s'; \n" +
        "                               window.FKMetrics.prior_start_web='%s'; \n" +
        "                              })();"

const val FUSION_UA = "FusionKit/2.0.0"
