/*
 * Lazily creates one named logger under the synchronized getLogger and routes both log overloads
 * through it; the one-argument form prefixes the caller's thread name in brackets.
 */
package hawaii;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

public final class HawaiiLogger {

    public static Logger logger;

    public static synchronized Logger getLogger() {
        if (logger != null) {
            return logger;
        }
        logger = LoggerFactory.getLogger("", "hawaii");
        return logger;
    }

    public static String currentThreadName() {
        return Thread.currentThread().getName();
    }

    public static void log(String msg) {
        Logger logger = getLogger();
        // Drops the message if the factory returned no logger.
        if (logger == null) {
            return;
        }
        logger.println("[" + currentThreadName() + "]" + " " + msg);
    }

    public static void log(String tag, String msg) {
        Logger logger = getLogger();
        if (logger == null) {
            return;
        }
        logger.log(tag + " " + msg);
    }
}
