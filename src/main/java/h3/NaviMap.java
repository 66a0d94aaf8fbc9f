/*
 * Declares what a navigation map view offers: drawing, selecting and highlighting routes, placing
 * and styling the car marker, and toggling lanes, guide, traffic, compass and bubbles. It also
 * covers moving the camera and registering listeners. It holds no state or logic; every method is
 * abstract, so all behaviour lives in implementations. Routes are addressed two ways, by long
 * route id and by int index. Section arguments are long, the same type as MatchedPoint.section.
 */
package h3;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.alpha.maps.internal.LableMarkerManager;
import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.navi.outer.navigation.NaviMissionListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

/**
 * 地图类,提供添加覆盖物和控制地图显示的功能
 */
public interface NaviMap {

    /**
     * The view-mode values are not contiguous, so compare against these constants instead of
     * assuming a range.
     */
    int VIEW_MODE_1 = 1;
    int VIEW_MODE_2 = 2;
    int VIEW_MODE_15 = 15;

    int VIEW_MODE_3 = 3;
    int VIEW_MODE_4 = 4;

    /**
     * Asset file name for the car marker icon. Like every interface field it is implicitly public,
     * static and final.
     */
    String CAR_MARKER_ICON = "navi_marker_location_new.png";

    void setCarPosition(LatLng point);

    void setCarMarkerVisible(boolean visible);

    /**
     * Argument order is left, top, right, bottom, while zoomAndOverview takes bottom, top, left,
     * right, so swapping them between the two calls silently moves padding to other sides.
     */
    void setPadding(int left, int top, int right, int bottom);

    void clearRoute();

    /**
     * SOURCE retention drops the annotation at compile time, so it cannot be seen through
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewMode {
    }

    void removeFromMap();

    boolean isRouteFollowing();

    void hideRouteLine();

    boolean isFullScreen();

    void setFullScreen(boolean fullScreen);

    int getViewMode();

    void resetView();

    void setRouteData(byte[] data);

    void setAvoidJamRoutesVisible(boolean visible);

    void setGuideVisible(boolean visible);

    void setTrafficBarVisible(boolean visible);

    void setEtaVisible(boolean visible);

    void setCompassVisible(boolean visible);

    void setTrafficLabelVisible(boolean visible);

    void setBubbleVisible(boolean visible);

    void setCarAnchor(float x, float y);

    void setTrafficLightVisible(boolean visible);

    /**
     * Takes a RouteParams, the element type of RouteInfo.sections. addRouteOverlay takes the same
     * type plus an isFirst flag.
     */
    void drawRouteSection(RouteParams route, boolean isSelected, boolean moveMainParam);

    LatLng[] getRoutePoints();

    void setCameraFollow(boolean follow);

    void showTrafficRoutes(List<LatLng> routes);

    void setLaneVisible(boolean visible);

    void refreshView();

    void setLocked(boolean locked);

    void clearAllMarkers();

    void setRouteLineVisible(boolean visible);

    /**
     * Selected by long route id, like setRouteSelected, setHighlightedRoute and
     * highLightAvoidJamMapLine. setRouteSelectedAt, setRouteEnabledAt and isRouteVisibleAt use an
     * int index instead, so one must not be passed where the other is expected.
     */
    void focusRoute(long routeId);

    void startAnimation();

    void pauseAnimation();

    void resumeAnimation();

    void stopAnimation();

    com.didi.map.outer.model.MarkerOptions getCarMarkerOptions();

    com.didi.map.outer.model.Marker getCarMarker();

    void updateCarMarker();

    void hideNaviMarkers();

    void setElementsInDestBestView(Map<com.didi.map.outer.model.MapElement, Integer> routeInfos, boolean isFullView);

    /**
     * section is long while endSection is int, so values moving between the two need a conversion.
     */
    void showRouteSegment(long routeId, long section, int endSection);

    void showRouteSegments(List<LatLng> carPath, List<com.didi.map.outer.model.MapElement> segments);

    void setRouteStyleType(int type);

    void setOverviewCount(int count);

    void highlightRoute(long routeId, long section);

    void startNaviView();

    void setFollowingCar(boolean follow);

    void zoomAndOverview(List<com.didi.map.outer.model.MapElement> polygonList, int bottomPadding, int topPadding, int leftPadding, int rightPadding);

    LatLngBounds getRouteBounds(List<LatLng> pointList);

    void setMapEventListener(DidiMap.MapEventListener listener);

    void setCameraOverlayVisible(boolean visible);

    @NonNull
    m3.RouteLayer getRouteLayer();

    void setRouteNameVisible(boolean visible);

    void setRouteSelection(long id, int overviewShowCount);

    void setHighwayMode(boolean highwayMode);

    void setOverviewVisible(boolean visible);

    void notifyBigShow(boolean isLargeScreen, float proportion);

    void updateLanes(List<z2.LaneData.LaneItem> subLaneInfos);

    void setLandScapeView(boolean landScapeView);

    /**
     * Same four-int layout as setNavigationLineMargin: screen width and height first, then the
     * car's x and y.
     */
    void setNavigationLineMargin3DOffset(int screenW, int screenH, int carX, int carY);

    void setRouteShown(boolean shown);

    void setTrafficGuideBarn(double distance, PointF carPoint, PointF guidePoint, double angle);

    void setTrafficGuideIconState(boolean on);

    void setBubbleSwitch(boolean on, LableMarkerManager.BubblesSwitch bubbleType);

    void set3D(boolean on);

    void setNavigationEnabled(boolean enabled);

    void setDestinationAOI(com.didi.map.outer.model.DestinationAoi destinationAOI);

    void setGuidelineDest(LatLng dest);

    void clearGuide();

    LatLng getCarPosition();

    LatLng getMatchedPoint();

    void clearView();

    void attachMap(DidiMap didiMap, boolean isOnlyDraw);

    boolean isMapLoaded();

    void setMapVisibility(boolean view2D);

    void zoomToLeftRoute(List<LatLng> routePoints, List<com.didi.map.outer.model.MapElement> polygonList);

    void zoomToLeftRoute2D();

    void setNavigationLineMargin(int screenW, int screenH, int carX, int carY);

    void setNaviFixingProportion2D(float width, float height);

    void setNaviFixingProportion(float naviFixX, float naviFixY);

    void setNavigationLineWidth(int width);

    void setLaneBarEnabled(boolean enabled);

    void setNaviMissionListener(NaviMissionListener listener);

    void setRouteDrawingEnabled(boolean enabled);

    void naviMissionDialogDisMiss();

    void naviMissionDialogShow(long traffic);

    void setCarMarkerZIndex(float zIndex);

    void setGuideInfo(NaviPoi endPos, String remainInfo);

    void setGuideBarVisible(boolean visible);

    void zoomToNaviRoute();

    void setZoomEnabled(boolean enabled);

    void setCarMarkerFollow(boolean follow);

    void setRouteZoomEnabled(boolean enabled);

    void setAutoZoom(boolean auto);

    void setGuideText(String guideText);

    void setHighlightEnabled(boolean enabled);

    void setUseDefaultRes(boolean use);

    void setTrafficDisplay(boolean show);

    void showRouteOverview(List<LatLng> pointList, List<com.didi.map.outer.model.MapElement> elements, int routeDisMm);

    void highLightAvoidJamMapLine(long routeId);

    void resetRouteInfos();

    void hideRouteHighlight();

    void hideAll();

    void setTilt(float value);

    boolean isPointOnRoute(LatLng point);

    List<com.didi.map.outer.model.MapElement> getRouteOverlays();

    void setHighlightedRoute(long routeId);

    void setGestureEnabled(boolean enabled);

    void setNightMode(boolean nightMode);

    void setAvoidJamEnabled(boolean enabled);

    void startNavi();

    void showAvoidJamRoutes(int selectIndex, List<NavRouteAvoidInterInfo> result);

    void hideAvoidJamSelectAlreDex();

    int getRouteCount();

    void refreshRouteDisplay();

    List<Rect> getCollideRects();

    void restoreDefaultView();

    void setCarMarkerBitmap(com.didi.map.outer.model.MarkerIcon bitmap);

    void showCarMarker();

    void hideCarMarker();

    int getNaviBarHight();

    void setOverviewMode(boolean isOverView, boolean overviewFromTbt);

    /**
     * Takes an aa.GpsLocation, the type setTrafficListener also takes, not the aa.NaviListener
     * that addNaviListener accepts.
     */
    void removeNaviListener(aa.GpsLocation listener);

    void setLaneBarVisible(boolean visible);

    LatLng getGuidePoint();

    boolean isNavigating();

    void onDestroy();

    boolean isCarMarkerVisible();

    void setTrafficListener(aa.GpsLocation trafficRouteListener);

    void updateDefaultPosition(LatLng currentPos, float targetCarMarkerRotation);

    void addNaviListener(aa.NaviListener listener);

    void stopNavi();

    DidiMap getDidiMap();

    com.didi.map.outer.model.RouteOverlay addRouteOverlay(RouteParams route, boolean isFirst);

    void setDidiMap(DidiMap didiMap);

    void setOverlayEnabled(boolean enabled);

    void setRouteSelected(long routeId);

    void setRouteVisible(boolean visible);

    void setMapOffset(int offsetX, int offsetY);

    void hideLaneView();

    void showLanes(List<z2.LaneData.LaneItem> laneInfoList);

    void setRouteDrawn(boolean routeDrawn);

    void setBubblesEnabled(boolean b, LableMarkerManager.BubblesSwitch bubbleType);

    void clearBubble();

    void hideBubbles();

    void setRouteArrowVisible(boolean visible);

    void setRouteEnabledAt(int index, boolean enabled);

    void setTrafficVisible(boolean visible);

    void setBackgroundVisible(boolean visible);

    boolean isOverviewMode();

    void updateRouteAvoidIconState(long routeId, int type, boolean isVisible);

    void setViewBounds(List<DidiMap.ViewBounds> viewBounds, Rect padding);

    void setRouteSelectedAt(int index);

    boolean isCarInView();

    void setRouteLineEnabled(boolean enabled);

    void setDestinationVisible(boolean visible);

    void clearNaviOverlays();

    boolean isLabelEnabled();

    boolean isRouteVisibleAt(int index);

    void setStartPointVisible(boolean visible);

    void notifyTrafficDialogShow(long traffic, boolean isTrafficDialShow);
}
