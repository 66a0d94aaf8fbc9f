/*
 * Wraps one private SharedPreferences file in a lazily created singleton. Every static getter and
 * setter goes through getInstance, so callers only need a Context. Writes use apply, which commits
 * to memory at once and saves to disk asynchronously.
 */
package pp;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyReportPrefs {
    public static final String PREFS_NAME = "key_report";

    public static final String KEY_FIRST_TIME_REQUEST = "first_time_request_cam_per";
    public static final String KEY_FETCH_CONFIG_LAST_MODIFY = "fetch_config_last_modify";

    public static KeyReportPrefs sInstance;

    public final SharedPreferences prefs;

    public KeyReportPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The instance is created once, and later calls return it whatever Context they pass, so only
     * the first Context is used to open the file.
     */
    public static synchronized KeyReportPrefs getInstance(
            Context context) {
        if (sInstance == null) {
            synchronized (KeyReportPrefs.class) {
                if (sInstance == null) {
                    // Passing the application Context on first use avoids keeping an Activity
                    // reachable from this static field.
                    sInstance = new KeyReportPrefs(context);
                }
            }
        }
        return sInstance;
    }

    public static void setFirstTimeRequestCamPer(Context context, long time) {
        getInstance(context).prefs
                .edit()
                .putLong(KEY_FIRST_TIME_REQUEST, time)
                .apply();
    }

    public static void setFetchConfigLastModify(Context context, String time) {
        getInstance(context).prefs
                .edit()
                .putString(KEY_FETCH_CONFIG_LAST_MODIFY, time)
                .apply();
    }

    public static long getFirstTimeRequestCamPer(Context context) {
        // Returns 0 when no time was ever saved.
        return getInstance(context).prefs.getLong(KEY_FIRST_TIME_REQUEST, 0);
    }

    public static String getFetchConfigLastModify(Context context) {
        // Falls back to an empty string when no value was saved.
        return getInstance(context).prefs.getString(KEY_FETCH_CONFIG_LAST_MODIFY, "");
    }
}
