/*
 * Contract for a helper with an init/destroy lifecycle that starts Wi-Fi scans and reports them
 * through an AsyncWifiManagerWrapper.WifiListCallback. startWifiScan requires a non-null context
 * and callback, while scanWifi accepts a null callback. It also hands out DIDILocation lists split
 * by source, raw bytes, Wi-Fi info, and session and app identifiers.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.bigdata.dp.locsdk.impl.v3.AsyncWifiManagerWrapper;

import java.util.List;

public interface IDIDILocBusinessHelper {
    void init(Context context);
    void destroy();
    void startWifiScan(@NonNull Context context, @NonNull AsyncWifiManagerWrapper.WifiListCallback callback);
    void scanWifi(@Nullable AsyncWifiManagerWrapper.WifiListCallback callback);
    List<DIDILocation> getCellLocations(int count);
    List<DIDILocation> getWifiLocations(int count);
    List<DIDILocation> getGpsLocations(int count);
    DIDILocation getLocationByIndex(int index);
    byte[] getRawData();
    List<LocDataDef.LocWifiInfo> getWifiInfoList();
    String getSessionId();
    String getAppKey();
}
