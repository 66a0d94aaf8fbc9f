package or;

import android.util.Log;

/**
 * Logs the POI sensing decisions.
 */
public class PoiSensingHelper {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
