/*
 * Build constants for the logging module; VERBOSE mirrors DEBUG, so both are false.
 */
package hawaii;

public final class LogConfig {
    public static final String PACKAGE_NAME = "com.didi.hawaii.log";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final boolean VERBOSE = DEBUG;
}
