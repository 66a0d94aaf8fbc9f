/*
 * Callback interface with three single-string methods for info, plain and warning log messages.
 */
package location;

public interface LogCallback {

    void logInfo(String msg);

    void log(String msg);

    void logWarning(String msg);
}
