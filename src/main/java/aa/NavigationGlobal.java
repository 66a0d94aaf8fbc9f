/*
 * Holds process-wide navigation settings and ids in static fields, plus a nested Tracker that
 * reports navigation events to Omega. Most setters log the call through HWLog before storing the
 * value, and some hand the value on to NavConfig or NavigationLogManager instead of keeping it
 * here. Trace, session and log ids are each built from MapUtil.getDDFP, the current time from
 * HWSystem and a random number; trace and session ids become 32-character uppercase MD5 hex
 * strings. Tracker's route and navigation events read the ids and scene stored by trackNavStart or
 * trackNavStartBasic, so those must run first or the events send the empty defaults.
 */
package aa;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import ba.NavConfig;
import c2.KeepClass;
import c2.KeepField;
import c2.KeepMethod;
import c2.KeepMethodsMatching;
import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawaii.utils.hundrednineaamleh_2;
import com.didi.hawaii.utils.hundredninehdmbww;
import com.didi.hawaii.utils.hundrednineyiivyf_2;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.outer.model.LatLng;
import com.didichuxing.omega.sdk.Omega;
import e2.NavigationLogManager;
import e2.NavigationLogger;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Modifier value 1 is java.lang.reflect.Modifier.PUBLIC, so the pattern covers the public set
 * methods below.
 */
@KeepMethodsMatching(methodModifiers = 1, methodReg = "set\\w*")
@KeepClass
public class NavigationGlobal {

    /**
     * Process-wide Context, not assigned anywhere in this class; the static-leak lint warning is
     * silenced for it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    // 最大保留为20个
    public static final hundrednineyiivyf_2<GpsLocation> gpsCache = new hundrednineyiivyf_2<GpsLocation>(20);
    public static boolean showLaneHovGray = true;
    public static boolean gangAoTai;
    public static boolean dynamicRouteOpen;
    public static boolean guideLineOpen = true;
    public static String driverTicket = "DRIVER_TICKET_PLACEHOLDER";
    public static int navCounter;

    public static long lastNavStartTime;
    public static long lastRouteRequestTime;
    public static long routeStartTime;
    public static String traceId;
    public static long sessionTimestamp;
    public static String traceIdValue = "";
    public static String sessionId = "";
    public static String routeId = "";
    /**
     * Start and end points begin at (0, 0) rather than null.
     */
    public static LatLng startPoint = new LatLng(0, 0);
    public static LatLng endPoint = new LatLng(0, 0);

    public static String orderId = "";

    public static int navigationStatus = 0;

    @KeepField
    public static final String NAV_START_EVENT = "map_nav_start";
    @KeepField
    public static final String NAV_ROUTE_SUCCESS_EVENT = "map_nav_route_success";
    @KeepField
    public static final String NAV_ROUTE_FAIL_EVENT = "map_nav_route_fail";
    @KeepField
    public static final String NAV_ROUTE_REQUEST_EVENT = "map_nav_route_request";
    @KeepField
    public static final String NAV_SUCCESS_EVENT = "map_nav_success";
    @KeepField
    public static final String NAV_EXIT_EVENT = "map_nav_exit";
    /**
     * Starts as an empty map; setOmegaMap swaps in the caller's map by reference, including null.
     */
    public static Map<String, Object> omegaMap = new HashMap<String, Object>();

    public static String getSdkVersion() {
        // sdk_version
        return "0.1.8";
    }

    /**
     * Fetches the cached points from gpsCache, logs each point's toString followed by a comma (so
     * the text ends in a trailing comma), and returns that same list.
     */
    public static List<GpsLocation> getCachedGpsPoints() {
        List<GpsLocation> sebcaPoints = gpsCache.hundredninemeatorlxn();
        StringBuilder sbuilder = new StringBuilder();
        for (GpsLocation bld : sebcaPoints) {
            sbuilder.append(bld.toString()).append(",");
        }
        HWLog.hundredninetydndgpjp("navsdk", "20 gps points navsdk cache : " + sbuilder.toString());
        return sebcaPoints;
    }

    public static void clearGpsCache() {
        gpsCache.hundredninevcwknar();
    }

    public static void addGpsPoint(GpsLocation point) {
        gpsCache.hundredninemiyocg(point);
    }

    public static String getEmptyText() {
        return "";
    }

    public static String getEmptyString() {
        return "";
    }

    public static boolean isGangAoTai() {
        return gangAoTai;
    }

    public static void setGangAoTai(boolean gangAoTai) {
        HWLog.hundredninetydndgpjp("hw", "NavigationGlobal: setGangAoTai (" + gangAoTai + ")");
        NavigationGlobal.gangAoTai = gangAoTai;
    }

    public static boolean isDynamicRouteOpen() {
        return dynamicRouteOpen;
    }

    public static void setDynamicRouteOpen(boolean dynamicRouteOpen) {
        HWLog.hundredninetydndgpjp("hw", "NavigationGlobal: setDynamicRouteOpen (" + dynamicRouteOpen + ")");
        NavigationGlobal.dynamicRouteOpen = dynamicRouteOpen;
    }

    public static String getDriverTicket() {
        return driverTicket;
    }

    /**
     * A null ticket is stored as an empty string, so this setter never stores null; the log line
     * leaves the ticket itself out.
     */
    public static void setDriverTicket(String driverTicket) {
        HWLog.hundredninetydndgpjp("hw", "NavigationGlobal: setDriverTicket ()");
        if (driverTicket == null) {
            driverTicket = "";
        }
        NavigationGlobal.driverTicket = driverTicket;
    }

    /**
     * Returns null when hundrednineaamleh_2.hundrednineaamleh(host) returns true; otherwise
     * appends caller_id, a span_id from one generateLogId call and a log_id made of two further
     * generateLogId results joined, so the three parts come from three separate calls. Only the
     * log_id is logged.
     */
    public static String buildLogUrl(final String host) {
        if (hundrednineaamleh_2.hundrednineaamleh(host)) {
            return null;
        }
        String logIdRaw = generateLogId() + generateLogId();
        Uri logUri = Uri.parse(host).buildUpon().appendQueryParameter("caller_id", "android.sdk")
                .appendQueryParameter("span_id", generateLogId())
                .appendQueryParameter("log_id", logIdRaw).build();
        HWLog.hundredninetydndgpjp("log_id", logIdRaw);
        return logUri.toString();
    }

    /**
     * Builds the getDDFP text plus the last six digits of the current time plus a six-digit random
     * number, then passes the whole string through hundredninexdjvyijhz; the builder is sized for
     * those 12 extra characters.
     */
    public static String generateLogId() {
        String ddfp = MapUtil.getDDFP();
        StringBuilder buffer = new StringBuilder(12 + ddfp.length());
        buffer.append(ddfp);
        String currTmStr = Long.toString(HWSystem.currentTime());
        // Keeps the six lowest digits of the time, e.g. 12345678 gives "345678"; the time text
        // must be at least six characters long or substring throws.
        buffer.append(currTmStr.substring(currTmStr.length() - 6, currTmStr.length()));
        // Math.random() is in [0, 1), so 100000 * (1 + 9r) lies in [100000, 1000000) and truncates
        // to 100000..999999, always six digits; e.g. r = 0.5 gives 550000.
        buffer.append((int) (100000 * (1 + 9 * Math.random())));
        return hundredninehdmbww.hundredninexdjvyijhz(buffer.toString());
    }

    public static boolean isShowLaneHovGray() {
        return showLaneHovGray;
    }

    public static void setShowLaneHovGray(boolean showLaneHovGray) {
        HWLog.hundredninetydndgpjp("hw", "NavigationGlobal: setShowLaneHovGray (" + showLaneHovGray + ")");
        NavigationGlobal.showLaneHovGray = showLaneHovGray;
    }

    public static int getNavCounter() {
        return navCounter;
    }

    public static boolean isGuideLineOpen() {
        return guideLineOpen;
    }

    public static void setGuideLineOpen(boolean guideLineOpen) {
        HWLog.hundredninetydndgpjp("hw", "NavigationGlobal: setGuideLineOpen (" + guideLineOpen + ")");
        NavigationGlobal.guideLineOpen = guideLineOpen;
    }

    @Deprecated
    public static boolean isSctx() {
        // Reads NavConfig.sctx; setIsSctx below only logs its argument.
        return NavConfig.sctx;
    }

    @Deprecated
    public static void setIsSctx(boolean isSctx) {
        HWLog.hundredninetydndgpjp("hw", "NavigationGlobal: setIsSctx (" + isSctx + ")");
    }

    public static int getNavVersion() {
        return NavConfig.navVersion;
    }

    public static void setNavVersion(int navVersion) {
        HWLog.hundredninetydndgpjp("hw",  "NavigationGlobal: setNavVersion (" + navVersion + ")");
        NavConfig.navVersion = navVersion;
    }

    public static void setLogPath(String logPath) {
        HWLog.hundredninetydndgpjp("hw",  "NavigationGlobal: setLogPath (" + logPath + ")");
        NavigationLogManager.setLogPath(logPath);
    }

    /**
     * Returns traceIdValue, written by generateTraceId, not the traceId field set by setLogTraceId
     * nor Tracker.traceId.
     */
    public static String getTraceId() {
        return traceIdValue;
    }

    /**
     * Hashes the getDDFP text, the current time and a non-negative random number with MD5 and
     * stores the 32-character uppercase hex result in traceIdValue.
     */
    public static void generateTraceId() {
        HWLog.hundredninetydndgpjp("hw", "NavigationGlobal: setTraceId ()");
        String ddfp = MapUtil.getDDFP();
        String time = String.valueOf(HWSystem.currentTime());
        int random = Math.abs(new Random().nextInt());
        // Math.abs(Integer.MIN_VALUE) stays negative
        String tempTime = ddfp + time + (random < 0 ? 1 : random);
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] results = md.digest(tempTime.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();

            // Turns each signed byte into two hex digits: -1 becomes 255 and then "ff", 10 becomes
            // "a" and is padded to "0a"; after upper-casing, 16 bytes give 32 characters.
            for (int i = 0; i < results.length; i++) {
                int h = results[i];
                if (h < 0) {
                    h += 256;
                }
                if (h < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(h));
            }
            traceIdValue = sb.toString().toUpperCase();

        } catch (Exception e) {
            // On failure the exception is reported and traceIdValue keeps its previous value,
            // which starts as an empty string.
            wx.ExceptionReporter.report(e);
        }
    }

    /**
     * Uses the same MD5-to-hex scheme as generateTraceId but writes sessionId; on failure
     * sessionId keeps its previous value, empty at first.
     */
    public static void generateSessionId() {
        HWLog.hundredninetydndgpjp("hw", "NavigationGlobal: setSessionId ()");
        String tempTime = MapUtil.getDDFP() + HWSystem.currentTime()
                + Math.abs(new Random().nextInt());
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] results = md.digest(tempTime.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < results.length; i++) {
                int h = results[i];
                if (h < 0) {
                    h += 256;
                }
                if (h < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(h));
            }
            sessionId = sb.toString().toUpperCase();

        } catch (Exception e) {
            wx.ExceptionReporter.report(e);
        }
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setOmegaMap(Map<String, Object> omap) {
        HWLog.hundredninetydndgpjp("hw",  "NavigationGlobal: setOmegaMap (" + omap + ")");
        omegaMap = omap;
    }

    public static Map<String, Object> getOmegaMap() {
        return omegaMap;
    }

    public static int getNavigationStatusValue() {
        return navigationStatus;
    }


    public static void setNavigationStatus(int status) {
        HWLog.hundredninetydndgpjp("hw",  "NavigationGlobal: setNavigationStatus (" + status + ")");
        navigationStatus = status;
    }

    public static void setNavigationLogger(final NavigationLogger logger) {
        HWLog.hundredninetydndgpjp("hw",  "NavigationGlobal: setNavigationLogger (" + logger + ")");
        HWLog.hundredninelnczc(logger);
    }

    public static String getOrderId() {
        return orderId;
    }

    public static void setOrderId(String orderid) {
        HWLog.hundredninetydndgpjp("hw",  "NavigationGlobal: setOrderId (" + orderid + ")");
        orderId = orderid;
    }

    public static String getRouteId() {
        return routeId;
    }

    public static LatLng getStartPoint() {
        return startPoint;
    }

    /**
     * Stores the id in the traceId field and forwards it to NavigationLogManager; getTraceId does
     * not read this field.
     */
    @KeepMethod
    public static void setLogTraceId(String traceId) {
        NavigationGlobal.traceId = traceId;
        NavigationLogManager.setTraceId(traceId);

    }

    /**
     * Keeps the identifiers of the current navigation in static fields so later events can send
     * them without the caller passing them again; every field starts as an empty string.
     */
    public static final class Tracker {
        public static String driverId = "";
        public static String travelId = "";
        public static String orderId = "";
        public static String tripId = "";
        public static String scene = "";
        public static String traceId = "";

        /**
         * Stores all five identifiers, creates a fresh Tracker.traceId and sends map_nav_start
         * with them, including tripid.
         */
        public static void trackNavStart(String driverId, String travelId, String orderId,
                                          String tripId, String scene) {

            Tracker.driverId = driverId;
            Tracker.travelId = travelId;
            Tracker.orderId = orderId;
            Tracker.tripId = tripId;
            Tracker.scene = scene;
            // Resolves to Tracker's own generateTraceId, so Tracker.traceId changes here and
            // NavigationGlobal.traceIdValue does not.
            generateTraceId();

            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("driver_id", driverId);
            data.put("travel_id", travelId);
            data.put("order_id", orderId);
            data.put("tripid", tripId);
            data.put("scene", scene);
            data.put("traceid", traceId);
            trackEvent(NAV_START_EVENT, data);
        }

        /**
         * Delegates with a null scene, which is also stored, so later events called without a
         * scene send a null scene.
         */
        public static void trackNavStartSimple(String driverId, String travelId, String orderId) {

            trackNavStartBasic(driverId, travelId, orderId, null);
        }


        /**
         * Passes null so the scene stored at start is used.
         */
        public static void trackNavSuccessDefault() {
            trackNavSuccess(null);
        }

        public static void trackNavExitDefault() {
            trackNavExit(null);
        }

        /**
         * Sends map_nav_route_success with the stored driver, travel and order ids; the scene
         * argument wins over the stored scene when non-null.
         */
        public static void trackRouteSuccess(String ret_code, String scene, int event_type, String session_seq) {
            // Events of type 20001 are dropped here and in each of the other two route event
            // methods.
            if (20001 == event_type) {
                return;
            }
            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("ret_code", ret_code);
            data.put("driver_id", driverId);
            data.put("travel_id", travelId);
            data.put("order_id", orderId);
            // Only the magnitude is sent, e.g. event_type -3 is reported as "3".
            data.put("event_type", String.valueOf(Math.abs(event_type)));
            data.put("session_seq", session_seq);
            if (scene != null) {
                data.put("scene", scene);
            } else {
                data.put("scene", Tracker.scene);
            }
            data.put("traceid", traceId);
            trackEvent(NAV_ROUTE_SUCCESS_EVENT, data);
            HWLog.hundredninetydndgpjp("hw", "trackFirstRouteRequest_Success:event_type=" + event_type
                    + ", session_seq=" + session_seq);
        }


        /**
         * Unlike trackNavStart it does not touch tripId, so later success and exit events still
         * send whatever trip id an earlier trackNavStart stored, or an empty string.
         */
        public static void trackNavStartBasic(String driverId, String travelId, String orderId, String scene) {

            Tracker.driverId = driverId;
            Tracker.travelId = travelId;
            Tracker.orderId = orderId;
            Tracker.scene = scene;
            generateTraceId();

            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("driver_id", driverId);
            data.put("travel_id", travelId);
            data.put("order_id", orderId);
            data.put("scene", scene);

            data.put("traceid", traceId);
            trackEvent(NAV_START_EVENT, data);
        }

        /**
         * The parameter order, scene before ret_code, differs from trackRouteSuccess, and the code
         * is sent under error_code here rather than ret_code.
         */
        public static void trackRouteFail(String scene, String ret_code, int event_type,
                                          String session_seq) {
            if (20001 == event_type) {
                return;
            }
            // Skips event_type 1 with code 31005; ret_code must be non-null when event_type is 1,
            // since equals is called on it.
            if (1 == event_type && ret_code.equals("31005")) {
                return;
            }
            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("driver_id", driverId);
            data.put("travel_id", travelId);
            data.put("order_id", orderId);
            data.put("error_code", ret_code);
            data.put("event_type", String.valueOf(Math.abs(event_type)));
            data.put("session_seq", session_seq);
            if (scene != null) {
                data.put("scene", scene);
            } else {
                data.put("scene", Tracker.scene);
            }
            data.put("traceid", traceId);
            trackEvent(NAV_ROUTE_FAIL_EVENT, data);
            HWLog.hundredninetydndgpjp("hw", "trackFirstRouteRequest_Failed:event_type=" + event_type + ", error_code="
                    + ret_code + ", session_seq=" + session_seq);
        }


        /**
         * Same shape as the route success event but with no result code, sent as
         * map_nav_route_request.
         */
        public static void trackRouteRequest(String scene, int event_type, String session_seq) {
            if (20001 == event_type) {
                return;
            }
            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("driver_id", driverId);
            data.put("travel_id", travelId);
            data.put("order_id", orderId);
            data.put("event_type", String.valueOf(Math.abs(event_type)));
            data.put("session_seq", session_seq);
            if (scene != null) {
                data.put("scene", scene);
            } else {
                data.put("scene", Tracker.scene);
            }
            data.put("traceid", traceId);
            trackEvent(NAV_ROUTE_REQUEST_EVENT, data);
            HWLog.hundredninetydndgpjp("hw", "trackFirstRouteRequest_Request:event_type=" + event_type
                    + ", session_seq=" + session_seq);
        }


        /**
         * Sends map_nav_success with the stored ids including tripid; a null scene falls back to
         * the stored one.
         */
        public static void trackNavSuccess(String scene) {
            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("driver_id", driverId);
            data.put("travel_id", travelId);
            data.put("order_id", orderId);
            data.put("tripid", tripId);

            if (scene != null) {
                data.put("scene", scene);
            } else {
                data.put("scene", Tracker.scene);
            }
            data.put("traceid", traceId);
            trackEvent(NAV_SUCCESS_EVENT, data);
        }


        /**
         * Same payload as trackNavSuccess, sent as map_nav_exit.
         */
        public static void trackNavExit(String scene) {
            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("driver_id", driverId);
            data.put("travel_id", travelId);
            data.put("order_id", orderId);
            data.put("tripid", tripId);

            if (scene != null) {
                data.put("scene", scene);
            } else {
                data.put("scene", Tracker.scene);
            }
            data.put("traceid", traceId);
            trackEvent(NAV_EXIT_EVENT, data);
        }

        public static void trackEvent(String id) {
            Omega.trackEvent(id);
        }

        /**
         * Every event method in Tracker goes through this overload to Omega.trackEvent with its
         * parameter map.
         */
        public static void trackEvent(String id, Map<String, Object> params) {
            Omega.trackEvent(id, params);
        }

        /**
         * Writes Tracker.traceId with the same MD5 hex scheme as the outer generators; on failure
         * the previous trace id, empty at first, stays.
         */
        public static void generateTraceId() {

            String tempTime = MapUtil.getDDFP() + HWSystem.currentTime() + Math.abs(new Random().nextInt());
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] results = md.digest(tempTime.getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < results.length; i++) {
                    int h = results[i];
                    if (h < 0) {
                        h += 256;
                    }
                    if (h < 16)
                        sb.append("0");
                    sb.append(Integer.toHexString(h));
                }
                traceId = sb.toString().toUpperCase();

            } catch (Exception e) {
                wx.ExceptionReporter.report(e);
            }
        }
    }
}
