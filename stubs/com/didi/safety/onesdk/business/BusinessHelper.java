// Stand-in for the safety OneSDK's page business helper (the SDK is not part of this project).
package com.didi.safety.onesdk.business;

public class BusinessHelper {
}
