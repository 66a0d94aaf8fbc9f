// Stand-in for the logging SDK's logger (the SDK and its log files can't be had here): hands each
// line to android.util.Log under the logger's tag, at the line's level.
package com.didi.sdk.logging;

import android.util.Log;

public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void println(String msg) {
        Log.i(tag, msg);
    }

    public void log(String msg) {
        Log.i(tag, msg);
    }

    public void debug(String msg) {
        Log.d(tag, msg);
    }

    public void info(String msg) {
        Log.i(tag, msg);
    }

    public void warn(String msg) {
        Log.w(tag, msg);
    }

    public void error(String msg) {
        Log.e(tag, msg);
    }
}
