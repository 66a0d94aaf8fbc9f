// Stand-in for the safety OneSDK's guide response model (the SDK is not part of this project).
package com.didi.safety.onesdk.business.model;

public class GuideResponseResult {

    public static class ViewColor {
    }

    public static class Card {
    }
}
