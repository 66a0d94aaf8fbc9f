// Stand-in for the map SDK's log utility (its logging SDK is not part of this project): hands each
// line to android.util.Log under the given tag.
package maputil;

import android.util.Log;

public class MapLog {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
