// Stand-in for the safety SDK's event reporter (the SDK and its server can't be had here): hands
// every event's parameters to android.util.Log.
package com.didi.safety.god.http;

import android.util.Log;

import java.util.Map;

public class EventReporter {
    public static void report(Map<String, Object> params) {
        Log.i("EventReporter", String.valueOf(params));
    }
}
