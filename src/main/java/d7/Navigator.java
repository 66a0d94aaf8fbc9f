/*
 * Declares the navigation controller contract, alongside NaviView under NaviComponent. It covers
 * route calculation, both as boolean-returning calculateRoute calls and as requestRoute with a
 * progress callback. It also covers guidance start, stop and resume, simulation, off-route and
 * reroute switches, and remaining distance and time queries. Callers wire in listeners and
 * callbacks through setters, and many display calls repeat NaviView's signatures. The nested
 * ResultCallback reports a flag with a NaviRoute, and ProgressCallback reports a float progress.
 * Nothing in the interface enforces an order between configuration, calculation and starting
 * navigation.
 */
package d7;

import aa.GpsLocation;
import aa.LatestLocationListener;
import navicore.NaviRoute;
import navicore.RouteListener;
import aa.TextQueryListener;
import navicore.TrafficPushListener;
import navievent.NaviCallback;
import navievent.NaviStatusListener;
import navievent.RouteDataSource;
import navievent.RouteSearchListener;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.hundredninewhkeix_2;
import com.didi.map.outer.model.hundredninexdjvyijhz_2;

import java.util.List;

public interface Navigator extends navibase.NaviComponent {
    boolean IsMandatoryLocalNav();

    void arriveDestination();

    void clearOverlays();

    /**
     * Unlike calcPathLength, this variant takes a fromIndex, so the length can be measured from a
     * chosen position rather than from the start.
     */
    float calcSegmentLength(List<LatLng> points, List<hundredninewhkeix_2> segments, int fromIndex);

    float calcPathLength(List<LatLng> points, List<hundredninewhkeix_2> segments);

    float calcRouteDistance(List<LatLng> passedPoints);

    /**
     * The no-argument form and the int-type overload both return a boolean; a false result is the
     * only failure signal either form exposes.
     */
    boolean calculateRoute();

    boolean calculateRoute(int type);

    boolean forcePassNext();

    /**
     * Per-segment queries return int values for a given segmentIndex, while getRemainTime below
     * returns a single long with no index.
     */
    int getRemainingDistance(int segmentIndex);

    int getRemainingTime(int segmentIndex);

    long getRemainTime();

    int getRecentlyPassedIndex();

    void setCarMarkerBitmap(com.didi.map.outer.model.hundredninemeatorlxn_2 icon);

    void setCarMarkerIcon(com.didi.map.outer.model.hundredninemeatorlxn_2 icon);

    void setCarMarkerZIndex(float zIndex);

    int getNaviBarHight();

    NaviRoute getCurrentRoute();

    /**
     * Deprecated but still abstract, so implementations must keep supplying it even if it has no
     * effect.
     */
    @Deprecated
    void setMultipleRoutes(boolean enable);

    void set3D(boolean is3D);

    long getNaviDestinationId();

    String getVersion();

    boolean isOffRoute();

    /**
     * The off-route switch and the reroute switch are separate setters, so callers can turn each
     * one on or off independently.
     */
    void setOffRouteEnable(boolean enable);

    void setRerouteEnabled(boolean enable);

    void setLocationListener(LatestLocationListener listener);

    void setStartPosition(GpsLocation loc);

    boolean setPassPointNavMode(int Mode);

    void setMuted(boolean muted);

    void setNightMode(boolean enable);

    void setZoomEnabled(boolean b);

    void setTrafficVisible(boolean state);

    void setRouteVisible(boolean visible);

    void reset();

    void resetState();

    void setStatusListener(NaviStatusListener listener);

    void setRouteSearchListener(RouteSearchListener listener);

    void setNaviCallback(NaviCallback callback);

    void setRouteListener(RouteListener listener);

    void setAutoChooseNaviRoute(boolean autochoose);

    void setTrafficForPushListener(TrafficPushListener listener);

    void updateView();

    void refreshRoute();

    /**
     * This overload adds maxZoom; the two-list form further down has no zoom limit.
     */
    void zoomToLeftRoute(List<LatLng> points, List<hundredninewhkeix_2> segments, int maxZoom);

    void setTestData(byte[] data);

    void setBusUserPoints(List<LatLng> points);

    void setTtsListener(TextQueryListener listener);

    void zoomToNaviRoute();

    void resumeNavi();

    void setElectriEyesPictureEnable(boolean enable);

    void setKeDaXunFei(boolean keda);

    void stopNavi();

    void setRouteData(RouteDataSource source);

    void startNavi();

    void stopSimulateNavi();

    void simulateNavi();

    /**
     * Pairs with calculateRoute, requestRoute and isCalculating for stopping a route calculation
     * that is already running.
     */
    void stopCalcuteRouteTask();

    void setNaviStyle(int style);

    /**
     * Registers the ResultCallback declared at the end of this interface.
     */
    void setResultCallback(ResultCallback callback);

    void setTrafficDataForPush(byte[] data);

    boolean isCalculating();

    boolean isNearRoute(LatLng location);

    boolean isRunning();

    boolean isPlaying();

    boolean isNightMode();

    boolean isSimulating();

    /**
     * Unlike calculateRoute, this takes explicit points, segments and a style, and reports through
     * ProgressCallback instead of returning a value.
     */
    void requestRoute(List<LatLng> points, List<hundredninewhkeix_2> segments, int style, ProgressCallback callback);

    void setVoiceFlags(boolean useDiffiMusic, boolean shared);

    void setTrafficData(com.didi.navi.outer.json.hundredninevcwknar_2 data);

    void attachToMap(DidiMap map, boolean show);

    void setRouteDownloader(com.didi.navi.outer.json.hundredninemeatorlxn_2 downloader);

    void setUseDefaultRes(boolean val);

    void setMapView(MapView v);

    void attachMapView(MapView v);

    void setMapCenter(DidiMap map, LatLng latLng, float zoom);

    void setNavigationLineMargin(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom);

    void setNavigationLineWidth(int width);

    void updateDefaultPosition(LatLng loc, float rotate);

    void zoomToLeftRoute(List<LatLng> passedPoints, List<hundredninewhkeix_2> screenPointList);

    void setRouteIndex(int index);

    void setSpeedMode(int speedMode);

    void setTheme(String client);

    LatLng getCarPosition();

    void setCrossingEnlargePictureEnable(boolean b);

    void setRoutePoints(List<LatLng> points);

    void showRoute(NaviRoute route, boolean result);

    void setVehicle(String plate);

    void setWayPoints(List<LatLng> waypoints);

    void setViaPoints(List<LatLng> viaPoints);

    void setMarkerOvelayVisible(boolean b);

    hundredninexdjvyijhz_2 getCarMarker();

    void setDestinationPosition(LatLng position);

    void setViewportSize(int w, int h);

    long getElapsedTime();

    void removeFromMap();

    /**
     * Carries a boolean together with the NaviRoute it concerns; the interface does not say
     * whether the route may be null when the flag is false.
     */
    public interface ResultCallback {
        void onResult(boolean b, NaviRoute route);
    }

    /**
     * Progress arrives as a float; the interface does not fix its range.
     */
    public interface ProgressCallback {
        void onProgress(float progress);
    }
}
