// Stand-in for the logging SDK's logger factory (the SDK can't be had here): gives a Logger
// tagged "module:name" (or by whichever of the two is given).
package com.didi.sdk.logging;

import android.text.TextUtils;

public class LoggerFactory {
    public static Logger getLogger(String name) {
        return new Logger(name);
    }

    public static Logger getLogger(String name, String module) {
        return new Logger(TextUtils.isEmpty(name) ? module : TextUtils.isEmpty(module) ? name : module + ":" + name);
    }
}
