/*
 * Reports two map analytics events through Omega, building each event's property map from a
 * VioLinkTrackParam. Both track methods fill the map with the same guards. The POI id is added
 * only when the park-line param and its address exist. The user's latitude and longitude are added
 * only when a context is present and u4.LocationUtil returns a location. Nothing comes from the
 * param when it is null. Each method picks its own event id and hands the map to trackEvent, the
 * single place that calls Omega.
 */
package t4;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didichuxing.omega.sdk.Omega;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.parkline.ParkLineParam;

import java.util.HashMap;
import java.util.Map;

import s4.VioLinkTrackParam;

public class MapTracker {

    /**
     * Sends the six-five event; every key here comes from placeModel, so a null placeModel yields
     * an empty property map.
     */
    public static void trackSixFiveVioLink(String toWhere, String resultTypes, VioLinkTrackParam placeModel) {
        Map<String, Object> map = new HashMap<>();
        if (placeModel != null) {
            if (placeModel.parkLineParam != null && placeModel.parkLineParam.address != null) {
                map.put(Const.EVENT_PROPERTY_POI_ID, placeModel.parkLineParam.address.poi_id);
            }
            Context context = placeModel.context;
            if (context != null) {
                LatLng latLng =  u4.LocationUtil.getUserLatLng(context);
                // Latitude and longitude are added together, and only when a location was
                // returned, so both keys are either present or absent.
                if (latLng != null) {
                    map.put(Const.EVENT_PROPERTY_USER_LAT, latLng.latitude);
                    map.put(Const.EVENT_PROPERTY_USER_LNG, latLng.longitude);
                }
            }
            // map_kind is "1" for a six-five map and "2" otherwise, e.g. isSixFive false records
            // "2".
            map.put(Const.EVENT_PROPERTY_MAP_KIND, placeModel.isSixFive ? "1" : "2");
        }

        trackEvent(Const.EVENT_MAP_SIX_FIVE_VIO_LINK_SW, map);
    }

    /**
     * Sends the general event; search_id, line_type and scene are always set, even when placeModel
     * is null.
     */
    public static void trackVioLink(String toWhere, String resultTypes, VioLinkTrackParam placeModel, String lineType) {
        Map<String, Object> map = new HashMap<>();
        map.put(Const.EVENT_PROPERTY_SEARCH_ID, resultTypes);
        map.put(Const.EVENT_PROPERTY_LINE_TYPE, lineType);
        // 场景 int
        map.put(Const.EVENT_PROPERTY_SCENE, sceneOf(toWhere));
        if (placeModel != null) {
            map.put(Const.EVENT_PROPERTY_ORDER_ID, placeModel.orderId);
            if (placeModel.parkLineParam != null && placeModel.parkLineParam.address != null) {
                map.put(Const.EVENT_PROPERTY_POI_ID, placeModel.parkLineParam.address.poi_id);
            }
            Context context = placeModel.context;
            if (context != null) {
                LatLng latLng =  u4.LocationUtil.getUserLatLng(context);
                if (latLng != null) {
                    map.put(Const.EVENT_PROPERTY_USER_LAT, latLng.latitude);
                    map.put(Const.EVENT_PROPERTY_USER_LNG, latLng.longitude);
                }
            }
            map.put(Const.EVENT_PROPERTY_ORDER_ID, placeModel.orderId);
        }

        trackEvent(Const.EVENT_MAP_VIO_LINK_SW, map);
    }

    /**
     * Turns a page name into a scene code: main_page 1, wait_rsp_page 2,
     * passenger_share_track_page 3, departure_confirm_page 4, any other name -1. toWhere must not
     * be null, since a String switch on null throws NullPointerException.
     */
    public static int sceneOf(String toWhere) {
        switch (toWhere) {
            case "main_page":
                return 1;
            case "wait_rsp_page":
                return 2;
            case "passenger_share_track_page":
                return 3;
            case "departure_confirm_page":
                return 4;
        }
        return -1;
    }

    /**
     * Single Omega call site shared by both track methods.
     */
    public static void trackEvent(String eventId, Map<String, Object> map) {
        Omega.trackEvent(eventId, map);
    }

    /**
     * Event ids and property keys, private so only MapTracker uses them.
     */
    private static class Const {

        public static final String EVENT_MAP_SIX_FIVE_VIO_LINK_SW = "map_six_five_vio_link_sw";

        public static final String EVENT_MAP_VIO_LINK_SW = "map_vio_link_sw";

        public static final String EVENT_PROPERTY_POI_ID = "poi_id";

        public static final String EVENT_PROPERTY_SEARCH_ID = "search_id";

        public static final String EVENT_PROPERTY_LINE_TYPE = "line_type";

        // 场景
        public static final String EVENT_PROPERTY_SCENE = "sence";

        // 用户纬度
        public static final String EVENT_PROPERTY_USER_LAT = "user_lat";

        // 用户经度
        public static final String EVENT_PROPERTY_USER_LNG = "user_lng";

        public static final String EVENT_PROPERTY_MAP_KIND = "map_kind";

        // 订单id
        public static final String EVENT_PROPERTY_ORDER_ID = "order_id";
    }
}
