/*
 * Declares the operations a navigation engine must offer. These cover route storage and selection,
 * addressed by long route ids, int indexes or RouteData objects. They also cover guidance, voice
 * and display settings, listener registration, raw data feeding, and queries for vision, turn,
 * traffic and segment information. BestViewParams in this package calls only getVisionInfo and
 * getTurnInfo, and treats a null result from either as missing data.
 */
package h3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.DidiOrder;
import api.GuideListener;
import aa.LatestLocationListener;
import api.NaviEvents;
import api.NaviLocation;
import api.OverSpeedListener;
import api.TtsListener;

import com.didi.hawiinav.core.engine.car.CarListener;
import com.didi.hawiinav.core.enlarge.EnlargeManager;
import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;
import com.didi.navi.outer.json.RouteDownloader;
import com.didi.navi.outer.json.RouteResponse;
import com.didi.navi.outer.json.RouteSegment;

import extra.RouteExtraInfo;
import flag.NaviFlag;
import guide.NaviModels;
import match.MatchedRoute;
import match.MatchedRouteInfo;
import records.NaviRecord;
import remain.RemainTrafficInfo;
import route.RouteData;
import traffic.TrafficListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 导航引擎接口
 */
public interface NaviEngine {
    boolean isInitialized();
    String getEngineName();
    String getVersion();
    Context getContext();

    /**
     * Routes are looked up below in three ways, by long id, by int index and through RouteData.
     * Callers need to know which key each method expects.
     */
    void updateRoute(NaviRoute route, boolean isTrafficRoute);
    List<NaviRoute> getRoutes();
    NaviRoute getRouteById(long routeId);
    long getRouteId();
    long getCurrentRouteId();
    long getNextRouteId(long routeId);
    void setCurrentRoute(RouteData routeInfo, int index);
    RouteData getRouteInfo();
    List<Long> getAllRouteIds();
    List<Long> getCachedRouteIds();
    void setRouteIndexes(int[] indexes);
    boolean isRouteValid(long routeId);
    boolean isRouteSwitchable(RouteData routeInfo, boolean bool, int index);
    int getRouteIndex(long routeId);
    int getRouteType(long routeId);
    int getRouteCount(RouteData routeInfo);
    int getRouteLength(long routeId);
    int getRouteCost(long routeId);
    int getRouteLink(long routeId);
    int getRouteIndexAt(int index);
    String getRouteName(long routeId);
    String getRouteDesc(long routeId);
    String getRouteUrl(long routeId);
    String getRouteSource(long routeId);
    String getRouteVersion(long routeId);
    MatchedRouteInfo getMatchedRouteInfo();
    /**
     * The matched route is set here as a MatchedRoute but read back through getMatchedRouteInfo as
     * MatchedRouteInfo, a different type.
     */
    void setMatchedRoute(MatchedRoute route);
    void switchRoute(RouteData routeInfo);
    void selectRoute(long expectedTime);

    boolean isNavigating();
    void resetNavi();
    void closeCurrentMJO();
    void arriveDestination();
    boolean isRerouting();
    void reload();
    void reloadOption();
    long getNaviDestinationId();
    long getStartTime();
    long getCurrentNaviId();
    String getNGVoiceContent(int index);
    int getRecentlyPassedIndex();
    float getTurnDistancePercent();
    NaviFlag getNaviFlag();

    int getNextTurnIndex(int index);
    int getPassedCount();
    void setPassPointIndex(int index);
    void clearGuide();
    void clearRouteCache();
    /**
     * removeGuideListener, further down, is the matching call for taking a listener off.
     */
    void setGuideListener(GuideListener listener);
    List<LatLng> getPathPoints();

    void setOption(int optionId, Object value);
    void setVoiceEnabled(boolean enabled);
    void setVoiceVolume(int volume);
    void setMuted(boolean muted);
    void setLogEnabled(boolean enabled);
    void setOrderId(String orderId);
    void setDriverId(String driverId);
    void setRerouteEnabled(boolean enabled);
    void setTrackingEnabled(boolean enabled);
    void setRouteSegments(List<RouteSegment> segments);
    void addRouteSegment(RouteSegment segment, long routeId);
    void setLatestLocationListener(LatestLocationListener listener);
    void setNaviListener(NaviListener listener);
    void setTrafficPoints(long routeId, List<TrafficEventRoutePoint> points);
    void setRouteTags(long routeId, List<RouteTagKey> tags);
    void setRouteInfos(List<RouteResponse.RouteInfo> routeInfos);
    void sendVoiceEvent(int voiceType, String voiceText, int priority);

    NaviModels.GuideInfo getTrafficInfo();
    @Nullable
    RemainTrafficInfo getRemainTrafficInfo(int index);
    /**
     * BestViewParams passes the first four route points from RouteConverter here. It returns an
     * empty JSON object when this is null, and reads isInteract, bestVisionDist and interaction
     * from the result.
     */
    NaviModels.VisionInfo getVisionInfo(LatLng fromGeo, LatLng fromGps, LatLng startPoint, LatLng endPoint);
    NaviModels.GuideInfo getNaviStatistics();
    String getNaviContext();
    String getDataPath();
    String getEngineStatus();
    RGGPSPoint_t getGpsPoint(long panelPoint);
    @Nullable
    EnlargeManager.Picture getEnlargePicture(@NonNull String enlargeString, boolean b);
    RouteDownloader getRouteDownloader();

    String parseRouteData(byte[] data, long routeId);
    /**
     * In the argument order, size comes before offset.
     */
    void feedData(byte[] buffer, int size, int offset, int type);
    /**
     * lats and lngs are int arrays supplied by the caller next to the route id and index. The int
     * result is whatever the implementation defines.
     */
    int queryRouteSegment(long routeId, int index, int[] lats, int[] lngs);
    int getSegmentCount(long index, int segmentType);
    List<NaviModels.SegmentInfo> getRouteSegments(long routeId);
    int calcDistance(LatLng a, LatLng b);

    void setCarListener(CarListener carListener);
    void setTrafficListener(TrafficListener trafficListener);
    void SwitchToRoadType(int index, int type);

    HashMap<Long, RouteExtraInfo> getRouteExtraInfos();
    RouteData getCurrentRoute();
    void setNaviScene(int scene);
    void updateRouteState(long routeId, boolean first, boolean second);
    void setSegmentPoints(LatLng start, LatLng end, int index, double distance, int[] extra);
    NaviModels.RouteStatus getRouteStatus(long routeId);
    /**
     * BestViewParams accepts null here and then writes nextTurnDist as 0.
     */
    NaviModels.TurnInfo getTurnInfo();
    List<NaviModels.LinkInfo> getLinkInfos(long routeId);
    /**
     * This takes an index, offset and point for each end of a range, where setSegmentPoints takes
     * two points with one index and one distance.
     */
    void setSegmentRange(int startIndex, double startOffset, LatLng startPoint, int endIndex, double endOffset,
            LatLng endPoint, int[] extra);
    NaviEvents.EventData getEventData(long routeId);
    void navPushData(int type, String data);
    /**
     * The lifecycle calls onDestroy, startNavi and stopNavi are declared without any required
     * order.
     */
    void onDestroy();
    void onLocationChanged(NaviLocation location, int status, String extra);
    boolean playMannalVoice();
    void sendActionToNG(int action);
    void setCrossingEnlargePictureEnable(boolean enable);
    boolean setDayNight(boolean isNight);
    void setDebug(boolean debug);
    void setDefaultRouteDownloader(RouteDownloader downloader);
    void setDidiDriverPhoneNumber(String phoneNumber);
    void setDidiOrder(DidiOrder order);
    void setDynamicRouteState(boolean state);
    void setElectriEyesPictureEnable(boolean enable);
    void setKeDaXunFei(boolean enable);
    void setMp3PkgDirName(String dirName);
    void setNGVoicePlayMode(int mode);
    void setNeedIncreasePlayPriority(boolean need);
    void setOverSpeedListener(OverSpeedListener listener);
    void setPassPointNavMode(int mode);
    void setRouteDownloader(RouteDownloader downloader);
    void setSimTickCountCallBack(boolean enable);
    void setTrafficDialogState(long routeId, boolean show);
    void setTtsListener(TtsListener listener);
    void setVoiceAssistantState(int state);
    void simTickCountIncrease();
    void startNavi();
    void stopNavi();
    RouteExtraInfo getRouteExtraInfo(long routeId);
    void setTrafficEventPoints(List<TrafficEventRoutePoint> points);
    void removeGuideListener(GuideListener listener);
    ArrayList<NaviRecord> getRecords();
    void setExtraParams(String params);
    int getPointIndex(int index, LatLng point);
    RouteData getRouteData();
}
