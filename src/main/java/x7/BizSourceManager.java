/*
 * Keeps one process-wide choice between primary and secondary backends and passes it on to each
 * dependent configuration. setDriverSourceType maps a driver source type onto that choice.
 * switchSourceType stores the choice and swaps mapApiUrl. In the same step it notifies
 * SettingUrlConfig, MapUrlConfig, RouteConfig, NavUrlSwitch and DriverSourceManager, so the URL
 * getters here and in those classes agree afterwards.
 */
package x7;

import com.didi.hawiinav.outer.navigation.NavUrlSwitch;
import com.didi.map.setting.sdk.SettingUrlConfig;
import com.didi.navi.outer.json.DriverRouteParamReq;

import navbase.DriverSourceManager;

import navlog.LogUtil;

import routeconf.RouteConfig;

import dalvelia.MapUrlConfig;

/**
 * 管理路线相关请求的服务源切换
 */
public class BizSourceManager {
    public static final String TAG = "BizSourceManager";
    public static BizSourceManager instance = null;

    /**
     * Double-checked creation. The outer check skips locking once the instance exists. The inner
     * check stops two threads that both saw null from creating two instances.
     */
    public static BizSourceManager getInstance() {
        if (instance == null) {
            synchronized (BizSourceManager.class) {
                if (instance == null) {
                    instance = new BizSourceManager();
                }
            }
        }
        return instance;
    }

    public static final String userLocationPath = "/navi/v1/userlocation/";
    public static final String reportStatusPath = "/driver/reportstatus/";

    public static final String MAP_API_PRIMARY_URL = "https://map-api.primary.example";
    public static final String mapApiSecondary = "https://map-api.secondary.example";
    public String mapApiUrl = MAP_API_PRIMARY_URL;
    public boolean isPrimary = true;


    /**
     * 切源
     */
    public static void setDriverSourceType(DriverRouteParamReq.DriverSourceType sourceType) {
        LogUtil.d(TAG, "setDriverSourceType, sourceType:" + sourceType);
        // Only SourceTypeHxz selects secondary. Every other value, including null, selects
        // primary.
        if (sourceType == DriverRouteParamReq.DriverSourceType.SourceTypeHxz) {
            BizSourceManager.getInstance().switchSourceType(false, "setDriverSourceType:" + sourceType);
        } else {
            BizSourceManager.getInstance().switchSourceType(true, "setDriverSourceType:" + sourceType);
        }
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    /**
     * Built from the current mapApiUrl, for example MAP_API_PRIMARY_URL plus /driver/reportstatus/
     * in primary mode.
     */
    public String getReportStatusUrl() {
        return mapApiUrl + reportStatusPath;
    }

    public String getUserLocationUrl() {
        return mapApiUrl + userLocationPath;
    }

    public final void switchSourceType(boolean isPrimary, String refer) {
        LogUtil.d(TAG, "onSourceTypeChanged, isPrimary:" + isPrimary + ", refer:" + refer);
        this.isPrimary = isPrimary;
        if (isPrimary) {
            mapApiUrl = MAP_API_PRIMARY_URL;
            SettingUrlConfig.switchToPrimary();
            MapUrlConfig.switchToPrimary();
            RouteConfig.onPrimaryMode();
            // domainToggle receives the inverse of isPrimary: false here, true in the secondary
            // branch.
            NavUrlSwitch.domainToggle(false);
            // In primary mode, DriverSourceManager is set to SourceTypeHonghu no matter which
            // non-Hxz type was passed in.
            DriverSourceManager.getInstance().setDriverSourceType(DriverRouteParamReq.DriverSourceType.SourceTypeHonghu);
        } else {
            mapApiUrl = mapApiSecondary;
            SettingUrlConfig.switchToSecondary();
            MapUrlConfig.switchToSecondary();
            RouteConfig.onSecondaryMode();
            NavUrlSwitch.domainToggle(true);
            DriverSourceManager.getInstance().setDriverSourceType(DriverRouteParamReq.DriverSourceType.SourceTypeHxz);
        }
    }
}
