/*
 * Forwards info and debug text to one static sink; with no sink set, messages are dropped.
 */
package tf0;

import sf0.TransferLogSink;

public class TransferLog {

    public static TransferLogSink sink;

    public static void info(String text) {
        // Reading the field once means a concurrent clear cannot null it between check and call.
        TransferLogSink logSink = sink;
        if (logSink != null) {
            logSink.info(text);
        }
    }

    public static void debug(String text) {
        TransferLogSink logSink = sink;
        if (logSink != null) {
            logSink.log(text);
        }
    }
}
