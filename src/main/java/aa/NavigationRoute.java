/*
 * Describes one route through query methods: totals of time, distance and length, identity and
 * display strings, geometry as point lists and endpoints, per-segment match status, traffic, and
 * extra data. copyFrom, which fills the route from a RouteSnapshot, is the only method that
 * returns nothing. Three getters are annotated Nullable.
 */
package aa;

import androidx.annotation.Nullable;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.util.ArrayList;
import java.util.List;

import routedetail.ExtraInfo;
import routedetail.NavPoint;
import traffic.TrafficStatus;

/**
 * 定义路径的接口
 */
public interface NavigationRoute {

    /**
     * Takes its values from a RouteSnapshot instead of returning anything.
     */
    void copyFrom(RouteSnapshot snapshot);

    boolean isHighlighted();

    int getWeight();

    int getPriority();

    int getTime();

    long getDistance();

    long getEtaTime();

    boolean hasTolls();

    int getPassedIndex();

    LineStatus getLineStatus();

    String getRouteId();

    String getSummary();

    String getColorName();

    int getColorIndex();

    byte[] getExtendData();

    long getLength();

    String getName();

    boolean isReversed();

    List<RouteIntersectionInfo> getIntersections();

    List<RouteSectionWithName> getSections();

    List<NavigationNodeDescriptor> getWayPoints();

    List<String> getRoadNames();

    /**
     * May return null, as may getExtraInfo and getFutureTraffic, so callers must check before use.
     */
    @Nullable
    List<ClickBlockBubbleParam> getClickBubbles();

    ArrayList<NavPoint> getCameras();
    ArrayList<Integer> getIndices();

    ArrayList<NavPoint> getHighlights();

    ArrayList<LatLng> getPoints();

    LatLng getStartPoint();

    LatLng getMidPoint();

    LatLng getLastPoint();

    LatLng getEndLocation();

    NavigationController.MatchedInfo getSegmentStatus();

    /**
     * Returns the match status for one segment index, while getSegmentStatus takes no index.
     */
    NavigationController.MatchedInfo getStatusAt(int segmentIndex);

    List<LatLng> getRoutePoints();

    int getPointCountAt(int index);

    String getRouteTag();

    List<TrafficStatus> getTrafficStatus();

    String getSource();

    String getTag();

    byte[] getTrafficEvent();

    int getLevel();

    @Nullable
    ExtraInfo getExtraInfo();

    String getRouteColor();

    @Nullable
    FutureTrafficDescriptor getFutureTraffic();

    boolean isTollRoute();

    int getLaneCount();

    int getTollCount();

    String getRouteName();

    String getAvoidEventId();
}
