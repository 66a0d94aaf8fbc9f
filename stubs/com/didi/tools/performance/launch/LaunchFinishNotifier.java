// Stand-in for the launch-performance SDK's end-of-launch signal (the SDK can't be had here):
// has LaunchMonitor report the launch.
package com.didi.tools.performance.launch;

public class LaunchFinishNotifier {
    public static void notifyLaunchFinished() {
        LaunchMonitor.report();
    }
}
