/*
 * Collects three mode numbers and the string keys used for speech parameter entries.
 */
package speech;

public class SpeechParams {
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;

    /**
     * The keys mix casings, for example useMic and vadConfig beside order_id and app_param. A
     * lookup with a retyped name in another casing will not match.
     */
    public static final String KEY_PID = "pid";
    public static final String KEY_USE_MIC = "useMic";
    public static final String KEY_PARAM_11 = "param_11";
    public static final String KEY_SAMPLE = "sample";
    public static final String KEY_APP_PARAM = "app_param";
    public static final String KEY_XTYPE = "xtype";
    public static final String KEY_URL = "url";
    public static final String KEY_TYPE = "type";
    public static final String KEY_VAD_CONFIG = "vadConfig";
    public static final String KEY_ORDER_ID = "order_id";
}
