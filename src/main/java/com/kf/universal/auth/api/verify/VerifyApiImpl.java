/*
 * Turns each IVerifyApi call into a parameter map and hands it, with the caller's callback, to one
 * of two VerifyService instances built in the constructor. getUnionId goes to commonService, and
 * every other request goes to payService. Every payService request carries the base parameters
 * from PayBaseParamUtil. Int arguments that are sent go as decimal strings. Callers of
 * verifyChannelIdentity pick the credential kind through opTypeOpenId, opTypeAuthCode or
 * opTypeOpenKey.
 */
package com.kf.universal.auth.api.verify;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.utils.PayBaseParamUtil;

import java.util.HashMap;

public class VerifyApiImpl implements IVerifyApi {

    /**
     * Serves the channel list, identity, bind and channel-identity requests.
     */
    public VerifyService payService;
    /**
     * Used only by getUnionId.
     */
    public VerifyService commonService;
    /**
     * Needed on every request to read the base parameters and, in verifyIdentity, the stored
     * token.
     */
    public Context context;

    public static final String tokenKey = "token";
    public static final String channelIdKey = "channel_id";
    public static final String unifiedProductIdKey = "unifiedProductId";
    public static final String codeKey = "code";
    public static final String appIdKey = "app_id";
    public static final String callerKey = "caller";
    public static final String sourceKey = "source";
    public static final String paramsKey = "params";
    public static final String priceKey = "price";
    public static final String appSourceKey = "appSource";
    public static final String opTypeKeyName = "op_type";
    public static final String authCodeKey = "auth_code";
    public static final String openIdKey = "open_id";
    public static final String openKeyKey = "open_key";
    /**
     * Codes accepted by verifyChannelIdentity; each one picks which of open_id, auth_code or
     * open_key carries the credential.
     */
    public static final int opTypeOpenId = 1;
    public static final int opTypeAuthCode = 2;
    public static final int opTypeOpenKey = 3;
    public static final String businessChannelListKey = "businessChannelList";
    public static final String publicParamKey = "publicParam";


    public VerifyApiImpl(Context context) {
        this.context = context;
        // Each factory call binds the same VerifyService interface to a different base address, so
        // which address a request reaches depends on whether payService or commonService is
        // called.
        payService = new RpcServiceFactory(context).hundredninesaxfakeuq(VerifyService.class, "https://pay.verify-service.example/web_wallet/passenger/pay");
        commonService = new RpcServiceFactory(context).hundredninesaxfakeuq(VerifyService.class, "https://common.verify-service.example");
    }

    /**
     * 获取公共参数
     *
     * @return
     */
    public final HashMap<String, Object> getPublicParam() {
        // Called once per request rather than cached in a field.
        return PayBaseParamUtil.getBaseParam(context);
    }

    @Override
    public void getChannelListDefault(RpcService.Callback<VerifyBean> callback) {
        // Example: this sends token and appSource as null and unifiedProductId as "0".
        getChannelListByProduct(null, null, 0, false, 0, callback);
    }

    @Override
    public void getUnionId(String appId, String code, RpcService.Callback<UnionIdBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(codeKey, code);
        // source and caller are fixed, so only the app id and the code vary from call to call.
        params.put(sourceKey, "weixin_mini");
        params.put(callerKey, "pay_verify");
        params.put(appIdKey, appId);
        commonService.getUnionId(params, callback);
    }

    @Override
    public void verifyIdentity(int channelId, int unifiedProductId, RpcService.Callback<IdentityBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // Unlike bindChannel and verifyChannelIdentity, the token is read from stored parameters
        // rather than taken from the caller.
        params.put(tokenKey, PayBaseParamUtil.getStringParam(context, tokenKey));
        params.put(channelIdKey, String.valueOf(channelId));
        params.put(unifiedProductIdKey, String.valueOf(unifiedProductId));
        // The public parameters travel as one nested map value under publicParam, not merged into
        // the top level.
        params.put(publicParamKey, getPublicParam());
        payService.verifyIdentity(params, callback);
    }

    @Override
    public void bindChannel(int channelId, String token, RpcService.Callback<BindUrlBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(tokenKey, token);
        params.put(channelIdKey, String.valueOf(channelId));
        params.put(publicParamKey, getPublicParam());
        payService.bindChannel(params, callback);
    }

    @Override
    public void verifyChannelIdentity(int channelId, String token, int unifiedProductId, int opType, String authValue, RpcService.Callback<IdentityBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(tokenKey, token);
        params.put(channelIdKey, String.valueOf(channelId));
        params.put(unifiedProductIdKey, String.valueOf(unifiedProductId));
        // Stays empty for an opType outside 1 to 3, so the block below then sends neither op_type
        // nor the credential.
        String opTypeKey = "";
        switch (opType) {
            case opTypeOpenId:
                opTypeKey = openIdKey;
                break;
            case opTypeAuthCode:
                opTypeKey = authCodeKey;
                break;
            case opTypeOpenKey:
                opTypeKey = openKeyKey;
                break;
        }
        if (!TextUtils.isEmpty(opTypeKey)) {
            // Example: opType 2 with authValue "x" adds op_type "2" and auth_code "x".
            params.put(opTypeKeyName, String.valueOf(opType));
            params.put(opTypeKey, authValue);
        }
        params.put(publicParamKey, getPublicParam());
        payService.verifyChannelIdentity(params, callback);
    }

    @Override
    public void getChannelListByProduct(String appSource, String token, int unifiedProductId, boolean isApp, int sfcId, RpcService.Callback<VerifyBean> callback) {
        // Unlike the other pay requests, token, unifiedProductId and appSource are written
        // straight into the base-parameter map, so a base parameter with one of those keys is
        // overwritten.
        HashMap<String, Object> params = getPublicParam();
        params.put(tokenKey, token);
        params.put(unifiedProductIdKey, String.valueOf(unifiedProductId));
        params.put(appSourceKey, appSource);
        payService.getChannelList(params, callback);
    }
}
