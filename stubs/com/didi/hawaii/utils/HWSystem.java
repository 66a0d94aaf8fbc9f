// Stand-in for the navigation SDK's system clock helper (the SDK is not part of this project):
// the wall clock in milliseconds.
package com.didi.hawaii.utils;

public class HWSystem {
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
