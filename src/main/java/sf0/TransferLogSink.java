package sf0;

/**
 * Receives the loc-transfer log lines: info for state changes, log for debug lines.
 */
public interface TransferLogSink {
    void info(String text);

    void log(String text);
}
