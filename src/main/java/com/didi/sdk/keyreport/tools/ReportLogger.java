package com.didi.sdk.keyreport.tools;

import com.didi.sdk.logging.LoggerFactory;

/**
 * The key-report module's logger: writes each message under its tag through the logging SDK.
 */
public class ReportLogger {

    public static void log(String tag, String msg) {
        LoggerFactory.getLogger(tag).info(msg);
    }
}
