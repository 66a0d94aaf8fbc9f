/*
 * Measures map loading stages and reports each one at most once to a StepListener. STEP_INIT is
 * timed from the initTime the caller sets, and reporting it starts a shared base time. Steps 2 to
 * 5 are timed from that base and are reported only after STEP_INIT has run. reset clears the
 * record of reported steps so each step can fire again.
 */
package zd0;

import android.text.TextUtils;

import java.util.BitSet;

public class MapLoadTimer {
    public static final int STEP_INIT = 1;
    public static final int STEP_FIRST_TILE = 2;
    public static final int STEP_MYLOCATION_SHOW = 3;
    public static final int STEP_START_FILL = 4;
    public static final int STEP_PIN_SHOW = 5;

    public static final String KEY_INIT = "key_map_init";
    public static final String KEY_FIRST_TILE = "key_map_first_tile_rending";
    public static final String KEY_MYLOCATION_SHOW = "key_map_mylocation_show";
    public static final String KEY_START_FILL = "key_map_start_fill";
    public static final String KEY_PIN_SHOW = "key_map_pin_show";

    /**
     * -1 marks unset; stepBaseTime stays -1 until STEP_INIT is reported.
     */
    public long initTime = -1;
    public long stepBaseTime = -1;
    /**
     * One bit per step number; a set bit means that step is treated as reported.
     */
    public BitSet reportedSteps;
    public StepListener listener;

    public static MapLoadTimer instance;

    public MapLoadTimer() {
        reportedSteps = new BitSet(8);
    }

    /**
     * Creates the shared instance on the first call; every caller after that shares its listener,
     * times and reported bits.
     */
    public static MapLoadTimer getInstance() {
        if (instance == null) {
            instance = new MapLoadTimer();
        }
        return instance;
    }

    public void setInitTime(long initTime) {
        this.initTime = initTime;
    }

    public void recordStep(int step) {
        if (!reportedSteps.get(step)) {
            // Without a listener the bit stays unset, so the step can still be reported once a
            // listener is set.
            if (listener == null) {
                return;
            }
            // The bit is set before the base-time checks below, so a step 2 to 5 recorded before
            // STEP_INIT is used up without a callback until reset.
            reportedSteps.set(step);
            String k = "";
            long base = 0;
            switch (step) {
                case STEP_INIT:
                    base = initTime;
                    k = KEY_INIT;
                    // Example: with initTime 1000 and this call at 1500, the reported duration is
                    // 500 and the base becomes 1500; STEP_FIRST_TILE at 2300 then reports 800.
                    stepBaseTime = System.currentTimeMillis();
                    break;
                case STEP_FIRST_TILE:
                    if (stepBaseTime == -1) {
                        return;
                    }
                    k = KEY_FIRST_TILE;
                    base = stepBaseTime;
                    break;
                case STEP_MYLOCATION_SHOW:
                    if (stepBaseTime == -1) {
                        return;
                    }
                    k = KEY_MYLOCATION_SHOW;
                    base = stepBaseTime;
                    break;
                case STEP_START_FILL:
                    if (stepBaseTime == -1) {
                        return;
                    }
                    k = KEY_START_FILL;
                    base = stepBaseTime;
                    break;
                case STEP_PIN_SHOW:
                    if (stepBaseTime == -1) {
                        return;
                    }
                    base = stepBaseTime;
                    k = KEY_PIN_SHOW;
                    break;
                default:
                    break;
            }
            // An unknown step leaves k empty, so nothing is reported even though its bit is set.
            if (!TextUtils.isEmpty(k)) {
                listener.onStep(step, k, System.currentTimeMillis() - base);
            }
        }
    }

    /**
     * stepBaseTime and initTime are kept, so later steps still measure from the last STEP_INIT.
     */
    public void reset() {
        reportedSteps.clear();
    }

    public void setListener(StepListener listener) {
        this.listener = listener;
    }

    public interface StepListener {
        /**
         * 记录埋点
         * @param step 第几步
         * @param event 和这一步相关的事件
         * @param duration 这一步的相对时间
         */
        void onStep(int step, String event, long duration);
    }
}
