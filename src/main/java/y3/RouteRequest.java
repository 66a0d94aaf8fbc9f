/*
 * Mutable parameters for a route request: a source flag, navigation config, start and end points,
 * route id, remark, index and strategy. The remark starts empty and the strategy starts at 1.
 */
package y3;

import com.didi.map.core.point.GeoPoint;

import routing.NaviConfig;

/**
 * 请求路线的参数
 */
public class RouteRequest {

    public static final int MODE_5 = 5;

    public static final byte SOURCE_CUSTOM = 1;

    public static final byte SOURCE_DEFAULT = 0;

    public byte source;
    public NaviConfig naviConfig;
    public GeoPoint startPoint;
    public GeoPoint endPoint;
    public int routeId;
    public String remark = "";
    public int index;
    public int strategy = 1;

    public RouteRequest() {

    }

    /**
     * Keeps config.copy() rather than the caller's instance and marks the source as default; a
     * null config throws NullPointerException.
     */
    public RouteRequest(NaviConfig config) {
        naviConfig = config.copy();
        source = SOURCE_DEFAULT;
    }

}
