/*
 * Collects string constants used as event keys. All values but TECH_TRACKS_AUDIO_PORT start with
 * tracks_; that one starts with tech_tracks_. Blank lines group related keys, such as service
 * start and stop, heart beat and phone call reports, and a final run of triggers, HTTP outcomes
 * and exceptions. As interface fields they are implicitly public static final, so any class can
 * read them, or implement the interface to use them unqualified.
 */
package trackevent;

/**
 * 埋点事件ID
 */
public interface TrackEventKeys {
    String SDK_START = "tracks_sdk_start";

    String PLAY_PHONE_REPORT_CK = "tracks_play_phone_report_ck";

    String START_SERVICE_CK = "tracks_start_service_ck";
    String STOP_SERVER_CK = "tracks_stop_server_ck";
    String TECH_TRACKS_AUDIO_PORT = "tech_tracks_audio_port";

    String HEART_BEAT_REPORT_CK = "tracks_heart_beat_report_ck";
    String PHONE_CALL_REPORT_CK = "tracks_phone_call_report_ck";

    String SENSOR_TRACKER_TRIGGER_CK = "tracks_sensor_tracker_trigger_ck";

    String OPEN_SAFETY_BIZ_TYPES_SW = "tracks_open_safety_biz_types_sw";
    String RETRY_REQUEST_RESULT_SW = "tracks_retry_request_result_sw";

    String C_SENSOR_PERFORMANCE = "tracks_c_sensor_performance";

    String SENSOR_UNSUPPORTED = "tracks_sensor_unsupported";
    String GPS_ACC_TRIGGER = "tracks_gps_acc_trigger";
    String CALL_BEGIN_TRIGGER = "tracks_call_begin_trigger";
    String CALL_END_TRIGGER = "tracks_call_end_trigger";
    String SERVER_OVERSPEED_TRIGGER = "tracks_server_overspeed_trigger";
    String FATIGUE_TRIGGER = "tracks_fatigue_trigger";
    String JOLT_TRACKER_TRIGGER = "tracks_jolt_tracker_trigger";
    String KOP_TIME = "tracks_kop_time";
    String HTTP_SUCCESS = "tracks_http_success";
    String HTTP_ERROR = "tracks_http_error";
    String HTTP_RETRY_SUCCESS = "tracks_http_retry_success";
    String HTTP_RETRY_FAILURE = "tracks_http_retry_failure";
    String EXCEPTION = "tracks_exception";

}
