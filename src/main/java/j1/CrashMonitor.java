/*
 * Decides whether crash data may be reported and, if so, sends one attribute as an Omega event
 * together with the device model and the current system time. The sampling rate is read from an
 * Apollo toggle on first use and cached in a static field, while the random sampling roll is
 * repeated on every report.
 */
package j1;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

import s30.DeviceInfo;

/**
 * app 崩溃监控工具类
 */
public class CrashMonitor {

    /**
     * flp v3 的线程
     */
    public static final String FLP_V3_WORK_THREAD = "flp_v3_work_thread";

    public static final String FLP_INTERNAL_THREAD = "flp_internal_thread";

    /**
     * ESKF 计算的线程
     */
    public static final String ESKF_WORK_THREAD = "eskf_work_thread";

    public static final String CRASH_EVENT = "pub_loc_crash_monitor_bt";
    public static final String UPLOAD_CONTROL_KEY = "loc_crash_monitor_omega_upload_control";

    public static final String SAMPLE_KEY = "sample";
    public static final int DISABLED = 0;
    public static final int UNSET_VALUE = -1;

    /**
     * Stays UNSET_VALUE until the first isEnabled call; after that it keeps the first value read
     * for the life of the process.
     */
    public static int sampleRate = UNSET_VALUE;

    public static boolean isEnabled() {
        if (UNSET_VALUE == sampleRate) {
            IToggle toggle = Apollo.hundrednineuupbw(UPLOAD_CONTROL_KEY);
            if (toggle.hundredninemiyocg()) {
                sampleRate = toggle.hundredninemeatorlxn().hundrednineetjvv(SAMPLE_KEY, DISABLED);
            } else {
                sampleRate = DISABLED;
            }
        }
        return !(DISABLED == sampleRate || UNSET_VALUE == sampleRate) && SampleUtils.isSampled(sampleRate);
    }

    /**
     * 上报数据
     */
    public static synchronized void report(String attrName, String value) {
        // Calls made through report are serialized by the class lock, including the first toggle
        // lookup.
        if (isEnabled()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(attrName, value);

            /*运行状态*/
            map.put("device_model", DeviceInfo.getModel());    //设备型号
            map.put("sys_time_stamp_ms", System.currentTimeMillis());  //系统时间
            Omega.trackEvent(CRASH_EVENT, map);
        }
    }
}
