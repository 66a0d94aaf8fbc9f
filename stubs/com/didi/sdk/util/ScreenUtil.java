// Stand-in for the host's screen helper (the host program is not part of this project): the
// display's width in pixels.
package com.didi.sdk.util;

import android.content.Context;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
