// Stand-in for the tracking SDK's tracker (an obfuscated SDK package; the SDK can't be had here):
// holds the settings given to the current tracker; commit hands them and the global settings to
// android.util.Log.
package s50;

import android.util.Log;

public class Tracker {
    private static final Tracker CURRENT = new Tracker();

    private Listener listener;
    private boolean flagA;
    private boolean flagB;
    private boolean flagC;
    private boolean flagD;
    private String key;
    private int mode;

    public static void register(Listener listener) {
        CURRENT.listener = listener;
    }

    public static Tracker current() {
        return CURRENT;
    }

    public void setFlagA(boolean on) {
        flagA = on;
    }

    public void setFlagB(boolean on) {
        flagB = on;
    }

    public void setFlagC(boolean on) {
        flagC = on;
    }

    public void setFlagD(boolean on) {
        flagD = on;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void commit() {
        Log.i("Tracker", "commit key=" + key + " mode=" + mode + " flags=" + flagA + "," + flagB + "," + flagC + ","
                + flagD + " global=" + GlobalSettings.flagOne + "," + GlobalSettings.flagTwo + ","
                + GlobalSettings.flagThree + "," + GlobalSettings.flagFour + " timeout=" + GlobalSettings.timeoutMillis
                + " listener=" + (listener != null));
    }
}
