package zd0;

import com.didi.sdk.logging.LoggerFactory;

/**
 * The key-report log: formats the message and writes it under the tag through the logging SDK.
 */
public class KeyReportLog {

    public static void log(String tag, String format, Object... args) {
        LoggerFactory.getLogger(tag).info(String.format(format, args));
    }
}
