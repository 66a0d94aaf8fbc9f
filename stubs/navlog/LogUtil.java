// Stand-in for the navigation SDK's log utility (its logging SDK is not part of this project):
// hands each line to android.util.Log under the given tag.
package navlog;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
