/*
 * Contract for Wi-Fi access with an init(Context) step and queries for Wi-Fi state, scan results
 * and the current connection info.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.util.List;

public interface IWifiManagerWrapper {
    void init(Context context);

    boolean isWifiEnabled();
    List<ScanResult> getScanResults();
    WifiInfo getConnectionInfo();
}
