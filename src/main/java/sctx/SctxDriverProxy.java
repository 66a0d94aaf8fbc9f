/*
 * Wraps one SctxDriver built by SctxDriverFactory and forwards each navigation call to it, so
 * callers never touch a concrete adapter. Construction creates the driver and registers a listener
 * on the map that rebuilds it whenever the map reports a MapVendor. Every forwarding method checks
 * for a null driver first and then does nothing or returns null, false or 0, since the factory
 * returns null for unsupported vendors or failed creation. All state lives in the driver; the
 * proxy keeps no settings of its own.
 */
package sctx;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.hundredninenmadlu_2;
import com.didi.common.navigation.data.DriverNavType;

import callback.GetLatestLocationListener;
import callback.NaviCallback;
import callback.SearchOffRouteCallback;
import callback.SearchRouteCallback;

import java.util.ArrayList;
import java.util.List;

import logging.NavLogger;
import poi.PoiItem;
import sctxapi.SctxDriver;
import sctxmodel.DriverLocation;
import sctxmodel.DriverProperty;
import sctxmodel.RouteSegment;

/**
 * 司机端SCTX操作的简单封装类，屏蔽调用方对SctxDriver的具体实现，并处理一些通用逻辑
 */
public class SctxDriverProxy {

    /**
     * Replaced wholesale by initDriver, so code reading this field directly must expect null and a
     * different instance after a rebuild.
     */
    public SctxDriver driver;

    /**
     * With a null map no listener is registered, and the factory's NullPointerException is caught
     * in initDriver, leaving driver null.
     */
    public SctxDriverProxy(final Context context, final Map map) {
        initDriver(context, map);

        if (map != null) {
            // 收到地图厂商回调时重新创建driver
            map.hundredninepqqegxppa(new Map.hundredninexdjvyijhz_2() {
                @Override
                public void hundredninemiyocg(MapVendor mapVendor) {
                    initDriver(context, map);
                }
            });
        }
    }

    public final void initDriver(Context context, Map map) {
        // The old driver is destroyed before replacement so only one stays active; if the new
        // creation then fails, driver ends up null.
        if (driver != null) {
            driver.destroy();
        }
        try {
            driver = SctxDriverFactory.createDriver(context, map);
        } catch (Exception e) {
            driver = null;
        }
    }

    /**
     * The synchronized methods exclude one another on the proxy's monitor; the unsynchronized
     * getters and setters, and initDriver, do not take that lock.
     */
    public synchronized void start(String token, int naviType, int request) {
        if (driver != null) {
            driver.start(token, naviType, request);
        }
    }

    public synchronized void stop() {
        if (driver != null) {
            driver.stop();
        }
    }

    public synchronized void onLocationChanged(DriverLocation driverLocation, int roadIndex, String orderId) {
        if (driver != null) {
            driver.onLocationChanged(driverLocation, roadIndex, orderId);
        }
    }

    /**
     * Null means either no driver or a null result from the driver; callers cannot tell these
     * apart.
     */
    public synchronized ArrayList<RouteSegment> startSctxNavi(NaviMode mode) {
        if (driver != null) {
            return driver.startSctxNavi(mode);
        }
        return null;
    }

    public synchronized void resumeAfterNavigation(NaviMode naviType) {
        if (driver != null) {
            driver.resumeAfterNavigation(naviType);
        }
    }

    public synchronized boolean isArriveDest() {
        if (driver != null) {
            return driver.isArriveDest();
        }
        return false;
    }

    /**
     * A missing driver also yields 0, so 0 alone does not show the trip has no time left.
     */
    public int getRemainTime() {
        if (driver != null) {
            return driver.getRemainTime();
        }
        return 0;
    }

    /**
     * Forwards to the driver's checkNaviRequriedOptions; false when there is no driver.
     */
    public synchronized boolean hasNaviRequiredOptions() {
        if (driver != null) {
            return driver.checkNaviRequriedOptions();
        }
        return false;
    }

    public LatLng getCarPosition() {
        if (driver != null) {
            return driver.getCarPosition();
        }
        return null;
    }

    public synchronized void onStatusUpdate(String status, int code, String comment) {
        if (driver != null) {
            driver.onStatusUpdate(status, code, comment);
        }
    }

    /**
     * Only the current driver is destroyed; the field and the map listener registered in the
     * constructor stay in place.
     */
    public void destroy() {
        if (driver != null) {
            driver.destroy();
        }
    }

    /**
     * Nothing is kept here, so a callback set while driver is null is lost and a driver rebuilt by
     * initDriver starts without it; the other setters behave the same way.
     */
    public void setNaviCallback(NaviCallback naviCallback) {
        if (driver != null) {
            driver.setNaviCallback(naviCallback);
        }
    }

    public void setSearchOffRouteCallback(SearchOffRouteCallback searchOffRouteCallback) {
        if (driver != null) {
            driver.setSearchOffRouteCallback(searchOffRouteCallback);
        }
    }

    /**
     * Forwards to the driver's setSearchRouteCallbck.
     */
    public void setSearchRouteCallback(SearchRouteCallback searchRouteCallback) {
        if (driver != null) {
            driver.setSearchRouteCallbck(searchRouteCallback);
        }
    }

    public void setLocationMarkerBitmap(BitmapDescriptor bitmap) {
        if (driver != null) {
            driver.setLocationMarkerBitmap(bitmap);
        }
    }

    public void zoomToNaviRoute(List<LatLng> points) {
        if (driver != null) {
            driver.zoomToNaviRoute(points);
        }
    }

    public void zoomToNaviRoute(List<LatLng> points, List<PoiItem> undesiredPois) {
        if (driver != null) {
            driver.zoomToNaviRoute(points, undesiredPois);
        }
    }

    public synchronized void setStartDestinationPosition(DriverLocation startPos, LatLng desPoint) {
        if (driver != null) {
            driver.setStartDestinationPosition(startPos, desPoint);
        }
    }

    public synchronized void pause4Navigation(NaviMode naviType) {
        if (driver != null) {
            driver.pause4Navigation(naviType);
        }
    }

    public synchronized void modifyDestination(DriverLocation driverPosition, LatLng desPoint) {
        if (driver != null) {
            driver.modifyDestination(driverPosition, desPoint);
        }
    }

    public void setDriverConfig(boolean gpsOnly, DriverNavType navType) {
        if (driver != null) {
            driver.setDriverConfig(gpsOnly, navType);
        }
    }

    public boolean isSctxStarted() {
        if (driver != null) {
            return driver.isSctxStarted();
        }
        return false;
    }

    public synchronized void setRetryCount(int retryCount) {
        if (driver != null) {
            driver.setRetryCount(retryCount);
        }
    }

    public LatLng getReportCarPosition() {
        if (driver != null) {
            return driver.getReportCarPosition();
        }
        return null;
    }

    public void setDriverProperty(DriverProperty driverProperty) {
        if (driver != null) {
            driver.setDriverProperty(driverProperty);
        }
    }

    public void setTrafficIconPosition(int index, String iconId, LatLng pos) {
        if (driver != null) {
            driver.setTrafficIconPosition(index, iconId, pos);
        }
    }

    public void setCarMarkerBitmap(BitmapDescriptor bitmap) {
        if (driver != null) {
            driver.setCarMarkerBitmap(bitmap);
        }
    }

    /**
     * Forwards to the driver's setMarkerOvelayVisible.
     */
    public void setMarkerOverlayVisible(boolean isVisible) {
        if (driver != null) {
            driver.setMarkerOvelayVisible(isVisible);
        }
    }

    public void setZoomPoints(List<LatLng> pointList) {
        if (driver != null) {
            driver.setZoomPoints(pointList);
        }
    }

    public void setZoomPointsElements(List<LatLng> pointList, List<PoiItem> elements) {
        if (driver != null) {
            driver.setZoomPointsElements(pointList, elements);
        }
    }

    public void setNavigationLineMargin(int left, int top, int right, int bottom) {
        if (driver != null) {
            driver.setNavigationLineMargin(left, top, right, bottom);
        }
    }

    public hundredninenmadlu_2 getCarMarker() {
        if (driver != null) {
            return driver.getCarMarker();
        }
        return null;
    }

    public void setClientVersion(String verision) {
        if (driver != null) {
            driver.setClientVersion(verision);
        }
    }

    public void setNavLogger(NavLogger navLogger) {
        if (driver != null) {
            driver.setNavLogger(navLogger);
        }
    }

    /**
     * Forwards to the driver's IsMandatoryLocalNav; false when there is no driver.
     */
    public boolean isMandatoryLocalNav() {
        if (driver != null) {
            return driver.IsMandatoryLocalNav();
        }
        return false;
    }

    /**
     * Like the other listeners, this one must be set again after the driver is rebuilt.
     */
    public void setGetLatestLocationListener(GetLatestLocationListener listener) {
        if (driver != null) {
            driver.setGetLatestLocationListener(listener);
        }
    }
}
