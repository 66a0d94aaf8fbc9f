/*
 * Declares the operations a navigation engine offers the rest of the program. They cover route
 * requests and selection, per-route queries keyed by a long route id, guidance state and text, and
 * traffic and segment data. They also cover voice playback control and display settings such as
 * day/night and zoom. Listeners register through addListener with an int flags argument. The
 * interface itself enforces no call order; any required sequence lives in the implementing class.
 */
package h3;

import com.didi.hawiinav.core.enlarge.EnlargeImages;
import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.hawiinav.swig.RGTemporaryVoiceTypeEnum;
import com.didi.hawiinav.swig.RGTemporaryVoice_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;
import com.didi.navi.outer.json.RouteJson;

import java.util.List;

import listeners.NaviListener;
import matching.MatchedRouteInfo;
import routes.NaviData;
import routestatus.RouteStatusData;
import traffic.RemainTrafficInfo;

public interface NaviEngine2 {

  void addListener(NaviListener listener, int flags);

  void closeCurrentMJO();

  /**
   * Takes a caller-allocated int array along with the route id, so results go into the array
   * rather than into a return value.
   */
  void fillSegmentIds(long routeId, int[] ids);

  long getCurrentTime();

  RouteItem getRouteItem(long routeId);

  int getRouteStatus(long routeId);

  List<RouteItem> getRouteItems();

  long getRouteId();

  List<Long> getAllRouteIds();

  MatchedRouteInfo getMatchedRouteInfo();

  String getNGVoiceContent(int index);

  RemainTrafficInfo getRemainTrafficInfo(int index);

  float getTurnDistancePercent();

  NaviData.RouteInfo getRouteConfig();

  int getTrafficCount();

  void setRouteMode(int mode);

  /**
   * Returns the distance between two points as an int.
   */
  int calculateDistance(LatLng pointFrom, LatLng pointTo);

  void setRouteIndex(int index);

  void setRouteSelected(long routeId, boolean selected, boolean showAnnotation);

  void requestRoute(LatLng from, LatLng to, int type, double cost, int[] features);

  int getSegmentCount(long routeId);

  NaviData.RouteInfo getRouteDetail();

  String getRouteTip(long routeId);

  String getRouteDescription(long routeId);

  List<NaviData.RouteSegment> getRouteSegments(long routeId);

  void setTrafficEventPoints(long routeId, List<TrafficEventRoutePoint> points);

  int getRouteFlag(long routeId, int type);

  void resetRoute();

  EnlargeImages.EnlargeImage loadEnlargeImage(String imageId, boolean onRoute);

  long getCurrentRouteId();

  void setDetourEnabled(boolean enabled);

  NaviData.RouteAnnotation getRouteAnnotation(long routeId);

  NaviData.NaviInfo getCurrentNaviInfo();

  void setMuted(boolean muted);

  boolean isRouteValid(long routeId);

  int getNextTurnIndex(int count);

  List<NaviData.TrafficItem> getRouteTraffic(long routeId);

  /**
   * Passes a raw position and a matched position as LatLng, with a match code, offset, distance,
   * flags and a segment array, in one call.
   */
  void updateRouteInfo(int flags, double distance, LatLng position, int match, double offset, LatLng matched, int[] segments);

  boolean isNavigating();

  int getRouteSegmentIndex(long routeId);

  String getRouteLabel(long routeId);

  void setJsonRoutes(List<RouteJson.Route> routes);

  String getRouteIcon(long routeId);

  String getRouteTitle(long routeId);

  void setRouteHighlight(boolean isHightlight);

  List<LatLng> getRoutePoints();

  void setRouteTags(long routeId, List<RouteTagKey> tags);

  boolean isOffRoute();

  /**
   * Takes four LatLng points and returns a route parameter object built from them.
   */
  NaviData.RouteParams createRouteParams(LatLng start, LatLng end, LatLng land, LatLng isPassPort);

  RGGPSPoint_t getGpsPoint(long routeId);

  String getEngineVersion();

  void startNavigation();

  /**
   * Takes two caller-supplied int arrays beside the route id and segment index, and returns an int
   * result.
   */
  int fetchSegmentInfo(long routeId, int index, int[] values, int[] results);

  RouteStatusData.StatusInfo getRouteStatusInfo(long routeId);

  String getNaviText();

  int getSpeedLimit(int direction);

  void navPushData(int type, String data);

  /**
   * Sensor bytes arrive as one array with separate size, offset and direction arguments.
   */
  void feedSensorData(byte[] data, int size, int offset, int direction);

  int getRouteCost(long routeId);

  boolean playMannalVoice();

  long getRouteDuration(long routeId);

  int getRouteDistance(long routeId);

  String getRouteSummary();

  void sendActionToNG(int action);

  /**
   * Unlike the other setters, this one reports a boolean result.
   */
  boolean setDayNight(boolean isNight);

  void setDynamicRouteState(boolean state);

  void setMp3PkgDirName(String path);

  void setNGVoicePlayMode(int enable);

  /**
   * Paired with simTickCountIncrease, which advances the simulated tick count that this flag
   * concerns.
   */
  void setSimTickCountCallBack(boolean simTickCountIncreased);

  void setTrafficDialogState(long route, boolean isTrafficShow);

  void setVoiceAssistantState(int state);

  void setZoomLevel(int level);

  void simTickCountIncrease();

  void setVolume(int volume);

  /**
   * Temporary voice types come from the engine's SWIG binding package, tying callers to those
   * generated classes.
   */
  void playTemporaryVoice(RGTemporaryVoice_t temporaryVoice);

  void setTemporaryVoiceType(RGTemporaryVoiceTypeEnum type);

  boolean checkRouteEvent(long routeId, int eventId);
}
