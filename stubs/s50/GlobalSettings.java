// Stand-in for the tracking SDK's global settings (an obfuscated SDK package; the SDK can't be had
// here): holds the switches and timeout set at start-up, which Tracker.commit reports.
package s50;

public class GlobalSettings {
    static boolean flagOne;
    static boolean flagTwo;
    static boolean flagThree;
    static boolean flagFour;
    static long timeoutMillis;

    public static void setFlagOne(boolean on) {
        flagOne = on;
    }

    public static void setFlagTwo(boolean on) {
        flagTwo = on;
    }

    public static void setFlagThree(boolean on) {
        flagThree = on;
    }

    public static void setFlagFour(boolean on) {
        flagFour = on;
    }

    public static void setTimeoutMillis(long millis) {
        timeoutMillis = millis;
    }
}
