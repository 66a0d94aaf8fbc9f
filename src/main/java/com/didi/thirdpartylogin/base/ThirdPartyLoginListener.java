package com.didi.thirdpartylogin.base;

import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;

/**
 * 第三方登录结果监听
 */
public interface ThirdPartyLoginListener {
    /**
     * 第三方授权登录回调
     */
    void onSuccess(String thirdPartyName, String authorizeCode);

    /**
     * 登录成功 第三方一键登录
     */
    void onSuccess(ThirdPartyLoginResp thirdPartyLoginResp);

    /**
     * 登录失败
     */
    void onFailure(Exception e);


}
