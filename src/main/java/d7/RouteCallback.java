/*
 * Hooks for one route request: a start signal, the request itself built from a location,
 * destination, waypoints and RouteRequest, plus access to RouteInfo and a clear call.
 */
package d7;

import h3.RouteInfo;
import aa.GpsLocation;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public interface RouteCallback {
    void onStart();
    com.didi.navi.outer.json.hundredninemeatorlxn_2 requestRoute(GpsLocation loc, LatLng dest,
                                      List<LatLng> waypoints, RouteRequest req);
    RouteInfo getRouteInfo();
    void clear();
}
