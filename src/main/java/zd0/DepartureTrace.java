package zd0;

import android.util.Log;

/**
 * The departure pages' trace log.
 */
public class DepartureTrace {
    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
