// Stand-in for the safety OneSDK's business types (the SDK is not part of this project).
package com.didi.safety.onesdk;

public enum BIZ_TYPE {
}
