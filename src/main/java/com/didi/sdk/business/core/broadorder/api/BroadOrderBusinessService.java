/*
 * Exposes one process-wide facade for broadcast-order business operations, forwarding each call to
 * a BroadOrderBusinessServiceProvider implementation looked up through tz.SpiLoader. The provider
 * reference is fixed at construction, so a missing implementation stays missing for the life of
 * the process. Every method checks for a null provider first and then returns a neutral value:
 * false for boolean queries, null for objects, 0 for checkOrderStatus, and no action for setters
 * and registration.
 */
package com.didi.sdk.business.core.broadorder.api;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.BroadOrderDataSource;
import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.IBroadOrderCache;
import com.didi.sdk.foundation.net.NetRequestCallback;

import java.math.BigInteger;

/**
 * 广播接单逻辑处理层
 *      接口的具体实现通过服务加载器获取
 */
public final class BroadOrderBusinessService implements BroadOrderBusinessServiceProvider {

    /**
     * The first call loads Singleton, which creates the instance. JVM class initialization runs
     * once, so concurrent first callers all get the same object.
     */
    public static final BroadOrderBusinessService getInstance() {
        return Singleton.instance;
    }

    public static final class Singleton {
        public static final BroadOrderBusinessService instance = new BroadOrderBusinessService();

        private Singleton() {}
    }

    public final BroadOrderBusinessServiceProvider provider;

    private BroadOrderBusinessService() {
        // The lookup sits in the private constructor, so it runs exactly once, when Singleton is
        // initialized.
        this.provider = tz.SpiLoader.getService(BroadOrderBusinessServiceProvider.class);
    }

    @Override
    public final boolean canShowOn(Activity activity) {
        return provider != null && provider.canShowOn(activity);
    }

    @Override
    public final Object queryStriveStatus(BroadOrderI broadOrderI, NetRequestCallback<String> netRequestCallback) {
        return provider != null ? provider.queryStriveStatus(broadOrderI, netRequestCallback) : null;
    }

    @Override
    public final void setConfig(BroadOrderBusinessConfig broadOrderBusinessConfig) {
        if (provider != null) {
            provider.setConfig(broadOrderBusinessConfig);
        }
    }

    @Override
    public final BroadOrderBusinessConfig getConfig() {
        // Returns null when there is no provider, even though the provider contract marks
        // getConfig as @NonNull, so callers of this facade must check for null.
        return this.provider != null ? this.provider.getConfig() : null;
    }

    @Override
    public final boolean isRunning() {
        return provider != null && this.provider.isRunning();
    }

    @Override
    public final BroadOrderI getCurrentOrder() {
        return provider != null ? this.provider.getCurrentOrder() : null;
    }

    @Override
    public final boolean tryRecover(FragmentActivity activity, Intent intent) {
        return provider != null && provider.tryRecover(activity, intent);
    }

    @Override
    public final int checkOrderStatus(BroadOrder broadOrder) {
        // 0 comes back both when no provider exists and whenever the provider itself reports 0, so
        // the two cases cannot be told apart here.
        return provider != null
                ? provider.checkOrderStatus(broadOrder)
                : 0;
    }

    @Override
    public final boolean isSupported() {
        return provider != null && provider.isSupported();
    }

    @Override
    public final void registerRecoveryCallback(RecoveryCallback callback) {
        if (provider != null) {
            provider.registerRecoveryCallback(callback);
        }
    }

    @Override
    public final BroadOrderDataSource.Provider getDataSource() {
        return provider != null ? provider.getDataSource() : null;
    }

    @Override
    public final void setStatus(int status) {
        if (provider != null) {
            provider.setStatus(status);
        }
    }

    @Override
    public final BigInteger getOrderNumber(BroadOrderI broadOrderI, int orderType) {
        return provider != null ? provider.getOrderNumber(broadOrderI, orderType) : null;
    }

    @Override
    public final IBroadOrderCache getCache() {
        return provider != null ? provider.getCache() : null;
    }
}
