package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.core.carstatus.api.model.InterceptParam;

import uz.ServiceInterface;

/**
 * 听单状态业务接口
 */
@ServiceInterface
public interface OnlineStateBusinessServiceProvider {

    /**
     * 执行拦截
     *
     * @return 是否已经处理拦截
     */
    boolean intercept(InterceptParam param);
}
