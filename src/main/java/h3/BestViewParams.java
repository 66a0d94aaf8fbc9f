/*
 * Builds a JSON object string of camera-view inputs. It combines the navigation engine's vision
 * and turn info with the current tracking mode, vision flags, speed, time and the route-repair
 * setting, and logs the vision values. A missing converter or engine, fewer than four route
 * points, or null vision info returns EMPTY_PARAM instead. A null turn info or matched route info
 * still produces full JSON, with zeros in their fields.
 */
package h3;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.common.utils.NaviConfig;
import com.didi.map.outer.model.LatLng;

import flag.NaviFlag;
import guide.NaviModels;
import match.MatchedRouteInfo;

/**
 * 构建最佳视野参数 JSON 字符串
 */
public final class BestViewParams {

    public static final String EMPTY_PARAM = "{}";

    public static String buildParam(
            RouteConverter routeConverter,
            NaviEngine naviEngine,
            boolean trackingMode,
            NaviFlag naviFlag,
            MatchedRouteInfo matchedRouteInfo) {

        if (routeConverter == null || naviEngine == null) {
            return EMPTY_PARAM;
        }

        LatLng[] routePoints = routeConverter.getRoutePoints();
        // Four points are the minimum because exactly the first four are handed to getVisionInfo
        // below.
        if (routePoints == null || routePoints.length < 4) {
            return EMPTY_PARAM;
        }
        // The points go in order as the fromGeo, fromGps, startPoint and endPoint arguments.
        NaviModels.VisionInfo visionInfo =
                naviEngine.getVisionInfo(routePoints[0], routePoints[1], routePoints[2], routePoints[3]);

        NaviModels.TurnInfo trafficInfo = naviEngine.getTurnInfo();
        if (visionInfo == null) {
            return EMPTY_PARAM;
        }
        // With no matched route info, curSpeed is written as 0.0, so the key is always present.
        float speed = matchedRouteInfo == null ? 0.0f : matchedRouteInfo.getSpeed();
        // Booleans become 0 or 1, but trackingMode is inverted: true writes 0. bestVisionDist is 0
        // unless the vision info is interactive. visionMode is 1 only when both the mode and the
        // state are 1. timestamp is currentTime divided by 1000.
        String param = "{\"bestVisionDist\":" + (visionInfo.isInteract ? visionInfo.bestVisionDist : 0)
                + ",\"trackingMode\":" + (trackingMode ? 0 : 1)
                + ",\"visionMode\":" + (naviFlag.getVisionMode() == 1 && naviFlag.getVisionState() == 1 ? 1 : 0)
                + ",\"curSpeed\":" + speed
                + ",\"timestamp\":" + (HWSystem.currentTime() / 1000)
                + ",\"nextTurnDist\":" + (trafficInfo != null ? trafficInfo.nextTurnDist : 0)
                + ",\"repairRoute\":" + (NaviConfig.isRepairRoute() ? 1 : 0)
                + "}";
        HWLog.i("BestViewParam", "interaction=" + visionInfo.interaction
                + ", isInteract=" + visionInfo.isInteract
                + ", nextTurnDist=" + (trafficInfo == null ? "null" : String.valueOf(trafficInfo.nextTurnDist)));
        return param;
    }
}
