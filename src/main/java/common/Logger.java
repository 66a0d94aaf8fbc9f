/*
 * Static logging facade that filters messages by a settable level and forwards them to a
 * logback-backed logger for the module. The debug, info, warn and error entry points each check
 * the level, then pass a "tag|suffix" prefix to the matching write method, which joins prefix and
 * message with a tab.
 */
package common;

import android.util.Log;

/**
 * 日志类
 *
 */
public class Logger {

    /**
     * Each method writes when level is at or below its threshold (debug 3, info 4, warn 5, error
     * 6) or when Log.isLoggable(tag, 3) is true; the default 3 lets all four through.
     */
    public static int level = 3;
    public static final String MODULE = "speech";
    public static String tag = "speech";
    /**
     * Created once at class load from the fixed module name; setTag changes only the prefix text,
     * not which backend logger receives the lines.
     */
    public static com.didi.sdk.logging.Logger backend = com.didi.sdk.logging.LoggerFactory.getLogger("logback", MODULE);

    public static void setLevel(int level) {
        Logger.level = level;
    }

    public static void setTag(String tag) {
        Logger.tag = tag;
    }

    public static void debug(String logContent) {
        // Log.isLoggable with 3 (Android's DEBUG level) lets the system log property for the
        // current tag force output even when level is raised; with level 6, debug lines are
        // written only if that property is set.
        if (level <= 3 || Log.isLoggable(tag, 3)) {
            writeDebug(tag + "|" + getSuffix(), logContent);
        }
    }

    public static void writeInfo(String prefix, String content) {
        backend.info(prefix + "\t" + content);
    }

    public static void info(String logContent) {
        if (level <= 4 || Log.isLoggable(tag, 3)) {
            writeInfo(tag + "|" + getSuffix(), logContent);
        }
    }

    /**
     * Returns an empty string, so each line reads like "speech|" then a tab then the message.
     */
    public static String getSuffix() {
        return "";
    }

    public static void writeDebug(String prefix, String content) {
        backend.debug(prefix + "\t" + content);
    }

    public static void warn(String logContent) {
        if (level <= 5 || Log.isLoggable(tag, 3)) {
            writeWarn(tag + "|" + getSuffix(), logContent);
        }
    }

    public static void error(String logContent) {
        if (level <= 6 || Log.isLoggable(tag, 3)) {
            writeError(tag + "|" + getSuffix(), logContent);
        }
    }

    public static void writeWarn(String prefix, String content) {
        backend.warn(prefix + "\t" + content);
    }

    public static int getLevel() {
        return level;
    }

    public static void writeError(String prefix, String content) {
        backend.error(prefix + "\t" + content);
    }
}
