// Stand-in for the security-tracker SDK's host context (the SDK can't be had here): the app's keys,
// handed in by the host that runs the tracker.
package com.didichuxing.tracklib;

public interface ITrackerContext {
    String getAppKey();

    String getAppSecret();
}
