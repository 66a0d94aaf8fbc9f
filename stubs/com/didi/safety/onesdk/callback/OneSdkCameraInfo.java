// Stand-in for the safety OneSDK's camera info (the SDK is not part of this project).
package com.didi.safety.onesdk.callback;

public class OneSdkCameraInfo {
}
