// Stand-in for the launch-performance SDK's monitor (the SDK and its backend can't be had here):
// gathers the launch's times, pages and extras; LaunchFinishNotifier hands them to android.util.Log.
package com.didi.tools.performance.launch;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import elvolor.LaunchPerformance;

public class LaunchMonitor {
    static final String TAG = "LaunchMonitor";

    public static boolean reportEnabled;

    private static LaunchPerformance.PageProvider pageProvider;
    private static Map<String, Object> mainPageExtras;
    private static Map<String, Object> customParams;
    private static final Map<String, Long> times = new LinkedHashMap<>();

    public static void setPageProvider(LaunchPerformance.PageProvider provider) {
        pageProvider = provider;
    }

    public static void setMainPageExtras(Map<String, Object> extras) {
        mainPageExtras = extras;
    }

    public static synchronized void recordTime(String key, long ms) {
        times.put(key, ms);
    }

    public static void setCustomParams(Map<String, Object> params) {
        customParams = params;
    }

    /** Reports what was gathered when reporting is on, then starts over for the next launch. */
    static synchronized void report() {
        if (reportEnabled) {
            Log.i(TAG, "launch times=" + times + " pages=" + (pageProvider == null ? null : pageProvider.getPages())
                    + " extras=" + mainPageExtras + " customs=" + customParams);
        }
        times.clear();
    }
}
