/*
 * Singleton facade that forwards each wifi query to a replaceable IWifiManagerWrapper held in
 * impl. init must run before any query: it installs the v3 implementation and then initialises it,
 * and every forwarding method dereferences getImpl() without a null check.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import androidx.annotation.NonNull;

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.List;

public class WifiManagerWrapper implements IWifiManagerWrapper {
    public IWifiManagerWrapper impl = null;

    private WifiManagerWrapper() {
    }

    public static class SingletonHolder {
        public static final WifiManagerWrapper INSTANCE = new WifiManagerWrapper();

        private SingletonHolder() {
        }
    }

    public static WifiManagerWrapper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Synchronized with initDefaultImpl so readers see the impl that was last installed.
     */
    public final synchronized IWifiManagerWrapper getImpl() {
        return impl;
    }

    @Override
    public WifiInfo getConnectionInfo() {
        return getImpl().getConnectionInfo();
    }

    @Override
    public List<ScanResult> getScanResults() {
        return getImpl().getScanResults();
    }

    @Override
    public boolean isWifiEnabled() {
        return getImpl().isWifiEnabled();
    }

    @Override
    public void init(final Context context) {
        initDefaultImpl(context);

        getImpl().init(context);
    }

    /**
     * Replaces any existing impl with a fresh v3 instance on every call.
     */
    public final synchronized void initDefaultImpl(final @NonNull Context context) {
        LogHelper.debug("initDefaultImpl WifiManagerWrapper V3");
        this.impl = com.didichuxing.bigdata.dp.locsdk.impl.v3.WifiManagerWrapper.create();
    }
}
