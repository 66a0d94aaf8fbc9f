/*
 * Holds a shared table of four int counters as static state; hasActive reports whether any counter
 * is above zero, and reset zeroes all of them.
 */
package j1;

import java.util.Arrays;

public class ActiveSlots {

    public static final long WINDOW_MS = 15 * 60 * 1000;
    public static long lastTime;

    public static boolean enabled;

    public static int[] slots = new int[4];

    public static boolean hasActive() {
        if (null != slots) {
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void reset(){
        Arrays.fill(slots, 0);
    }
}
