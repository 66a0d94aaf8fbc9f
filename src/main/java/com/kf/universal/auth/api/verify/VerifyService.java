/*
 * Declares the RPC endpoints that VerifyApiImpl calls, one method per path. Each method takes a
 * flat parameter map and a callback typed to its response bean. All five are marked SignRequest
 * and deliver their callback on the main thread. The interface-level Timeout gives all of them a
 * 30000 ms connect timeout.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.hundredninelfkppepp_2;
import com.didichuxing.foundation.gson.hundredninemiyocg_2;
import com.didichuxing.foundation.net.rpc.http.hundredninemeatorlxn_2;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

import sz.SignRequest;

@Timeout(connectTimeout = 30000L)
public interface VerifyService extends RpcService {


    //查询所有渠道
    @Deserialization(hundredninemiyocg_2.class)
    @Serialization({hundredninelfkppepp_2.class})
    @Path("/v2/channel/list")
    @SignRequest
    Object getChannelList(@QueryParameter("") @BodyParameter("") Map<String, Object> param, @TargetThread(ThreadType.MAIN) Callback<VerifyBean> callback);

    //通过wx的code换取unionId
    @Deserialization(hundredninemiyocg_2.class)
    @Serialization({hundredninemeatorlxn_2.class})
    @Path("/webapp/platform/oauth2/code2UnionId")
    @SignRequest
    Object getUnionId(@BodyParameter("") Map<String, Object> param, @TargetThread(ThreadType.MAIN) Callback<UnionIdBean> callback);

    /**
     * The request map comes from VerifyApiImpl.verifyIdentity and holds the stored token,
     * channel_id, unifiedProductId and a nested publicParam. The answer is an IdentityBean, the
     * same type that verifyChannelIdentity returns from its own path.
     */
    @Deserialization(hundredninemiyocg_2.class)
    @Serialization({hundredninemeatorlxn_2.class})
    @Path("/v2/channel/identity/verify")
    @SignRequest
    Object verifyIdentity(@BodyParameter("") Map<String, Object> param, @TargetThread(ThreadType.MAIN) Callback<IdentityBean> callback);


    /**
     * Takes token, channel_id and a nested publicParam from VerifyApiImpl.bindChannel and answers
     * with a BindUrlBean.
     */
    @Deserialization(hundredninemiyocg_2.class)
    @Serialization({hundredninemeatorlxn_2.class})
    @Path("/channel/bind")
    @SignRequest
    Object bindChannel(@BodyParameter("") Map<String, Object> param, @TargetThread(ThreadType.MAIN) Callback<BindUrlBean> callback);

    //查询身份信息
    @Deserialization(hundredninemiyocg_2.class)
    @Serialization({hundredninemeatorlxn_2.class})
    @Path("/channel/identity/verify")
    @SignRequest
    Object verifyChannelIdentity(@BodyParameter("") Map<String, Object> param, @TargetThread(ThreadType.MAIN) Callback<IdentityBean> callback);

}
