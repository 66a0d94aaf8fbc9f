/*
 * Counts received locations and records large gaps between consecutive timestamps. Once per
 * fifteen-minute window it sends the count and the gaps as an Omega event if the report switch
 * allows it; the window is measured on the location timestamps, not the wall clock. The first
 * location after start or reset only opens the window. Each window end restarts the window and
 * clears the counters, whether or not an event was sent.
 */
package j1;

import com.didi.flp.utils.FlpLogUtils;
import com.didi.vdr.entity.DidiVDRLocation;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

import s30.DeviceInfo;

import xx.AlgoSwitches;

public class LocReporter {

    public static final String RECEIVE_EVENT = "pub_loc_receive_from_algo_bt";
    public static final long UPLOAD_INTERVAL_MS = 15 * 60 * 1000L;
    public static final long MIN_DELAY_MS = 1500;

    public static long lastOmegaUploadTime;
    public static HashMap<Long, Long> delayInfoMap = new HashMap<>();

    public static long lastTs;

    public static int locCount;

    public static void onLocation(DidiVDRLocation loc) {
        locCount++;

        // A gap is keyed by the earlier timestamp: lastTs 10000 and loc.ts 12000 store 10000=2000,
        // while a 1200 ms gap is not stored.
        if (lastTs > 0 && loc.ts - lastTs >= MIN_DELAY_MS) {
            delayInfoMap.put(lastTs, loc.ts - lastTs);
        }
        lastTs = loc.ts;

        if (lastOmegaUploadTime == 0) {
            FlpLogUtils.log("LocRecAlgoOmegaUtils lastOmegaUploadTime is zero,not upload"
                    + loc.ts);
            lastOmegaUploadTime = loc.ts;
            return;
        }

        long nowNow = loc.ts;
        if (nowNow - lastOmegaUploadTime >= UPLOAD_INTERVAL_MS) {
            if (AlgoSwitches.isLocReportEnabled()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("loc_total_count", locCount);
                if (! delayInfoMap.isEmpty()) {
                    map.put("delay_info_array", delayInfoMap.toString());
                }
                map.put("device_model", DeviceInfo.getModel());
                    map.put("order_id", h1.DriverOrder.orderId);
                map.put("driver_state", h1.DriverOrder.driverState);
                map.put("is_back_ground", DeviceInfo.isBackground());

                Omega.trackEvent(RECEIVE_EVENT, map);
            }
            lastOmegaUploadTime = loc.ts;

            resetCounters();
        }

    }


    public static void resetCounters() {
        locCount = 0;
        delayInfoMap.clear();
    }


    /**
     * Leaves the count and the gap map untouched; only resetCounters clears those.
     */
    public static void reset() {
        lastOmegaUploadTime = 0;
        lastTs = 0;
    }
}
