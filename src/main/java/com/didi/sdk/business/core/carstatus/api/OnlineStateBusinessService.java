package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.core.carstatus.api.model.InterceptParam;

import tz.SpiLoader;

/**
 * 听单状态业务处理层
 *      接口的具体实现通过服务加载器获取，未加载到时返回默认值
 */
public final class OnlineStateBusinessService implements OnlineStateBusinessServiceProvider {

    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    public final OnlineStateBusinessServiceProvider provider = SpiLoader.getService(OnlineStateBusinessServiceProvider.class);

    private OnlineStateBusinessService() {
    }

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean intercept(InterceptParam param) {
        return provider != null && provider.intercept(param);
    }
}
