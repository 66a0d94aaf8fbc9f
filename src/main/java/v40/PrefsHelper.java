/*
 * Wraps one SharedPreferences file, opened in private mode, for string, int and long values under
 * the key constants declared here. A lazily created static instance is reused across callers.
 * Every write goes through apply, which updates the in-memory values at once and writes to disk in
 * the background.
 */
package v40;

import android.content.Context;
import android.content.SharedPreferences;

import z40.DeviceInfo;

public class PrefsHelper {

    public static PrefsHelper instance;

    public SharedPreferences prefs;

    public static final String KEY_SUUID = "key_suuid";
    // 应用当前版本号
    public static final String KEY_APP_VERSION = "key_app_version";
    // 上次版本
    public static final String KEY_LAST_VERSION = "key_last_version";
    public static final String KEY_TASK_ID = "key_task_id";
    public static final String KEY_VERSION_ID = "key_version_id";
    public static final String KEY_UPDATE_APK_OLD_PATH = "key_update_apk_old_path";
    public static final String KEY_UPDATE_TYPE = "key_update_type";
    public static final String KEY_UPDATE_INTERVAL = "key_update_interval";


    public PrefsHelper(Context context) {
        // The file name depends on the app name; an app named "foo" gets the file
        // "foo_preferences".
        String name = DeviceInfo.getAppName() + "_preferences";
        prefs = context.getApplicationContext().
                getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static PrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * apply reports no result, so a failed disk write is not seen by the caller.
     */
    public final void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }

    /**
     * Each put opens its own editor, so every call is a separate write.
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        apply(editor);
    }

    /**
     * The default is returned when the key is absent; SharedPreferences throws ClassCastException
     * if the key holds a different type.
     */
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        apply(editor);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        apply(editor);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }
}
