/*
 * Collects system, Java-heap and native-heap memory figures while the driver state is 4 and an
 * order id is set, and sends them as an Omega event. onGpsTime is the entry point: it passes GPS
 * time to collectAndReport, which keeps a per-order baseline and collects only inside a time
 * window after it, at most once per sampling interval. loadParams must fill the three timing
 * fields first, since they start at UNSET and block collection. A sampling rate read once from
 * another toggle thins the reports further.
 */
package j1;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import h1.DriverOrder;

import oy.LogHub;

import s30.DeviceInfo;

import xx.AlgoSwitches;

import zx.MemoryProbe;

public class MemoryCollector {

    public static final String MAX_COLLECT_TIME_KEY = "max_collect_time";
    public static final String COLLECT_START_DELAY_KEY = "collect_start_delay_time";
    public static final String SAMPLE_KEY = "sample";
    public static final String SAMPLE_TIME_KEY = "sample_time";
    public static final int DISABLED = 0;
    public static final int UNSET = -1;
    public static final String UPLOAD_CONTROL_KEY = "loc_memory_collect_upload_control";
    public static final String PARAMS_CONFIG_KEY = "loc_memory_collect_params_config";

    /**
     * The timing fields are in the same units as gpsTime; UNSET, or any value of zero or less,
     * stops collectAndReport before anything is read.
     */
    public static int sampleRate = UNSET;
    public static int sampleTime = UNSET;
    public static int maxCollectTime = UNSET;
    public static int collectStartDelay = UNSET;

    public static long lastCollectTime;
    public static final String MEMORY_EVENT = "pub_loc_memory_collect_bt";

    public static String lastOrderId = "";
    public static long collectBase;

    public static void collectAndReport(long gpsTime) {
        //如果orderId为空
        if (TextUtils.isEmpty(h1.DriverOrder.orderId)) {
            return;
        }
        // The baseline restarts when it was cleared or when the order id reference differs from
        // the previous call's, so a new order begins a new window.
        if (collectBase == 0 || h1.DriverOrder.orderId != lastOrderId) {
            collectBase = gpsTime;
        }
        lastOrderId = h1.DriverOrder.orderId;

        //上次采集时间和当前时间 小于同步周期
        //当前时间大于基线点一定时间
        if (sampleTime <= 0 || maxCollectTime <= 0 || collectStartDelay <= 0
                || gpsTime - lastCollectTime <= sampleTime
                || gpsTime - collectBase <= collectStartDelay
                || gpsTime - collectBase >= maxCollectTime + collectStartDelay) {
            // With the defaults 10000, 180000 and 60000 and a baseline of 100000, collection is
            // allowed only for gpsTime strictly between 160000 and 340000, and only when more than
            // 10000 has passed since the last collection.
            return;
        }

        // Sampling is rolled only after the window check, and lastCollectTime still advances when
        // the roll fails, so an unsampled call uses up the interval too.
        if (isSampled()) {
            HashMap<String, Object> memoryInfo = new HashMap<>();

            double mb = 1024 * 1024.0;

            String meminfo = MemoryProbe.getMeminfo();
            // If meminfo is empty these stay at -1; if it is read but lacks the line, the rounding
            // below turns -1 into 0.0.
            double memTotalKb = UNSET;
            double memAvailableKb = UNSET;
            if (!TextUtils.isEmpty(meminfo)) {
                // Each find matches one alternative, so only one group is set per match; group 1
                // holds MemTotal and group 3 holds MemAvailable, and the other captured fields are
                // not used.
                Pattern p = Pattern.compile("MemTotal:\\s+(\\d+) kB|MemFree:\\s+(\\d+) kB|MemAvailable:\\s+(\\d+) kB|Buffers:\\s+(\\d+) kB|Cached:\\s+(\\d+) kB");
                if (p != null) {
                    Matcher m = p.matcher(meminfo);
                    if (m != null) {
                        while (m.find()) {
                            if (m.group(1) != null) {
                                memTotalKb = Long.parseLong(m.group(1));
                            }
                            if (m.group(3) != null) {
                                memAvailableKb = Long.parseLong(m.group(3));
                            }
                        }
                        // Converts kB to MB rounded to two decimals: 3906250 kB gives 3814.697...,
                        // which times 100 rounds to 381470, giving 3814.7.
                        memTotalKb = Math.round(memTotalKb / 1024 * 100) / 100.0;
                        memAvailableKb = Math.round(memAvailableKb / 1024 * 100) / 100.0;
                    } else {
                        LogHub.get().i("MemoryInfoUtils::matcher is null");
                    }
                } else {
                    LogHub.get().i("MemoryInfoUtils::pattern is null");
                }
            }

            // Probe values are divided by 1024 * 1024 and rounded to two decimals, the same way as
            // the meminfo figures.
            double vmHeapLimit = Math.round(MemoryProbe.getVmHeapLimit() / mb *  100) / 100.0;
            double vmHeapTotal = Math.round(MemoryProbe.getVmHeapTotal() / mb *  100) / 100.0;
            double vmHeapFree = Math.round(MemoryProbe.getVmHeapFree() / mb *  100) / 100.0;
            double vmHeapUsed = Math.round(MemoryProbe.getVmHeapUsed() / mb *  100) / 100.0;
            double natHeap = Math.round(MemoryProbe.getNativeHeap() / mb *  100) / 100.0;
            double natHeapAlloc = Math.round(MemoryProbe.getNativeAlloc() / mb *  100) / 100.0;
            double natHeapFree = Math.round(MemoryProbe.getNativeFree() / mb *  100) / 100.0;
            // Derived from the already rounded figures, so it can differ in the last decimal from
            // the difference of the raw values.
            double natHeapUsed = natHeapAlloc - natHeapFree;

            memoryInfo.put("ad_sys_mem_total", memTotalKb);  //系统总内存 Mb
            memoryInfo.put("ad_sys_mem_available", memAvailableKb); //系统可使用内存 Mb
            memoryInfo.put("ad_app_mem_vm_heap_limit", vmHeapLimit);  //该用用程序可用的最大内存
            memoryInfo.put("ad_app_mem_total_vm_heap", vmHeapTotal);  //该应用程序已经分配的内存
            memoryInfo.put("ad_app_mem_free_vm_heap", vmHeapFree); //vmHeap中空闲的内存
            memoryInfo.put("ad_app_mem_used_vm_heap", vmHeapUsed);  //该应用用程序已使用的内存
            memoryInfo.put("ad_app_mem_nati_heap", natHeap);       //原生内存
            memoryInfo.put("ad_app_mem_nati_heap_alloc", natHeapAlloc); //原生内存已分配
            memoryInfo.put("ad_app_mem_nati_heap_free", natHeapFree);    //原生内存剩余空间
            memoryInfo.put("ad_app_mem_nati_heap_used", natHeapUsed);  //原生内存已使用

            //通用信息
            memoryInfo.put("gps_time_stamps", gpsTime);  //gpsSynTime

            memoryInfo.put("device_model", DeviceInfo.getModel());  //设备型号
            memoryInfo.put("driver_state", DriverOrder.driverState);  //司机状态
            if (DriverOrder.orderId != null) {
                memoryInfo.put("o_id", DriverOrder.orderId);  //orderId
            }
            memoryInfo.put("is_back_ground", DeviceInfo.isBackground()); //是否后台
            //算法版本
            memoryInfo.put("is_eskf_version", AlgoSwitches.isEskfVersion());
            LogHub.get().i("MemoryCollectOmegaUtils::uploadMemoryDataOmega success:"
                    + gpsTime + ","
                    + memTotalKb + ","
                    + memAvailableKb + ","
                    + vmHeapLimit + ","
                    + vmHeapTotal + ","
                    + vmHeapFree + ","
                    + vmHeapUsed + ","
                    + natHeapAlloc + ","
                    + natHeap + ","
                    + natHeapFree + ","
                    + natHeapUsed
            );
            Omega.trackEvent(MEMORY_EVENT, memoryInfo);
        }
        // Set after any call that passes the window check, whether it was sampled or not.
        lastCollectTime = gpsTime;
    }


    /**
     * Reads the rate from the upload-control toggle on the first call only and caches it. Each
     * call then rolls SampleUtils afresh, so DISABLED, or a toggle whose hundredninemiyocg() is
     * false, means never.
     */
    public static boolean isSampled() {
        if (UNSET == sampleRate) {
            IToggle toggle = Apollo.hundrednineuupbw(UPLOAD_CONTROL_KEY);
            if (toggle.hundredninemiyocg()) {
                sampleRate = toggle.hundredninemeatorlxn().hundrednineetjvv(SAMPLE_KEY, DISABLED);
            } else {
                sampleRate = DISABLED;
            }
        }
        return !(DISABLED == sampleRate || UNSET == sampleRate) && SampleUtils.isSampled(sampleRate);
    }

    /**
     * 加载参数配置
     */
    public static void loadParams() {
        // A null array leaves the previous values, so the timing fields stay UNSET and collection
        // stays off until the params toggle yields values.
        int[] array = loadParamArray();
        if (array != null) {
            sampleTime = array[0];
            maxCollectTime = array[1];
            collectStartDelay = array[2];
            LogHub.get().i("MemoryCollectOmegaUtils::getLocMemoryCollectParams:"
                    + sampleTime + ","
                    + maxCollectTime + ","
                    + collectStartDelay);
        }
    }


    public static void onGpsTime(long gpsTime) {
        if (gpsTime <= 0) {
            return;
        }
        // Any other state clears the baseline, so returning to state 4 starts a fresh window from
        // the next GPS time.
        if (DriverOrder.driverState == 4) {
            collectAndReport(gpsTime);
        } else {
            //重置时间
            collectBase = 0;
        }
    }



    public static int[] loadParamArray() {
        // Returns null when the toggle's hundredninemiyocg() is false; otherwise it returns
        // sampleTime, maxCollectTime and collectStartDelay in that order, defaulting to 10000,
        // 180000 and 60000.
        IToggle toggle = Apollo.hundrednineuupbw(PARAMS_CONFIG_KEY);
        int[] ret = null;
        if (toggle.hundredninemiyocg()) {
            ret  = new int[] {
                    toggle.hundredninemeatorlxn().hundrednineetjvv(SAMPLE_TIME_KEY, 10000),
                    toggle.hundredninemeatorlxn().hundrednineetjvv(MAX_COLLECT_TIME_KEY, 3 * 60 * 1000),
                    toggle.hundredninemeatorlxn().hundrednineetjvv(COLLECT_START_DELAY_KEY, 60000)
            };
        }
        return ret;
    }

}
