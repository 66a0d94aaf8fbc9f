/*
 * Logging facade. The tagless methods fill in this class's TAG and forward to the tagged ones, and
 * log forwards to logWithThrowable with a null throwable. Each tagged method does nothing but call
 * CommonUtils.isEnabled and discard the result.
 */
package q40;

public class SecurityChecker {

    public static final String TAG = "SecurityChecker";

    public static void log(String tag, String msg) {
        logWithThrowable(tag, msg, null);
    }

    // Messages are not written anywhere; only the switch is queried.
    public static void logWithThrowable(String tag, String msg, Throwable e) {
        CommonUtils.isEnabled();
    }

    public static void logDebug(String msg) {
        printInfo(TAG, msg);
    }

    public static void printInfo(String tag, String msg) {
        CommonUtils.isEnabled();
    }

    public static void logError(String msg) {
        printError(TAG, msg);
    }

    public static void printError(String tag, String msg) {
        CommonUtils.isEnabled();
    }

    public static void logVerbose(String msg) {
        printVerbose(TAG, msg);
    }

    public static void printVerbose(String tag, String msg) {
        CommonUtils.isEnabled();
    }
}
