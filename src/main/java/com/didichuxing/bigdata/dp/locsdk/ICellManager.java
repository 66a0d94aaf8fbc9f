/*
 * Contract for a cell-scan component with an init/destroy lifecycle, scan start and stop, and
 * accessors for the collected Cgi entries and their count.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import java.util.List;

public interface ICellManager {

    void init(Context context);
    void destroy();
    boolean setCollectEnabled(boolean gpsEnabled);
    void startScan();
    void stopScan();
    void refresh();
    void reset();
    int getCellCount();
    List<Cgi> getCgiList();
    String getDeviceId();
}
