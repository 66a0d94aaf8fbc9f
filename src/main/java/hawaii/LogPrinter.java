/*
 * Callback contract for anything that can print one log line.
 */
package hawaii;

public interface LogPrinter {
    void println(String log);
}
