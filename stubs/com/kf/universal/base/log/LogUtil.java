// Stand-in for the universal pay SDK's logger (the SDK is not part of this project): lines go to
// android.util.Log.
package com.kf.universal.base.log;

import android.util.Log;

public class LogUtil {
    public static void fi(String tag, String msg) {
        Log.i(tag, msg);
    }
}
