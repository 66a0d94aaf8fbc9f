/*
 * Contract for the location manager through which callers start continuous, single or tagged
 * locating with a DIDILocationListener, read its state and last results, and switch individual
 * sources, logging and modes on or off. A reverse-geocoding result can be cached under a non-null
 * key and read back, and getLastReverseGeo may return null.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.reversegeo.ReverseGeoResult;

import java.io.File;
import java.util.List;

public interface IDIDILocationManager {
    boolean isBackground();

    String getVersion();
    boolean isGpsEnabled();
    boolean isNetworkEnabled();
    boolean isWifiEnabled();

    void setAppVersion(String appVersion);

    void cacheReverseGeo(@NonNull ReverseGeoResult reverseGeoResult, @NonNull String cacheKey);

    @Nullable
    ReverseGeoResult getLastReverseGeo();

    int startLocatingByTag(DIDILocationListener listener, String bizLocationTag);

    void setUserId(String userId);

    void setPermissionStrategy(Config.LocatePermissonStrategy permissonStrategy);

    boolean isInitialized();

    void setBizTag(String bizTag);
    /**
     * The three start methods and removeLocationListener each return an int whose meaning is
     * defined by the implementation.
     */
    int startLocating(DIDILocationListener listener, DIDILocationUpdateOption updateOption);
    int startSingleLocating(DIDILocationListener listener, String reason);
    void reportPoi(String reason, RpcPoiBaseInfo pickPoi, RpcPoiBaseInfo dropPoi, List<RpcPoiBaseInfo> routePoi);

    void setExtraInfo(Object extraInfo);

    DIDILocationUpdateOption getUpdateOption();
    int getLocateState();
    int getLocateInterval();
    int getLocateMode();
    boolean isRunning();
    boolean isStarted();
    boolean isPermissionGranted();
    DIDILocation getLastLocation();
    /**
     * May return null, while the tag argument must not be null.
     */
    @Nullable Location getLastKnownLocation(@NonNull String locationManagerPoiTag);
    String getBizTag();
    String getSessionToken();
    String getCityCode();
    int getCacheSize();

    int removeLocationListener(DIDILocationListener listener);
    void clearCache();
    void stopLocating();

    void setGpsEnabled(boolean enabled);
    void setNetworkEnabled(boolean enabled);
    void setWifiEnabled(boolean enabled);
    void setLogEnabled(boolean enabled);
    void setDebugMode(boolean enabled);
    void setLogLevel(int level);
    void setLogDirectory(File file);
    void setScene(DIDIScene didiScene);
    void setLocateMode(Config.LocateMode locateMode);
    void setUserToken(String token);
    void setCityCode(String code);
    void destroy();
}
