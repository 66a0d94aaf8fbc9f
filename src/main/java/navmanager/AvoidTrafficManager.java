/*
 * Builds the list of traffic events on the current route and hands it to the navigation wrapper
 * through onTrafficEventListChanged. Both public methods first pass checkAvailable, then read the
 * event points from the map and cut them down with
 * TrafficEventRoutePoint.filterTrafficEventPoints, using a route id, segment index and offset.
 * notifyTrafficEventListChanged takes that position from its caller. appendTrafficIconList derives
 * it from the wrapper's current route and navi manager, and may drop the nearest event before
 * reporting.
 */
package navmanager;

import route.NaviRoute;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.common.ApolloHawaii;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;

import java.util.List;

import match.RoutePassPoint;
import trafficevent.TrafficEventItem;

public class AvoidTrafficManager {

    public static final String TAG = "AvoidTrafficManager";

    /**
     * Every map read, route lookup and result callback in this class goes through this one
     * wrapper.
     */
    @NonNull
    public final NavigationWrapper_V2  navigationWrapper;

    public AvoidTrafficManager(@NonNull NavigationWrapper_V2 navigationWrapper) {
        this.navigationWrapper = navigationWrapper;
    }


    /**
     * The caller supplies the route position. With no event points on the map the wrapper gets
     * null, not an empty list, so receivers must handle both.
     */
    public void notifyTrafficEventListChanged(long currentRouteId,
                                              int segmentIndex, double shapeOffset) {
        if (!checkAvailable()) {
            return;
        }

        HWLog.hundredninetydndgpjp(
                "notifyTrafficEventListChanged",
                "currentRouteId = " + currentRouteId + ", " +
                        "index = " + segmentIndex + ", " +
                        "offset = " + shapeOffset);

        DidiMap map = navigationWrapper.getDidiMap();
        // The map is cast to DidiMapExt here, so the wrapper's map must be of that type.
        List<TrafficEventRoutePoint> trafficEventPoints =
                ((DidiMapExt) map).getTrafficEventRoutePointInfo();
        if (trafficEventPoints != null && trafficEventPoints.size() > 0) {
            List<TrafficEventItem> filteredTrafficEventPoints =
                    TrafficEventRoutePoint.filterTrafficEventPoints(trafficEventPoints,
                            currentRouteId, segmentIndex, shapeOffset);

            HWLog.hundredninetydndgpjp("notifyTrafficEventListChanged",
                    "size = " + filteredTrafficEventPoints.size());

            navigationWrapper.onTrafficEventListChanged(filteredTrafficEventPoints);
        } else {
            HWLog.hundredninetydndgpjp("notifyTrafficEventListChanged", "null");
            navigationWrapper.onTrafficEventListChanged(null);
        }
    }



    /**
     * Unlike notifyTrafficEventListChanged, the position comes from the pass point that t returns
     * for the current route id. If there is no current route, nothing is reported.
     */
    public void appendTrafficIconList() {

        if (!checkAvailable()) {
            return;
        }

        NaviRoute mainRoute = navigationWrapper.getCurrentRoute();
        if (mainRoute == null) {
            return;
        }

        // The route id string must be numeric, because Long.parseLong throws NumberFormatException
        // otherwise.
        long currentRouteId = Long.parseLong(mainRoute.getRouteId());

        DidiMap map = navigationWrapper.getDidiMap();
        RoutePassPoint pass =
                navigationWrapper.getNaviManager().t(currentRouteId);
        List<TrafficEventRoutePoint> trafficList =
                ((DidiMapExt) map).getTrafficEventRoutePointInfo();
        // A null pass point or a negative segIndex falls into the else branch, the same as an
        // empty event list, so the wrapper receives null.
        if (trafficList != null && trafficList.size() > 0 && pass != null && pass.segIndex >= 0) {

            HWLog.hundredninetydndgpjp("appendTrafficIconList", "index = " + pass.segIndex + ", shapeOffset = " + pass.segProgressRate);

            List<TrafficEventItem> showedTrafficEventList = TrafficEventRoutePoint.filterTrafficEventPoints(trafficList, currentRouteId, pass.segIndex, pass.segProgressRate);

            // The nearest event has the lowest point index, with ties broken by the smaller shape
            // offset. For (5, 0.3), (3, 0.9), (3, 0.2) the pick is (3, 0.2); on a full tie the
            // strict comparisons keep the earlier item.
            TrafficEventItem minEventPoint = null;
            if (showedTrafficEventList.size() > 0) {
                for (TrafficEventItem trafficEventPoint :
                        showedTrafficEventList) {
                    if (minEventPoint == null) {
                        minEventPoint = trafficEventPoint;
                        continue;
                    }
                    // 选取位置信息最小的一个
                    if (trafficEventPoint.getPointIndex() <
                            minEventPoint.getPointIndex()) {
                        minEventPoint = trafficEventPoint;
                    } else if (trafficEventPoint.getPointIndex() ==
                            minEventPoint.getPointIndex()) {
                        if (trafficEventPoint.getShapeOffset() <
                                minEventPoint.getShapeOffset()) {
                            minEventPoint = trafficEventPoint;
                        }
                    }
                }
            }

            // 最近的事件点已由提示图标展示时，不再重复显示
            if (minEventPoint != null && ((DidiMapExt) map).O(minEventPoint.getEventId())) {
                HWLog.hundredninetydndgpjp("appendTrafficIconList", "remove event by hint icon");
                // Only the nearest item is removed, and all other filtered events still reach the
                // wrapper.
                showedTrafficEventList.remove(minEventPoint);
            }

            HWLog.hundredninetydndgpjp("appendTrafficIconList", "size = " + showedTrafficEventList.size());
            navigationWrapper.onTrafficEventListChanged(showedTrafficEventList);
        } else {
            HWLog.hundredninetydndgpjp("appendTrafficIconList", "null");
            navigationWrapper.onTrafficEventListChanged(null);
        }
    }

    /**
     * When this returns false, both public methods return without any callback, which differs from
     * the explicit null they send when there are no points.
     */
    public final boolean checkAvailable() {

        if (!ApolloHawaii.isAvoidLightOpen) {
            return false;
        }

        if (navigationWrapper.getDidiMap() == null) {
            HWLog.hundredninetydndgpjp(TAG, "check: didiMap == null");
            return false;
        }

        return true;
    }
}
