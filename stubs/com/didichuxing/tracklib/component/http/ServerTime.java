// Stand-in for the security-tracker SDK's server clock (the SDK and its server can't be had here):
// with no server answer to correct it, server time is the device clock.
package com.didichuxing.tracklib.component.http;

public class ServerTime {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
