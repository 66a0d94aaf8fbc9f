package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

/**
 * Results always arrive through RpcService.Callback, never as return values. For
 * verifyChannelIdentity, opType picks the key authValue is sent under (see VerifyApiImpl).
 * getChannelListDefault is getChannelListByProduct called with null source and token and zero ids.
 */
public interface IVerifyApi {
    /**
     * 获取默认App下查询的ChannelList结果
     *
     * @param callback
     */
    void getChannelListDefault(RpcService.Callback<VerifyBean> callback);

    /**
     * 通过wx的code换取unionId
     *
     * @param code
     * @param callback
     */
    void getUnionId(String appId, String code, RpcService.Callback<UnionIdBean> callback);

    /**
     * 查询身份认证信息
     *
     * @param unifiedProductId
     * @param callback
     */
    void verifyIdentity(int channelId, int unifiedProductId, RpcService.Callback<IdentityBean> callback);

    /**
     * 绑定授权页面
     *
     * @param token
     * @param callback
     */
    void bindChannel(int channelId, String token, RpcService.Callback<BindUrlBean> callback);

    /**
     * 查看身份信息
     *
     * @param token
     * @param unifiedProductId
     * @param callback
     */
    void verifyChannelIdentity(int channelId, String token, int unifiedProductId, int opType, String authValue, RpcService.Callback<IdentityBean> callback);

    /**
     * 获取发起支付的app在当前渠道下托管的产品list
     *
     * @param appSource
     * @param token
     * @param unifiedProductId
     * @param isApp
     * @param sfcId
     * @param callback
     */
    void getChannelListByProduct(String appSource, String token, int unifiedProductId, boolean isApp, int sfcId, RpcService.Callback<VerifyBean> callback);
}
