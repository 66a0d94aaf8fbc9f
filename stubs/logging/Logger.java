// Stand-in for the logging SDK's logger (the SDK is not part of this project):
// hands every line to android.util.Log under the given tag.
package logging;

import android.util.Log;

public class Logger {

    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
