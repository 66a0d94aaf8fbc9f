/*
 * Builds request parameters for the pay service and creates RPC service stubs bound to one host.
 * buildBaseParams gathers device, order and user fields into a string map, and buildParams and
 * buildParamsWithOverride hand that map and a request object to HttpHelper.buildRequest to form
 * the final map. The constructor initialises SystemUtil with the context before any parameter call
 * uses it.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.PayBaseParamUtil;
import com.kf.universal.open.param.UniversalPayParams;

import suuid.SuuidUtil;

import java.util.HashMap;
import java.util.Map;

import collection.MapUtil;

import appid.AppUniIdUtil;

public class HttpManager {

    public static final String TAG = "HttpManager";
    public Context context;
    public HttpHelper httpHelper;
    public UniversalPayParams payParams;
    public String url;


    public HttpManager(Context context, UniversalPayParams payParams, String host) {
        SystemUtil.init(context);
        this.context = context;
        this.httpHelper = new HttpHelper();
        this.payParams = payParams;
        this.url = host;
    }

    public <T extends RpcService> T createService(Class<T> clazz) {
        // A new factory is made on each call and is given the service interface together with the
        // host passed to the constructor.
        return new RpcServiceFactory(context).hundredninesaxfakeuq(clazz, url);
    }

    public Map<String, Object> buildParamsWithOverride(@Nullable Map<String, String> overridParams, Object params) {
        Map<String, String> baseParms = buildBaseParams();
        // Override entries replace base entries with the same key, because putAll runs after the
        // base map is built.
        if (!MapUtil.isEmpty(overridParams)) {
            baseParms.putAll(overridParams);
        }
        return httpHelper.buildRequest(baseParms, params);
    }

    public Map<String, String> buildBaseParams() {
        Map<String, String> baseParams = new HashMap<>();
        baseParams.put("appversion", SystemUtil.getVersionName(context));
        baseParams.put("model", SystemUtil.getModel());
        baseParams.put("os", Build.VERSION.RELEASE);
        baseParams.put("channel", SystemUtil.getChannelId());

        // With no pay params, the order, product, access key and token fields are left out at this
        // point.
        if (payParams != null) {
            baseParams.put("oid", payParams.oid);
            baseParams.put("product_id", payParams.bid + "");
            baseParams.put("access_key_id", payParams.accessKeyId + "");
            // This token is replaced by the token put later in the try block, unless a call before
            // that put throws.
            baseParams.put("token", payParams.outToken);
        }
        // An exception stops the remaining puts but keeps the ones already made, so the map is
        // returned with only part of its fields.
        try {
            //语言信息
            baseParams.put("lang", "zh-CN");
            //唯一标识
            baseParams.put("suuid", SuuidUtil.getSuuid());
            //IMEI号
            baseParams.put("ddfp", SystemUtil.getIMEI());
            baseParams.put("uuid", PayBaseParamUtil.getParam(context, "uuid"));
            //用户登录token
            baseParams.put("token", PayBaseParamUtil.getParam(context, "token"));

            //app唯一标识
            baseParams.put("app_uni_id", AppUniIdUtil.getAppUniId(context));
            //其他参数放这里
            for (Map.Entry<String, Object> entry : PayBaseParamUtil.getExtraParams(context).entrySet()) {
                // Null keys and null values are skipped; other values are stored as their toString
                // text.
                if (entry.getKey() != null && entry.getValue() != null) {
                    baseParams.put(entry.getKey(), entry.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // token不写入日志
        Map<String, String> logParams = new HashMap<>(baseParams);
        logParams.remove("token");
        LogUtil.fi(TAG, "buildBaseParams-> " + logParams.toString());

        return baseParams;
    }

    public Map<String, Object> buildParams(Object params) {
        Map<String, String> baseParms = buildBaseParams();
        return httpHelper.buildRequest(baseParms, params);
    }


}
