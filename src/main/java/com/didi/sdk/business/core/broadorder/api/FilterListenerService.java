/*
 * Singleton facade that forwards filter calls to a FilterListener found once through tz.SpiLoader.
 * When none is registered, it returns null for the model and type, and false from accept.
 */
package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

/**
 * 广播过滤扩展接口
 */
public final class FilterListenerService implements FilterListener {
    public static final FilterListenerService getInstance() {
        return FilterListenerService.Singleton.instance;
    }

    public static final class Singleton {
        public static final FilterListenerService instance = new FilterListenerService();

        private Singleton() {}
    }

    public final FilterListener delegate;

    private FilterListenerService() {
        delegate = tz.SpiLoader.getService(FilterListener.class);
    }

    @Override
    public final FilterReportModelI getReportModel() {
        return delegate != null ? delegate.getReportModel() : null;
    }

    @Override
    public final DriverOrderFilterType getFilterType() {
        return delegate != null ? delegate.getFilterType() : null;
    }

    @Override
    public final boolean accept(Object ins) {
        // With no registered filter, accept returns false, so every candidate is rejected rather
        // than passed through.
        return delegate != null && delegate.accept(ins);
    }
}
