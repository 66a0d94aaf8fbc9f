/*
 * Times one request from onTrigger to onResult and reports the timing through Omega.trackEvent
 * under eventName. The fields are shared mutable state for one outstanding request at a time, so
 * onTrigger must run before onResult.
 */
package navmanager;

import tracking.EventDesc;

import com.didi.hawaii.utils.HWSystem;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

public class WayOutTrackerManager {
    public static final String TAG = "WayOutTrackerManager";

    // 请求偏航之后收到回复
    @EventDesc(desc = "弱网条件下收到偏航请求回复")
    public static final String eventName = "pub_map_navi_yaw_drawroute_bt";


    public int index;

    public long triggerTime;
    public long receiveTime;
    public long diffTime;


    public void onResult(String routeId,
                         boolean isOk, String code) {
        receiveTime = HWSystem.currentTime();
        // If onTrigger was never called, triggerTime is 0 and diffTime equals receiveTime.
        diffTime = receiveTime - triggerTime;

        trackEvent(routeId, isOk, code);
    }

    public final void trackEvent(String routeId,
                                 boolean isOk, String code) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("idx", index);
        params.put("routid", routeId);
        params.put("trigger_time", triggerTime);
        params.put("receive_time", receiveTime);
        params.put("diff_time", diffTime);
        // The boolean outcome is sent as 1 or 0, alongside the caller's code string.
        params.put("result", isOk ? 1 : 0);
        params.put("code", code);

        Omega.trackEvent(eventName, params);
    }


    public void onTrigger(int index) {
        triggerTime = HWSystem.currentTime();
        this.index = index;
    }
}
