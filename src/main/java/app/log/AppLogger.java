package app.log;

import android.util.Log;

/**
 * The app's own log lines (tag "AppLogger").
 */
public class AppLogger {
    public static final String TAG = "AppLogger";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
