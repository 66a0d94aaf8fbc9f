// Stand-in for the navigation SDK's string helper (the SDK is not part of this project): hands on
// to android.text.TextUtils.
package com.didi.hawaii.utils;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
