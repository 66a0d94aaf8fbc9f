/*
 * The service is itself a provider, so callers use one type whether or not an implementation is
 * registered. The nested Holder class is first loaded on the first getInstance call, and the JVM
 * then runs the constructor once and thread-safely. The SpiLoader lookup happens only there, so
 * the chosen provider stays fixed from then on.
 */
package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.core.carstatus.api.model.InterceptParam;

import tz.SpiLoader;

/**
 * 听单状态业务层：转发给加载到的实现，未加载到时返回默认值
 */
public final class OnlineStateBusinessService implements OnlineStateBusinessServiceProvider {

    private static final class Holder {
        private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();
    }

    public static OnlineStateBusinessService getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Null when no implementation is registered: the driver then counts as offline and the
     * requests do nothing.
     */
    public final OnlineStateBusinessServiceProvider provider;

    private OnlineStateBusinessService() {
        provider = SpiLoader.getService(OnlineStateBusinessServiceProvider.class);
    }

    @Override
    public boolean isOnline() {
        return provider != null && provider.isOnline();
    }

    @Override
    public void startOff() {
        if (provider != null) {
            provider.startOff();
        }
    }

    @Override
    public void endOff(EndOffParams params) {
        // params is passed on as given, without a null check.
        if (provider != null) {
            provider.endOff(params);
        }
    }

    @Override
    public boolean intercept(InterceptParam param) {
        return provider != null && provider.intercept(param);
    }
}
