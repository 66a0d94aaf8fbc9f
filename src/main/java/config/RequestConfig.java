/*
 * Holds shared static request settings: retry count, ten-minute timeout, limit, rate.
 */
package config;

public class RequestConfig {
    public static final int retryCount = 8;
    public static long timeoutMillis = 10 * 60 * 1000;

    public static double limit = 20;
    public static double rate;
}
