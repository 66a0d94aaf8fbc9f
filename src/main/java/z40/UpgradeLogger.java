package z40;

import android.util.Log;

/**
 * The upgrade SDK's log.
 */
public class UpgradeLogger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
