/*
 * Keeps the times of the last four error events. On each new event, it tells the engine listener
 * to stop and then restart when isFrequent reports true.
 */
package dg;

import android.os.SystemClock;

public class RateLimiter {

    public static final int SAMPLE_COUNT = 3;

    public static final int LIMIT_COUNT = 18;

    /**
     * Ordered newest first: index 0 holds the latest elapsedRealtime, older values shift right and
     * the oldest falls off. A 0 marks a slot not yet filled.
     */
    public final long[] timestamps = new long[SAMPLE_COUNT + 1];

    public Engine.Listener listener;

    public RateLimiter(Engine.Listener listener) {
        this.listener = listener;
    }

    public void onEvent() {
        if (isFrequent()) {
            listener.stop();
            listener.restart();
        }
    }

    // 最近四次事件相邻间隔都小于18秒时返回false，否则返回true
    public final boolean isFrequent() {
        System.arraycopy(timestamps, 0, timestamps, 1, timestamps.length - 1);
        timestamps[0] = SystemClock.elapsedRealtime();
        for (int i = 0; i < timestamps.length - 1; i++) {
            // While any slot is still 0, as for the first three events, this returns true. Events
            // at 100, 110, 120 and 130 s have 10 s gaps, so it returns false; a single 20 s gap
            // returns true.
            if (timestamps[i] == 0
                    || timestamps[i + 1] == 0
                    || timestamps[i] - timestamps[i + 1] >= 1000 * LIMIT_COUNT) {
                return true;
            }
        }
        return false;
    }
}
