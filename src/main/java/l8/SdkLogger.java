package l8;

import android.util.Log;

/**
 * The self-driving SDK's log, to android.util.Log.
 */
public class SdkLogger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
