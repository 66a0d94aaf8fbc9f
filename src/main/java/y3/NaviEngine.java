/*
 * Contract for a navigation engine. Callers wire its inputs through setters (location source,
 * traffic, car-engine and route listeners, car config, navi context), push position updates
 * through onLocationChanged, and attach, select or update Routes. resumeNavi, pauseNavi and
 * stopNavi drive the session, and isNaviRunning reports on it. Query methods expose road info,
 * passed and route indices, distances, unreasonable-route icons, the current route and the
 * NaviEngine2 behind it.
 */
package y3;

import androidx.annotation.NonNull;

import com.didi.hawiinav.core.engine.car.CarConfig;
import com.didi.hawiinav.core.engine.car.CarEngineListener;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;

import h3.NaviEngine2;
import engine.RouteSearchListener;
import aa.GpsLocation;
import aa.LatestLocationListener;
import road.RoadInfo;
import routing.Route;
import traffic.TrafficListener;

import java.util.List;

/**
 * 导航引擎接口
 */

public interface NaviEngine {

    void setLocationSource(LatestLocationListener source);
    void attachRoute(Route passRouteFetchPoint);

    void setTrafficListener(@NonNull TrafficListener shelvesListener);

    void setCarEngineListener(CarEngineListener mEngineListener);

    void setCarConfig(CarConfig carConfig);

    void setRouteListener(RouteSearchListener routeSearchListener);

    /**
     * Same signature as NaviLocationProvider.onLocationChanged, which accepts an update only when
     * status is 0 and the location is valid.
     */
    void onLocationChanged(GpsLocation location, int status, String extra);

    RoadInfo getRoadInfo(long roadinfoId);

    boolean isRouteReusable(Route route, boolean patternChange, int fromIndex);

    void updateRoute(Route route);

    int getRecentlyPassedIndex();

    void selectRoute(Route route);
    
    NaviEngine2 getNaviEngine();

    void resumeNavi();
    void pauseNavi();
    void stopNavi();
    void setCrossingEnlargePictureEnable(boolean set);
    void setEnableGuideLine(boolean enable);

    void SwitchToRoadType(int mTargetType, int type);
    int getDistanceToIndex(long index);
    void setPassPointNavMode(int mode);
    List<ReasonForUnreasonableRouteIconParam> getUnreasonableIcons(String mRouteName);
    int getRouteIndex(Route mCurRouteGroup);
    void setNaviContext(String naviContext);

    String getNaviContext();

    /**
     * Generic key/value setting; this interface fixes neither the keys nor the accepted value
     * types.
     */
    void setOption(int key, Object value);

    boolean isNaviRunning();

    /**
     * Takes a file name, a byte array and a numeric type tag; how they are stored is up to the
     * implementation.
     */
    void writeRawData(String filename, byte [] data, long type);

    void setNeedIncreasePlayPriority(boolean needIncreasePlayPriority);

    Route getCurrentRoute();

}
