/*
 * Declares the contract for a navigation display component, on top of NaviComponent. It covers
 * starting and stopping real and simulated guidance, attaching to a DidiMap or MapView, and
 * camera, zoom and viewport control. It also covers drawing routes, overlays, traffic and the car
 * marker, and reporting status through boolean queries. Callers register listeners through setters
 * and push location, route and traffic data in. The interface holds no state of its own and fixes
 * no call order. Many signatures match Navigator, but neither interface extends the other.
 */
package d7;

import navibase.NaviListener;
import aa.GpsLocation;
import navicore.NaviEventListener;
import navicore.NaviRoute;
import navicore.RouteListener;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.hundredninewhkeix_2;
import com.didi.map.outer.model.hundredninexdjvyijhz_2;

import java.util.List;

public interface NaviView extends navibase.NaviComponent {
    boolean containsText(String text);

    void playText(String text);

    void arriveDestination();

    void setMapLocked(boolean locked);

    void startNavi();

    void stopNavi();

    void simulateNavi();

    void stopSimulateNavi();

    void setAutoRefresh(boolean autorefresh);

    void setCurrentLocation(GpsLocation loc);

    void setNaviListener(NaviListener listener);

    void setViewportSize(int width, int height);

    void updateView();

    void setNightMode(boolean enable);

    void set3D(boolean is3D);

    void clearOverlays();

    void refreshRoute();

    void zoomToNaviRoute();

    /**
     * This variant takes only the two lists; Navigator also declares an overload that adds a
     * maxZoom argument.
     */
    void zoomToLeftRoute(List<LatLng> passedPoints, List<hundredninewhkeix_2> screenPointList);

    void setMapCenter(DidiMap map, LatLng latLng, float zoom);

    void setZoomLevel(int level);

    void setNavigationLineMargin(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom);

    void setNavigationLineWidth(int width);

    void setUseDefaultRes(boolean val);

    /**
     * Deprecated but still abstract, so every implementation must still provide it; the annotation
     * only makes the compiler warn callers.
     */
    @Deprecated
    void updateDefaultPosition(LatLng loc, float rotate);

    void setZoomEnabled(boolean b);

    void setSpeedMode(int speedMode);

    LatLng getCarPosition();

    void setRoutePoints(List<LatLng> points);

    void setMapView(MapView v);

    void attachMapView(MapView v);

    void setRouteListener(RouteListener listener);

    float calcRouteDistance(List<LatLng> points);

    /**
     * Takes the points together with a list of hundredninewhkeix_2 values and returns a float,
     * unlike calcRouteDistance, which takes only the points.
     */
    float calcPathLength(List<LatLng> points, List<hundredninewhkeix_2> segments);

    boolean isNearRoute(LatLng location);

    void attachToMap(DidiMap map, boolean attach);

    void showRoute(NaviRoute route, boolean found);

    void showOnMap(DidiMap map, boolean show);

    void resetState();

    void clearRoute();

    boolean isRunning();

    boolean isPlaying();

    boolean isNightMode();

    boolean isSimulating();

    boolean isNavigating();

    void setMarkerOvelayVisible(boolean b);

    void setOverlayEnabled(boolean enable);

    hundredninexdjvyijhz_2 getCarMarker();

    void setCarMarkerIcon(com.didi.map.outer.model.hundredninemeatorlxn_2 b);

    void setCarMarkerBitmap(com.didi.map.outer.model.hundredninemeatorlxn_2 b);

    long getElapsedTime();

    void setRouteVisible(boolean visible);

    void onResume();

    void setTheme(String client);

    void setTrafficData(com.didi.navi.outer.json.hundredninevcwknar_2 trafficData);

    /**
     * Traffic events arrive as a raw byte array, while setTrafficData takes an already typed
     * object.
     */
    void setTrafficEventData(byte[] eventData);

    /**
     * The argument is a whole RouteData, even though the parameter is named startPoint.
     */
    NaviRoute createRoute(RouteData startPoint);

    void setViaPoints(List<LatLng> points);

    void setRouteNames(List<String> names);

    void setRouteAlternatives(NaviRoute primary, List<NaviRoute> routes);

    void setTrafficVisible(boolean state);

    /**
     * Returns DoublePoint values rather than LatLng, unlike the other point-returning members.
     */
    List<DoublePoint> getRoutePixels();

    void setCameraTarget(LatLng loc, int offsetY, int offsetX, float zoom);

    void removeFromMap();

    void showHint(String info, int style);

    void setEventListener(NaviEventListener listener);

    void setMapListener(DidiMap.hundredninelrdqbngjc_2 listener);

    int getNaviBarHight();

    void moveCamera(LatLng loc, float rotate, int dp);
}
