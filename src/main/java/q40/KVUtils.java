/*
 * Thin wrapper over one MMKV instance, "security_tracker_mmkv", that stores byte arrays and
 * Parcelables by key. init must succeed first. Until then every read returns null, and every write
 * or remove is skipped without notice. The writes, remove and getBytes also reject empty keys with
 * a log message.
 */
package q40;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class KVUtils {

    public static final String TAG = "KVUtils";

    private static final String TRACKER_MMKV_KEY = "security_tracker_mmkv";

    public static boolean initialized = false;

    public static void init(Context context) {
        try {
            MMKV.initialize(context);
            // The flag is set only after MMKV.initialize returns; if that throws, the flag stays
            // false and the class stays inert.
            initialized = true;
        } catch (Exception ignored) {
        }
    }

    public static void putBytes(String key, byte[] value) {
        if (!initialized) {
            return;
        }

        if (TextUtils.isEmpty(key)) {
            SecurityChecker.log(TAG, "key is empty");
            return;
        }

        MMKV mmkv = getMmkv();
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    public static void remove(String key) {
        if (!initialized) {
            return;
        }

        if (TextUtils.isEmpty(key)) {
            SecurityChecker.log(TAG, "key is empty");
            return;
        }

        MMKV mmkv = getMmkv();
        if (mmkv != null) {
            mmkv.removeValueForKey(key);
        }
    }

    public static void putParcelable(String key, Parcelable value) {
        if (!initialized) {
            return;
        }

        if (TextUtils.isEmpty(key)) {
            SecurityChecker.log(TAG, "key is empty");
            return;
        }

        MMKV mmkv = getMmkv();
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    public static byte[] getBytes(String key) {
        if (!initialized) {
            return null;
        }

        if (TextUtils.isEmpty(key)) {
            SecurityChecker.log(TAG, "key is empty");
            return null;
        }

        MMKV mmkv = getMmkv();
        if (mmkv != null) {
            // A missing key yields the null default.
            return mmkv.decodeBytes(key, null);
        }
        return null;
    }

    /**
     * Unlike the other accessors, this does not check the key for emptiness and passes it straight
     * to MMKV.
     */
    public static Parcelable getParcelable(String key, Class tClass) {
        if (!initialized) {
            return null;
        }

        MMKV mmkv = getMmkv();
        if (mmkv != null) {
            return mmkv.decodeParcelable(key, tClass);
        }
        return null;
    }

    public static MMKV getMmkv() {
        if (!initialized) {
            return null;
        }

        // The instance is looked up by ID on every call rather than held in a field.
        return MMKV.mmkvWithID(TRACKER_MMKV_KEY);
    }
}
