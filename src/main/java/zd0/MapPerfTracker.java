/*
 * Collects map start-up timings and coordinates in one shared attribute map and sends them as a
 * single Omega event named map_element_show_time. Each record method writes its keys only while a
 * guard key is absent, so the first value wins until reset. reportElementShow fills missing timing
 * keys with -1 and sends the event once per reset. recordAnnotationUpdate triggers the report
 * after storing its own values. Every instance method is synchronized on the tracker, so record
 * calls and the report do not interleave.
 */
package zd0;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * 元素打点统一管理
 *
 */
public class MapPerfTracker {

    //持有数据的词典
    public Map<String, Object> attributes;
    //是否上报过本次数据
    public boolean hasReported;

    /**
     * Created once by getInstance and shared by all callers.
     */
    public static MapPerfTracker instance;

    /**
     * These constants are both the map keys and the event attribute names; the stored value types
     * vary: times are long millis, coordinates double, codes and ids int.
     */
    public static final String mapCreateTime = "map_create_time";

    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowTime = "loc_first_show_time";

    public static final String mapfragmentCreateTime = "mapfragment_create_time";

    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinResponseTime = "pin_response_time";
    public static final String appLaunchType = "app_launch_type";
    public static final String appLaunchTime = "app_launch_time";
    public static final String productId = "productid";
    public static final String addProductidTime = "add_productid_time";
    public static final String locStartTime = "loc_start_time";
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String mainactivityCreateTime = "mainactivity_create_time";
    public static final String splashStartTime = "splash_start_time";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String locationpoiRequestTime = "locationpoi_request_time";
    public static final String locationpoiResponseCode = "locationpoi_response_code";
    public static final String locationpoiResponseTime = "locationpoi_response_time";
    public static final String pinRequestTime = "pin_request_time";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String internalMapInitializedTime = "internal_map_initialized_time";
    public static final String mainactivityOnstartTime = "mainactivity_onstart_time";
    public static final String mapShowTime = "map_show_time";
    public static final String mapVendor = "map_vendor";

    public static final String bubbleShowTime = "bubble_show_time";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";


    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng1 = "pin_result_lng1";

    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng2 = "pin_result_lng2";

    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String pinResultLng3 = "pin_result_lng3";

    public static final String hot = "hot";
    public static final String keyCold = "cold";

    public static final String mapviewAdjustCount = "mapview_adjust_count";
    public static final String mapviewAdjustEndTime = "mapview_adjust_end_time";

    public MapPerfTracker() {
        hasReported = false;
        attributes = new HashMap<>();
    }

    /**
     * Being static synchronized, two first calls made at the same time still get the same
     * instance.
     */
    public static synchronized MapPerfTracker getInstance(){
        if(instance == null) {
            instance = new MapPerfTracker();
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * 重置数据，将已经保存的数据清空
     */
    public synchronized void reset() {
        // Clearing also drops the -1 placeholders the report wrote, so every record method and the
        // report can take effect again.
        attributes.clear();
        hasReported = false;
    }

    public synchronized void validate() {
        if(attributes == null) return;
    }

    /**
     * 记录产品id
     * @param id 产品id
     */
    public synchronized void recordProductid(int id) {
        // The time is taken here, not passed in; recordProductid(7) followed by recordProductid(9)
        // keeps 7 until reset.
        if(attributes.get(productId) == null) {
            attributes.put(productId, id);
            attributes.put(addProductidTime, System.currentTimeMillis());
        }
    }

    /**
     * 记录pin请求的时机
     * @param startLng 经度
     * @param startLat 维度
     * @param requestSendTime 请求发送时间
     */
    public synchronized void recordPinRequest(double startLng, double startLat, long requestSendTime) {
        // The longitude key alone guards all three writes, and pinRequestLng gets no -1 default,
        // so a request recorded after the report still replaces the -1 in pinRequestTime.
        if(attributes.get(pinRequestLng) == null) {
            attributes.put(pinRequestLng, startLng);
            attributes.put(pinRequestLat, startLat);
            attributes.put(pinRequestTime, requestSendTime);
        }
    }

    /**
     * 记录mapview正式创建的数据
     */
    public synchronized void recordMapCreate() {
        // After reportElementShow puts -1 under this key, later calls leave the -1 in place until
        // reset.
        if(attributes.get(mapCreateTime) == null) {
            attributes.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    /**
     * 记录annotatin正式更新的时机
     * @param lng annotation 经度
     * @param lat 维度
     * @param time 更新时间
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        // Values are stored before the report runs, so the first annotation update is included in
        // the event; later updates only repeat the report, which sends nothing more.
        if(attributes.get(annotationUpdateLng) == null) {
            attributes.put(annotationUpdateLng, lng);
            attributes.put(annotationUpdateLat, lat);
            attributes.put(annotationUpdateTime, time);
        }
        reportElementShow();
    }

    /**
     * 记录地图初始化的时间
     */
    public synchronized void recordMapInitialize() {
        // Same rule as recordMapCreate: a -1 default written by the report blocks later recording
        // until reset.
        if(attributes.get(mapInitializeTime) == null) {
            attributes.put(mapInitializeTime, System.currentTimeMillis());
        }

    }

    /**
     * 记录locationpoi返回码
     * @param code 结果码
     */
    public synchronized void recordLocationpoiResponse(int code) {
        if(attributes.get(locationpoiResponseCode) == null) {
            attributes.put(locationpoiResponseCode, code);
            attributes.put(locationpoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * 记录pin结果的点
     * @param lng 经度
     * @param lat 纬度
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        // The latitude key guards both writes; latitude is stored first although the parameters
        // put longitude first.
        if(attributes.get(pinResultLat1) == null) {
            attributes.put(pinResultLat1, lat);
            attributes.put(pinResultLng1, lng);
        }
    }

    /**
     * Same first-wins rule as recordPinResult1, for the second result slot.
     */
    public synchronized void recordPinResult2(double lng, double lat) {
        if(attributes.get(pinResultLat2) == null) {
            attributes.put(pinResultLat2, lat);
            attributes.put(pinResultLng2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if(attributes.get(pinResultLat3) == null) {
            attributes.put(pinResultLat3, lat);
            attributes.put(pinResultLng3, lng);
        }
    }

    /**
     * 记录pin的返回
     * @param lng 经度
     * @param lat 纬度
     * @param state 返回码
     * @param responseTime 返回时间
     */
    public synchronized void recordPinResponse(double lng, double lat, int state, long responseTime) {
        // State and response time are kept from the first response only; a later response with
        // another state is ignored until reset.
        if(attributes.get(pinResponseLng) == null) {
            attributes.put(pinResponseLng, lng);
            attributes.put(pinResponseLat, lat);
            attributes.put(pinResponseState, state);
            attributes.put(pinResponseTime, responseTime);
        }
    }

    /**
     * 记录定位第一次error
     * @param errCode error code
     */
    public synchronized void recordLocFirstError(int errCode) {
        // Keeps only the first error code, with the time it reached this method.
        if(attributes.get(locFirstErrCode) == null) {
            attributes.put(locFirstErrCode, errCode);
            attributes.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    /**
     * 记录app启动类型
     * @param type 类型：冷启动，暖启动等
     */
    public synchronized void recordAppLaunch(String type) {
        // A null type is stored but reads back as null, so the next call overwrites both the type
        // and its time.
        if(attributes.get(appLaunchType) == null) {
            attributes.put(appLaunchType, type);
            attributes.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    /**
     * mapview显示出来的时机
     */
    public synchronized void recordMapShow() {
        // Also blocked after the report has written -1 here.
        if(attributes.get(mapShowTime) == null) {
            attributes.put(mapShowTime, System.currentTimeMillis());
        }
    }

    /**
     * 记录地图厂商
     */
    public synchronized void recordMapVendor(int type) {
        // mapVendor gets no -1 default in the report, so it is missing from the event unless it
        // was recorded before the report.
        if(attributes.get(mapVendor) == null) {
            attributes.put(mapVendor, type);
        }
    }

    /**
     * 上报元素展示埋点，只上报一次
     */
    public synchronized void reportElementShow() {

        //首先，如果有信息没有收集到的，填入默认值
        if(attributes.get(mapCreateTime) == null) {
            // Placeholders are boxed Integer -1 while recorded times are Long; they are written
            // before the hasReported check, so every call adds them, even after the event was
            // sent.
            attributes.put(mapCreateTime, -1);
        }
        if(attributes.get(mapInitializeTime) == null) {
            attributes.put(mapInitializeTime, -1);
        }
        if(attributes.get(locFirstShowTime) == null) {
            attributes.put(locFirstShowTime, -1);
        }
        if(attributes.get(mapShowTime) == null) {
            attributes.put(mapShowTime, -1);
        }
        if(attributes.get(pinRequestTime) == null) {
            attributes.put(pinRequestTime, -1);
        }
        if(attributes.get(pinResponseTime) == null) {
            attributes.put(pinResponseTime, -1);
        }
        if(attributes.get(annotationUpdateTime) == null) {
            attributes.put(annotationUpdateTime, -1);
        }
        if(attributes.get(addProductidTime) == null) {
            attributes.put(addProductidTime, -1);
        }
        if(attributes.get(locFirstErrTime) == null) {
            attributes.put(locFirstErrTime, -1);
        }
        if(attributes.get(internalMapInitializedTime) == null) {
            attributes.put(internalMapInitializedTime, -1);
        }
        // The fill above runs on every call, but the event itself goes out once per reset.
        if(hasReported) {
            return;
        }
        // The event takes every current attribute plus the network type and is then handed to
        // Omega for tracking.
        Event event = Omega.newEvent("map_element_show_time");
        event.putAllAttrs(attributes);
        event.putNetType();
        Omega.trackEvent(event);
        hasReported = true;
    }


    /**
     * 记录key首次出现的时间
     * @param key 打点的key
     */
    public synchronized void trackOnce(String key) {
        // Every call logs the key and time through DepartureTrace, but only the first time per key
        // is stored; a key holding -1 from the report counts as present.
        long currentTimeMillis = System.currentTimeMillis();
        DepartureTrace.log("Track", "%s=%s", new Object[] { key, currentTimeMillis });
        if (!attributes.containsKey(key)) {
            attributes.put(key, currentTimeMillis);
        }
    }

    /**
     * 记录第一次展示定位打点
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        // Only locFirstShowLng guards this, so a first show after the report replaces the -1
        // placeholder in locFirstShowTime with the real time.
        if(attributes.get(locFirstShowLng) == null) {
            attributes.put(locFirstShowLng, lng);
            attributes.put(locFirstShowLat, lat);
            attributes.put(locFirstShowTime, System.currentTimeMillis());
        }
    }


}
