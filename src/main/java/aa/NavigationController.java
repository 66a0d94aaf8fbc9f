/*
 * Declares the contract for turn-by-turn navigation on a map: calculating and choosing routes,
 * starting and stopping real or simulated guidance, steering the map camera and overlays, and
 * querying progress such as remaining time and distance. Events come back through listener objects
 * that callers register with the setter methods, each typed by one of the nested interfaces, so an
 * implementation keeps those registrations as shared state. It extends navbase.NavLostListener, so
 * any implementation must also satisfy that parent type. Constant blocks and a ConfigParams holder
 * with defaults sit beside the methods.
 */
package aa;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.StreetViewOfDest;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.CarMarkerIcon;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.MapElement;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.json.PassengerRouteParam;
import com.didi.navi.outer.json.RouteDownloader;
import com.didi.navi.outer.json.TrafficData;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationStateWrapper;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficCauseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import routedetail.MatchedPoint;
import routeitem.RouteItem;
import routematch.MatchedRouteInfo;
import traver.TraverInfo;
import traver.TraverListener;

public interface NavigationController extends navbase.NavLostListener {

    /**
     * Interface fields are implicitly public static final, so these explicit modifiers change
     * nothing; the unmodified constant block at the end of the interface has exactly the same
     * meaning.
     */
    public static final int ZOOM_SEVEN = 7;
    public static final int LANE_FOUR = 4;
    /**
     * Asset file names in day and night forms, each with a separate v2 variant, giving four names
     * in all.
     */
    public static final String RED_GREEN_LIGHT_PNG = "red_green_light.png";
    public static final int WEIGHT_FIVE = 5;
    public static final String RED_GREEN_LIGHT_V2_PNG = "red_green_light_v2.png";
    public static final String RED_GREEN_LIGHT_NIGHT_PNG = "red_green_light_night.png";
    public static final String RED_GREEN_LIGHT_NIGHT_V2_PNG = "red_green_light_night_v2.png";
    void zoomToLeftRoute2D();

    void setOffRouteEnable(boolean enable);

    void setCrossingEnlargePictureEnable(boolean enable);

    void setRoadNameMarkerVisible(boolean visible);

    /**
     * Deprecated form taking three loose strings; the overload below keeps the same boolean and
     * listener but takes a single TraverInfo and is not deprecated.
     */
    @Deprecated
    void setTraverId(boolean z, String str, String str2, String str3, TraverListener traverListener);

    void setTraverId(boolean z, TraverInfo traverInfo, TraverListener traverListener);

    void setTestData(byte[] data);

    int getRouteABTest();

    /**
     * Passed directly to startExtraRoutesearch or registered through setSearchRouteCallbck;
     * results arrive as a list of NavigationRoute together with two strings.
     */
    public static interface SearchRouteCallback {
        void onSearchEnd();

        void onSearchResult(ArrayList<NavigationRoute> routes, String str, String str2);

        void onSearchStart();
    }

    public static interface RouteCallback {
        void onRouteChanged(NavigationRoute route);
    }

    /**
     * Registered through setNavigationRequestStateCallback; every method receives a wrapper
     * annotated NonNull, so implementers need not check it for null.
     */
    public static interface NavigationStateListener {
        void onStateChanged(@NonNull NavigationStateWrapper stateWrapper);

        void onStateError(@NonNull NavigationStateWrapper stateWrapper);

        void onStateStart(@NonNull NavigationStateWrapper stateWrapper);

        void onStateStop(@NonNull NavigationStateWrapper stateWrapper);
    }

    /**
     * Registered through setNaviCallback; an implementer must supply every abstract method here,
     * because onRouteEvent is the only one with a default body.
     */
    public static interface NavigationCallback {
        /**
         * The three legacy methods stay abstract despite being deprecated, so any implementer
         * still has to provide them, even if only as empty bodies.
         */
        @Deprecated
        void onLegacyData(NavLegacyData data);

        @Deprecated
        void onLegacyEvent();

        @Deprecated
        void onLegacyStart();

        void onBubbleClick(@NonNull ClickBlockBubbleParam trafficBubbleParam);

        void onBubbleVisible(boolean visible);

        void onBubblesUpdate(String str, ArrayList<BubbleInfo> bubbles);

        void onCameraChanged(int i, int i2, long j);

        void onDistanceTick(int distance);

        void onDriverYaw(DriverYawReason yawReason);

        void onDriveModeChanged(boolean z);

        void onEnterHighway();

        void onEtaUpdate(long eta);

        void onFacilitiesChanged(ArrayList<NavHighwayFacility> facilities);

        void onFacilitiesUpdate(ArrayList<NavHighwayFacility> facilities);

        void onFinish();

        void onGuideEnd();

        void onGuideStart();

        void onGuideStatus(boolean isShow);

        void onGuideToggle(boolean isShow);

        void onGuideVisible(boolean isShow);

        void onHide();

        void onHighwayChanged(boolean isOnHighway);

        void onHint(String text);

        void onIconChanged(String text, Drawable drawable);

        void onLaneUpdate();

        void onPanel();

        void onParallelRoadInfo(ParallelRoadInfo parallelRoadInfo);

        void onPhaseChange();

        void onPointsUpdate(String str, List<LatLng> points);

        void onRecalcStart();

        void onReset();

        void onRetry();

        void onRoadName(String text);

        void onRouteListUpdate(List<RouteItem> routelist);

        void onSetDistanceToNextEvent(int distance);

        void onShow();

        void onSpeak(String text);

        /**
         * Default empty body, so overriding it is optional; onSubEvent also carries a RouteEvent,
         * keyed by a string instead of an int, and has no default.
         */
        default void onRouteEvent(int type, RouteEvent event) {
        }

        void onSpeedChanged(int speed);

        void onTextUpdate(String text);

        void onVoiceStop();

        void onTipText(String text);

        void onTrafficCause(TrafficCauseInfo causeInfo);

        void onTrafficClear();

        void onTrafficNotice(long j, String text);

        void onWarn(String text);

        void onWarnClear();

        void onZoomChanged(int zoom);

        void onArrivedInfo(NavArrivedEventBackInfo info);

        void onArrivedText(String text, NavArrivedEventBackInfo info);

        void onArrive();

        void onCamerasUpdate();

        void onNightModeChanged(boolean z);

        void onNotify(String title, String text);

        /**
         * Delivers the route id together with a NavigationAttachResult and a RoutePosition, the
         * two field holders declared in this package.
         */
        void onRouteLoaded(String routeId, NavigationAttachResult result, RoutePosition position);

        void onStatusChanged(int status);

        void onSimulate(boolean z);

        void onMatchedInfo(MatchedPoint matchedPoint);

        void onRouteSelected(NavigationRoute navigationRoute);

        void onLaneChanged(int lane);

        void onLostCheck();

        void onLostVoice(NavLostVoicesInfo info);

        void onExploreCameraEvent(ArrayList<BubbleInfo> bubbles);

        void onRouteBroadcast(String routeId, List<NavigationRoute> routes, int targetIndex);

        void onRouteItem(RouteItem routeItem);

        void onStreetView(StreetViewOfDest streetViewOfDest);

        void onPathUpdate(ArrayList<Integer> indexList, ArrayList<LatLng> pointList);

        void onMarkerChanged(String markerType, Drawable drawable, int state);

        /**
         * Total distance is a long while remaining distance and time are ints, so the remainders
         * cannot carry values beyond int range.
         */
        void onProgress(long totalDistance, int remainDistance, int remainTime);

        void onIndices(int index, long[] values);

        void onMute(boolean isMute);

        /**
         * Both parameters are annotated Nullable, so either the icon type or the drawable may
         * arrive null and implementers must handle that.
         */
        void onIconUpdate(@Nullable String iconType, @Nullable Drawable drawable);

        void onSpeedLimit(int limit);

        void onMessage(String type, boolean show);

        void onShowMessage(String message, boolean show);

        void onSpeedInfo(NavSpeedInfo info);

        void onTrafficResult(NavigationTrafficResult navigationTrafficResult);

        void onSubEvent(String eventType, RouteEvent event);

        void onSetTrafficEvent(List<Long> currentEvent);

        void onPointReached(LatLng point);

        void onStartCheck();

        void onLocationUpdate(int serial, double progress, float distance);

        void onRouteItemUpdate(RouteItem routeItem, boolean isNew);

        void onPanelRelatedEvent();

        void onRouteLocked(boolean isLocked);

        void onRouteSet(List<RouteItem> routes);

        /**
         * Unlike the event methods, these two return values, letting the code that holds the
         * callback query the implementer's state and activity.
         */
        int getCurrentState();

        boolean isActive();

        void onMessageWithType(int type, String message);

        void onNotice(String text);

        void onStatusText(String text);

        void onRefresh();

        void onClear();

        void onUpdate();

        void onSuspend();

        void onRestore();
    }

    /**
     * Registered through setLostListener; three methods pass a list of NavigationRoute with a
     * string, and onLostRouteFound adds a boolean to that pair.
     */
    public static interface LostListener {
        void onLostCancel();

        void onLostProgress(int msec);

        void onLostReset();

        void onLostRouteChanged(ArrayList<NavigationRoute> routes, String str);

        void onLostRouteFound(ArrayList<NavigationRoute> routes, String str, boolean z);

        void onLostRouteUpdate(ArrayList<NavigationRoute> routes, String str);

        void onLostStart();

        void onLostStop();
    }

    /**
     * Returned by NavigationRoute.getSegmentStatus and getStatusAt; isMatched is reported
     * separately from the count, index and offset getters.
     */
    public static interface MatchedInfo {
        int getMatchedCount();

        int getMatchedIndex();

        int getMatchedOffset();

        boolean isMatched();
    }

    /**
     * Registered through setTrafficForPushListener; unlike the other listeners it returns a
     * boolean to whoever delivers the pushed bytes.
     */
    public static interface TrafficPushListener {
        boolean onTrafficPush(long j, byte[] data);
    }

    /**
     * Mutable holder applied through setConfig; a fresh instance passed unchanged carries
     * routeTimeout 5000, reroutePeriod 5000 and maxRetry 10.
     */
    public static class ConfigParams {
        public int routeTimeout = 5000;
        public int reroutePeriod = 5000;
        public int maxRetry = 10;
    }

    /**
     * Reports its outcome as a boolean; stopNavi is the matching stop call and returns nothing.
     */
    boolean startNavi();

    void setTrafficForPushListener(TrafficPushListener messageCallback);

    void setNavigationRequestStateCallback(NavigationStateListener listener);

    void setVehicle(String vehicle);

    boolean isNight();

    void setMarkerOvelayVisible(boolean isVisible);

    void setDynamicRouteListener(DynamicRouteListener dynamicRouteListener);

    void setNaviFixingProportion(float xPorportion, float yPorportion);

    void setDynamicRouteState(boolean isEnable);

    void dynamicRouteChoose();

    void onDestroy();

    void forcePassNext();

    void setElementsInDestBestView(Map<MapElement, Integer> marginMap, boolean needNaviFixing);

    void setDebug(boolean isDebug);

    String getVersion();

    void setRouteDownloader(RouteDownloader downloader);

    void setDefaultRouteDownloader(RouteDownloader downloader);

    /**
     * Overloaded with an int argument; both forms, like calculatePassengerRoute, report a boolean
     * outcome.
     */
    boolean calculateRoute();

    boolean calculateRoute(int i);

    boolean calculatePassengerRoute(PassengerRouteParam passengerRouteParam);

    void setMaxNaviLevel(int maxLevel);

    void setMinNaviLevel(int minLevel);

    void setConfig(ConfigParams configParams);

    void setDestinationPosition(LatLng Position);

    void setGuidelineDest(LatLng destination);

    void setAvoidToll(boolean needAvoid);

    void setAvoidHighway(boolean needAvoid);

    RouteDownloader getRouteDownloader();

    /**
     * The two overloads differ only in the trailing int type; the other one names its boolean
     * fifth parameter type instead of isNav. Via points are passed as a LatLng list.
     */
    boolean startExtraRoutesearch(SearchRouteCallback callback, LatLng startLatLng, LatLng endLatLng, float bearing, boolean isNav, boolean bool1, boolean bool2, boolean bool3, List<LatLng> viaPoints, int type);

    boolean startExtraRoutesearch(SearchRouteCallback callback, LatLng startLatLng, LatLng endLatLng, float bearing, boolean type, boolean bool1, boolean bool2, boolean bool3, List<LatLng> viaPoints);

    void setNaviCallback(NavigationCallback callback);

    boolean setPassPointNavMode(int navType);

    void setOverSpeedListener(OverSpeedListener listener);

    void setNavigationOverlayEnable(boolean enable);

    void setSearchRouteCallbck(SearchRouteCallback callback);

    /**
     * Takes a GpsLocation, the same type a LatestLocationListener hands back.
     */
    void setStartPosition(GpsLocation gpsLocation);

    /**
     * Returns a boolean outcome and pairs with stopSimulateNavi, which returns nothing.
     */
    boolean simulateNavi();

    void stopSimulateNavi();

    void setLostListener(LostListener listener);

    void setSimTickCountCallBack(boolean isStart);

    void simTickCountIncrease();

    void setAccidentDialogState(long timeoutSec, boolean show);

    void setTrafficDialogState(long timeoutSec, boolean show);

    void setAutoSetNaviMode(boolean autoSet);

    void stopNavi();

    void notifyBigShow(boolean show, float bottom);

    void setMapView(MapView view);

    void SwitchToRoadType(int roadType, int roadTypeType);

    boolean playMannalVoice();

    void sendActionToNG(int action);

    int getNaviTime();

    /**
     * Remaining distance and time here take an index, while getRemainTime takes none.
     */
    int getRemainingDistance(int index);

    int getRemainingTime(int index);

    NavigationRoute getCurrentRoute();

    LatLng getCarPosition();

    int getRemainTime();

    MatchedRouteInfo getMatchedRouteInfo();

    void setTtsListener(TextQueryListener listener);

    void setNaviFixingProportion2D(float xProportion, float yProportion);

    int getRecentlyPassedIndex();

    void FullScreen2D(int mapLevel);

    void setmManualFullScreen(boolean manualFullScreen);

    void animateToCarPosition();

    void setNavigationLineMargin(int left, int top, int right, int bottom);

    void setNavigationLineWidth(int lineWidth);

    void set3D(boolean is3D);

    void zoomToNaviRoute();

    int getNaviBarHight();

    /**
     * zoomToLeftRoute has three overloads, one with no arguments, one with points and elements,
     * and one adding a level; zoomToLeftRoute2D is a separate method.
     */
    void zoomToLeftRoute(List<LatLng> points, List<MapElement> elements);

    void setNaviBarHighAndBom(int incrHeight, int animateTime);

    void setTrafficData(TrafficData trafficData);

    /**
     * Takes GpsLocation values, while setBusUserPoints takes plain LatLng points.
     */
    void setUserAttachPoints(List<GpsLocation> mUserAttachGasLocations);

    void zoomtoLevel(int zoomLevel);

    void setDidiDriverPhoneNumber(String didiDriverPhoneNumber);

    void setDidiOrder(OrderInfo orderInfo);

    /**
     * Registers the LatestLocationListener through which a GpsLocation can be requested on demand
     * with getLatestLocation.
     */
    void setGetLatestLocationListener(LatestLocationListener getLatestLocationListener);

    void setGuideInfo(NaviPoi naviPoi, String str);

    void showCarMarkerInfoWindow(DidiMap.CarMarkerInfoWindow infoWindow);

    void animateToCarPositionAndLevel(int level);

    void zoomToLeftRoute(List<LatLng> points, List<MapElement> elements, int level);

    void setNaviRoute(NavigationRoute naviRoute);

    void setRealDayNight(boolean isDayNight);

    boolean IsMandatoryLocalNav();

    void setTrafficDataForPush(byte[] data);

    void setVoiceAssistantState(int state);

    void setKeDaXunFei(boolean enable);

    void hideCarMarkerInfoWindow();

    void setCarMarkerZIndex(float markerZindex);

    void zoomToLeftRoute();

    void setNavigationLineMargin3DOffset(int left, int top, int right, int bottom);

    void setDayNight(boolean dayNight);

    void setBusUserPoints(List<LatLng> points);

    void setCurRouteNameViewSpaceY(float y);

    void setNavOverlayVisible(boolean isVisible);

    void setUseDefaultRes(boolean isUse);

    void setMultipleRoutes(boolean multipleRoutes);

    void setAutoChooseNaviRoute(boolean autoChooseNaviRoute);

    void chooseOldRoute();

    void chooseNewRoute();

    void setCarMarkerBitmap(CarMarkerIcon carMarkerIcon);

    void setZoomToRouteAnimEnable(boolean animEnable);

    /**
     * A no-argument pair with resumeCalcuteRouteTaskStatus.
     */
    void stopCalcuteRouteTask();

    void resumeCalcuteRouteTaskStatus();

    String getNGVoiceContent(int index);

    /**
     * Takes the point list as an argument and returns the LatLngBounds for those points.
     */
    LatLngBounds getRouteBounds(List<LatLng> points);

    void setShortestTimeOrShortestDist(boolean shortestTimeOrShortestDist);

    long getNaviDestinationId();

    void setNaviMissionListener(NaviMissionListener naviMissionListener);

    /**
     * Takes an eta in milliseconds; naviMissionDialogDisMiss is the separate dismiss call, and
     * setNaviMissionListener registers the listener.
     */
    void naviMissionDialogShow(long etaMillis);

    void naviMissionDialogDisMiss();

    float getTurnDistancePercent();

    void removeNavigationOverlay();

    void setElectriEyesPictureEnable(boolean enable);

    void setWayPoints(List<LatLng> wayPoints);

    void showNaviOverlay(boolean show);

    /**
     * Still implicitly public static final. Several names share a value: PHASE_ONE, TYPE_ONE,
     * CAMERA_ONE, MODE_ONE and STATE_ONE are all 1, and STATE_ZERO, FLAG_ZERO, MODE_ZERO and
     * ZERO_VALUE are all 0. A switch therefore cannot list two of them as separate cases. NO_VALUE
     * is the only negative constant in the interface.
     */
    int PHASE_SIX = 6;
    int TYPE_ONE = 1;
    int CAMERA_FIVE = 5;
    int MODE_ONE = 1;
    int CAMERA_THREE = 3;
    int LEVEL_SEVEN = 7;
    int WEIGHT_FOUR = 4;
    int PHASE_ONE = 1;
    int TIMEOUT_SIXTY = 60;
    int ZOOM_FIVE = 5;
    int STATE_ONE = 1;
    int WEIGHT_TWO = 2;
    int PHASE_THREE = 3;
    int STATE_ZERO = 0;
    int MODE_TWO = 2;
    int CAMERA_ONE = 1;
    int FLAG_ZERO = 0;
    int NO_VALUE = -1;
    int WEIGHT_THREE = 3;
    int LEVEL_FOUR = 4;
    int TIMEOUT_FIFTY = 50;
    int MODE_ZERO = 0;
    int ZERO_VALUE = 0;
    int CAMERA_TWO = 2;
    int LEVEL_SIX = 6;
}
