/*
 * Wraps one RoutePlan so it can be read through the RouteDescriptor interface, and hands back the
 * plan's fields through getters that mostly return null, 0, -1 or "" when the plan is null. Route
 * points and waypoints come from routeProxy instead, but only when a proxy has been set through
 * copyFrom and RouteConfig.proxyHost is non-empty. Points are returned as new LatLng objects,
 * while lists such as traffic status, cameras and sections are handed out as the plan's own
 * references. The extras map, routeKey, routeStrategy and routeProxy are mutable per-instance
 * state that callers set after construction.
 */
package navigation;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.core.engine.car.CarEngine;
import com.didi.hawiinav.swig.SWIGTYPE_p_void;
import com.didi.hawiinav.v2.request.params.RouteStrategy;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import config.RouteConfig;
import route.RoutePlan;
import route.SignalList;
import route.Waypoint;
import routeapi.RouteDescriptor;
import routeapi.RouteProxy;
import routeapi.RouteSignals.Signal;
import traffic.TrafficStatus;
import trafficinfo.Camera;
import trafficinfo.TrafficDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Descriptor of {@link RoutePlan}
 * <p> RouteDescriptor 可能会采用 {@link RouteProxy} 进行托管，
 * routeProxy不为空时 getWayPoints 和 getRoutePoints 优先使用 RouteProxy 的信息。
 */
public class NavigationPlanDescriptor implements RouteDescriptor {

    /**
     * 原始数据对象的引用
     */
    public final RoutePlan plan;

    /**
     * Only written and read through setRouteStrategy and getRouteStrategy; no other getter here
     * consults it.
     */
    public RouteStrategy routeStrategy;

    /***
     * external extras map
     */
    public Map<String, Object> extras = new HashMap<>();

    /***
     * proxy used by {@link #getWayPoints} and {@link #getRoutePoints} when not null
     * <p/>
     * routeProxy不为空时 getRoutePoints() 和 getWayPoints() 应该优先使用proxy的信息
     */
    public RouteProxy routeProxy = null;

    /**
     * Null until setRouteKey is called; getRouteKey returns it unchanged.
     */
    public String routeKey;

    /**
     * The plan is kept as given and may be null, which is why most getters below check it before
     * use.
     */
    public NavigationPlanDescriptor(RoutePlan plan) {
        this.plan = plan;
    }


    @Override
    public String getAvoidEventId() {
        if (plan == null) {
            return null;
        }
        return plan.getCategory();
    }

    /**
     * Logs on every call and returns 0 without a plan, so a missing plan looks like a zero
     * distance here; getDistanceOrDefault separates the two cases.
     */
    @Override
    public long getDistance() {
        if (plan == null) {
            HWLog.log("navsdk", "getDistance route==null");
            return 0L;
        }
        HWLog.log("navsdk", "getDistance:" + plan.distance);
        return plan.distance;
    }

    @Override
    public byte[] getExtendData() {
        if (plan == null) {
            return null;
        }
        return plan.extendData;
    }

    @Override
    public String getRouteId() {
        if (plan == null) {
            return null;
        }

        return plan.getRouteId();
    }

    /**
     * The proxy wins only when it is set and proxyHost is non-empty, so a proxy alone still falls
     * through to the plan. A missing or empty point list gives null rather than an empty list.
     * Null entries are dropped, so [A, null, B] yields two new LatLng objects built from A and B.
     */
    @Override
    public List<LatLng> getRoutePoints() {
        // first check proxy.
        if (routeProxy != null && !com.didi.hawaii.utils.StringUtil.isEmpty(RouteConfig.proxyHost)) {
            HWLog.log("hw", "NavigationPlanDescriptor getRoutePoints proxy");
            return routeProxy.getRoutePoints();
        }
        if (plan == null) {
            return null;
        }
        ArrayList<LatLng> pointList = plan.points;
        if (pointList == null) {
            return null;
        }
        int size = pointList.size();
        if (size == 0) {
            return null;
        }
        List<LatLng> retList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            LatLng point = pointList.get(i);
            if (point != null) {
                retList.add(new LatLng(point));
            }
        }
        return retList;
    }


    @Override
    public String getRouteTag() {
        if (plan == null) {
            return null;
        }
        return plan.routeTag;
    }

    /**
     * The factor of 60 is applied only when the plan's engine is a CarEngine, whose time is in
     * minutes; for example, time 12 becomes 720. Any other engine, or a null engine, returns the
     * raw value.
     */
    @Override
    public int getTime() {
        if (plan == null) {
            HWLog.log("navsdk", "getTime route==null");
            return 0;
        }
        // 车的发动机是分钟，需要转换
        if (plan.getEngine() != null && plan.getEngine() instanceof CarEngine) {
            HWLog.log("navsdk", "getTime:" + plan.time * 60);
            return plan.time * 60;
        } else {
            HWLog.log("navsdk", "getTime:" + plan.time);
            return plan.time;
        }

    }

    @Override
    public byte[] getTrafficEvent() {
        if (plan == null) {
            return null;
        }
        return plan.trafficEvent;
    }

    @Override
    public List<TrafficStatus> getTrafficStatus() {
        if (plan == null) {
            return null;
        }
        return plan.trafficStatus;
    }

    /**
     * Same proxy rule as getRoutePoints. Without waypoints or plan points the result is null, and
     * if every waypoint is rejected the result is an empty list.
     */
    @Override
    public List<NavigationNodeDescriptor> getWayPoints() {
        // first check proxy
        if (routeProxy != null && !com.didi.hawaii.utils.StringUtil.isEmpty(RouteConfig.proxyHost)) {
            HWLog.log("hw", "NavigationPlanDescriptor getWayPoints proxy");
            return routeProxy.getWayPoints();
        }
        if (plan == null) {
            return null;
        }
        int waypointCount = plan.getWaypointCount();
        if (waypointCount <= 0) {
            return null;
        }

        List<LatLng> planPntList = plan.points;
        if (planPntList == null) {
            return null;
        }
        int planPntSz = planPntList.size();
        if (planPntSz == 0) {
            return null;
        }
        //先过滤waypoint
        List<NavigationNodeDescriptor> nodes = new ArrayList<>();
        for (int i = 0; i < waypointCount; i++) {
            Waypoint waypoint = plan.getWaypoint(i);
            // A waypoint is kept only if it exists, its category is not negative and its
            // pointIndex falls inside [0, points.size()), so the get on the next lines cannot go
            // out of range.
            if (waypoint != null && waypoint.category >= 0 && waypoint.pointIndex < planPntList.size() && waypoint.pointIndex >= 0) {
                NavigationNodeDescriptor nodeDescriptor = new NavigationNodeDescriptor();
                nodeDescriptor.pointIndex = waypoint.pointIndex;
                nodeDescriptor.point = new LatLng(planPntList.get(waypoint.pointIndex));
                // index is the waypoint's position in the plan, not in the output, so rejected
                // waypoints leave gaps in it. With passedIndex 1, waypoints 0 and 1 are marked
                // passed and waypoint 2 is not.
                nodeDescriptor.index = i;
                if (i <= plan.getPassedIndex()) {
                    nodeDescriptor.passed = true;
                }
                nodeDescriptor.name = waypoint.name;
                nodeDescriptor.label = waypoint.label;
                nodeDescriptor.code = waypoint.code;
                nodeDescriptor.flag = waypoint.flag;
                nodes.add(nodeDescriptor);
            } else {
                if (waypoint == null) {
                    HWLog.log("navpass", "navpass null");
                } else {
                    // A rejected waypoint's category and point index are logged so that skipped
                    // entries can be traced.
                    HWLog.log("navpass", "passplace in=" + waypoint.category + ",coor=" + waypoint.pointIndex);
                }

            }
        }
        return nodes;
    }

    @Override
    public boolean isPlaceholder() {
        return false;
    }

    @Nullable
    @Override
    public List<ClickBlockBubbleParam> getClickBubbles() {
        if (plan == null) {
            return null;
        }
        return plan.clickBubbles;
    }

    /***
     * builds the future traffic tag from the plan's toast text, tag value and tag position
     */
    @Nullable
    @Override
    public FutureTrafficDescriptor getFutureTrafficTag() {
        // A tag needs all of toast text, tag value and tag position. The log shows the two
        // strings, and after "pos:" it prints true when the position is missing.
        if (plan == null || TextUtils.isEmpty(plan.toastText) || TextUtils.isEmpty(plan.tagValue) || plan.tagPosition == null) {
            StringBuilder sb = new StringBuilder()
                    .append("NavigationPlanDescriptor trafficTag failed:").append(plan == null ? null : plan.toastText)
                    .append(" tag:").append(plan == null ? null : plan.tagValue)
                    .append(" pos:").append(plan == null || plan.tagPosition == null);
            HWLog.log("hw", sb.toString());
            return null;
        }
        FutureTrafficDescriptor tag = new FutureTrafficDescriptor();
        tag.toastInfo = plan.toastText;
        // The placeholder is replaced only for tag values "0" and "1". expectTime is read as
        // seconds from now, so "1800" at 14:10 gives "14:40", and an unparsable value falls back
        // to 0, which gives the current time in the device's default time zone.
        if (("0".equals(plan.tagValue) || "1".equals(plan.tagValue)) && plan.toastText.contains("<future_traffic_tag_expect_time>")) {
            int offset = parseSeconds(plan.expectTime, 0);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.SECOND, offset);
            String timeStr = sdf.format(calendar.getTime());
            tag.toastInfo = tag.toastInfo.replace("<future_traffic_tag_expect_time>", timeStr);
        }
        tag.tagPosition = plan.tagPosition;
        tag.tagValue = plan.tagValue;
        HWLog.log("hw", "trafficTag " + tag.toString());
        return tag;
    }

    /**
     * Integer.valueOf throws on null or non-numeric input, and the catch returns def instead, so
     * "90" gives 90 and "abc" gives def.
     */
    public final int parseSeconds(String str, int def) {
        int res = 0;
        try {
            res = Integer.valueOf(str);
        } catch (Exception e) {
            res = def;
        }
        return res;
    }

    /**
     * Returns -1 when there is no plan, so callers can tell "no plan" apart from the 0 that
     * getDistance would return.
     */
    public long getDistanceOrDefault() {
        if (plan == null) {
            return -1L;
        }
        return getDistance();
    }

    /**
     * Checks only the field and ignores proxyHost, so this can be true while getRoutePoints and
     * getWayPoints still read from the plan.
     */
    @Override
    public boolean hasRouteProxy() {
        return routeProxy != null;
    }

    @Override
    public int getPassedIndex() {
        throw new RuntimeException();
    }

    @Override
    public List<RouteSectionWithName> getRouteSections() {
        if (plan == null) {
            return null;
        }
        return plan.routeSections;
    }

    @Override
    public int getType() {
        if (plan == null) {
            return 0;
        }
        return plan.type;
    }

    @Override
    public String getId() {
        if (plan == null) {
            return null;
        }
        String id = plan.id;
        if (id != null) {
            return id;
        }
        return null;
    }

    /**
     * Returns a new LatLng built from the plan's start point, or null when either the plan or that
     * point is absent.
     */
    @Override
    public LatLng getStartPoint() {
        if (plan == null) {
            return null;
        }
        if (plan.startPoint == null) {
            return null;
        } else {
            return new LatLng(plan.startPoint);
        }
    }


    @Override
    public ArrayList<Camera> getCameras() {
        if (plan == null) {
            return null;
        }
        return plan.cameras;
    }

    @Override
    public String getRouteColor() {
        return null;
    }

    /**
     * HashMap lookup, so a key that was never stored gives null.
     */
    public Object getExtra(@NonNull String key) {
        return extras.get(key);
    }

    /**
     * Returns an empty string rather than null when there is no plan.
     */
    public String getKeyRoadName() {
        if (plan == null) {
            HWLog.log("navsdk", "keyRoadName route==null");
            return "";
        }
        return plan.getRoadName();
    }

    /**
     * Rejects only points within 0.001 degrees of (0,0) on both axes: (0.0005, -0.0002) is
     * invalid, while (0.0005, 1.0) is valid. A null argument throws a NullPointerException.
     */
    public final boolean isValidLatLng(LatLng innerRoutePos) {
        return !(Math.abs(innerRoutePos.latitude - 0) < 0.001 && Math.abs(innerRoutePos.longitude - 0) < 0.001);
    }

    /**
     * Wraps the native route handle in EtaHandle to read the raw pointer value through SWIG's
     * getCPtr, and returns that long.
     */
    @Override
    public long getEtaTime() {
        SWIGTYPE_p_void cPtr = this.plan.getNativeRoute().getNativeHandle();
        EtaHandle handle = new EtaHandle(cPtr);
        return EtaHandle.getHandle(handle);
    }

    /**
     * Subclasses the SWIG pointer type so it can reach the protected static getCPtr and capture
     * the pointer once at construction.
     */
    public static class EtaHandle
            extends SWIGTYPE_p_void {
        public final long handle;

        public EtaHandle(SWIGTYPE_p_void swigTYPE_P_void) {
            this.handle = getCPtr(swigTYPE_P_void);
        }

        public static long getHandle(EtaHandle etaHandle) {
            return etaHandle.handle;
        }
    }

    /**
     * Reports the plan's passed index, which getWayPoints also uses for its passed flags; -1
     * without a plan.
     */
    @Override
    public int getCurrentIndex() {
        if (plan == null) {
            return -1;
        }
        return plan.getPassedIndex();
    }

    @Override
    public int getLane(int index) {
        throw new RuntimeException();
    }

    @Override
    public int getPriority() {
        return 0;
    }


    /**
     * Returns the plan's segment index, or -1 when there is no plan.
     */
    public int getPlanIndex() {
        if (plan == null) {
            return -1;
        }
        return plan.getSegmentIndex();
    }

    @Override
    public long getTimestamp() {
        if (plan != null) {
            return plan.timestamp;
        }
        return 0L;
    }

    @Override
    public boolean isValid() {
        if (plan == null) {
            return false;
        }
        return plan.valid;
    }

    /**
     * The signal is always wrapped in a SignalImpl, even when it is null, so callers get the
     * SignalImpl defaults instead of a null check.
     */
    @Override
    public Signal getSegmentStatus() {
        if (plan == null) {
            return null;
        }
        return new SignalImpl(plan.getSignals().getSignal());
    }

    @Nullable
    @Override
    public List<RouteIntersectionInfo> getIntersections() {
        if (plan == null) {
            return null;
        }
        return plan.intersections;
    }

    @Override
    public String getRouteLabel() {
        if (plan == null) {
            return null;
        }
        return plan.routeLabel;
    }

    @Override
    public ArrayList<Integer> getSegmentIndexes() {
        if (plan == null) {
            return null;
        }
        return plan.segmentIndexes;
    }

    @Override
    public int getRouteLevel() {
        if (plan == null) {
            return 0;
        }
        return plan.getRouteLevel();
    }

    @Override
    public String getDisplayName() {
        if (plan == null) {
            return null;
        }
        return plan.getDisplayName();
    }

    @Override
    public List<String> getWarnings() {
        throw new RuntimeException();
    }

    @Override
    public ArrayList<LatLng> getShapePoints() {
        if (plan == null) {
            return null;
        }
        return plan.getPoints();
    }

    /**
     * Returns a copy only when the inner position exists and is not near (0,0); the near-zero case
     * is logged and yields null like a missing one.
     */
    @Override
    public LatLng getInnerRoutePos() {
        if (plan == null) {
            return null;
        }
        LatLng innerPosition = plan.innerPosition;
        if (innerPosition != null) {
            if (isValidLatLng(innerPosition)) {
                return new LatLng(plan.innerPosition);
            } else {
                HWLog.log("getInnerRoutePos", "innerRoutePos latlng is (0,0)");
            }
        }
        return null;
    }

    public void setRouteStrategy(RouteStrategy routeStrategy) {
        this.routeStrategy = routeStrategy;
    }

    public RouteStrategy getRouteStrategy() {
        return routeStrategy;
    }

    /**
     * Looks up the signal for the given step and wraps it the same way as getSegmentStatus, so a
     * null signal turns into the SignalImpl defaults.
     */
    @Override
    public Signal getStatusAt(int stepIndex) {
        if (plan == null) {
            return null;
        }
        return new SignalImpl(plan.getSignals().getSignalAt(stepIndex));
    }

    /**
     * Built from the location of the plan's inner point, so it matches the source of
     * getInnerRoutePos without that method's (0,0) filter.
     */
    @Override
    public LatLng getEndLocation() {
        if (null != plan && null != plan.getInnerPoint()) {
            return new LatLng(plan.getInnerPoint().location);
        } else {
            return null;
        }
    }

    @Override
    public boolean isReroute() {
        return false;
    }

    /**
     * Uses the outer point's location and, unlike getInnerRoutePos, applies no (0,0) check.
     */
    @Override
    public LatLng getOuterRoutePos() {
        if (null != plan && null != plan.getOuterPoint()) {
            return new LatLng(plan.getOuterPoint().location);
        } else return null;
    }

    @Override
    public String getTag() {
        return "";
    }

    @Override
    public LineStatus getLineStatus() {
        if (plan == null) {
            return null;
        }
        return plan.getLineStatus();
    }

    @Override
    public int getRouteIndex() {
        if (plan == null) {
            return 0;
        }
        return plan.routeIndex;
    }


    @Override
    public int getWeight() {
        if (plan == null) {
            return 0;
        }
        return plan.weight;
    }

    /**
     * A key that is already present is overwritten.
     */
    public void putExtra(@NonNull String key, @NonNull Object extra) {
        extras.put(key, extra);
    }

    @Override
    public ArrayList<Camera> getTrafficItems() {
        if (plan == null) {
            return null;
        }
        return plan.trafficItems;
    }

    /**
     * Falls back to the string "0" rather than null when there is no plan.
     */
    @Override
    public String getRouteType() {
        if (plan == null) {
            return "0";
        }
        return plan.routeType;
    }

    @Nullable
    @Override
    public TrafficDetail getTrafficDetail() {
        if (plan == null) {
            return null;
        }
        return plan.trafficDetail;
    }

    /**
     * Stores the proxy reference; passing null turns the proxy path off again. The log prints true
     * when the proxy is null.
     */
    @Override
    public void copyFrom(RouteProxy proxy) {
        HWLog.log("hw", "NavigationPlanDescriptor setRouteProxy proxy:" + (proxy == null));
        routeProxy = proxy;
    }

    @Override
    public String getRouteKey() {
        return routeKey;
    }

    public void setRouteKey(String key) {
        this.routeKey = key;
    }

    // Signal from Plan
    public static class SignalImpl implements Signal {
        /**
         * May be null. Each getter below then answers false or -1 instead of throwing.
         */
        public SignalList.Signal signal;

        public SignalImpl(SignalList.Signal signal) {
            this.signal = signal;
        }


        @Override
        public boolean isBlocked() {
            return signal != null && signal.isBlocked();
        }

        @Override
        public int getRemaining() {
            // -1 stands for "no signal" here, as it does in getColor and getPhase.
            return signal != null ? signal.getRemaining() : -1;
        }

        @Override
        public int getColor() {
            return signal != null ? signal.getColor() : -1;
        }


        @Override
        public int getPhase() {
            return signal != null ? signal.getPhase() : -1;
        }

    }
}
