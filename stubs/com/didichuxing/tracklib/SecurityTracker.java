// Stand-in for the security-tracker SDK's entry point (the SDK can't be had here): the tracker runs
// in the app, so its context is the app's (set at start by initAppContext).
package com.didichuxing.tracklib;

import android.content.Context;

import com.didi.sdk.tools.utils.ktx.AppContextKt;

public class SecurityTracker {
    private static final SecurityTracker INSTANCE = new SecurityTracker();

    public static SecurityTracker getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextKt.getAppContext();
    }
}
