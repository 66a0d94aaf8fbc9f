/*
 * Chooses the production or pre-release base URL and upload URL and builds RPC services against
 * that base or against a caller-given host. The environment comes from forceProd when it is set,
 * otherwise from EnvUtils.isPreEnv(). When a parameter object is passed, it is serialized to JSON
 * with null fields kept, URL-encoded and appended after the SignParam= prefix, so the parameters
 * travel inside the service URL rather than in a body.
 */
package x0;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URLEncoder;

import common.EnvUtils;

public class ApiUrls {

    public static final String SIGN_PARAM_PREFIX = "SignParam=";

    public static final String PROD_UPLOAD_URL = "https://service.example/api/file/new";

    public static final String PROD_BASE_URL = "https://service.example/";
    public static final String PRE_BASE_URL = "http://test.service.example/";
    public static final String PRE_UPLOAD_URL = PRE_BASE_URL + "api/file/new";
    /**
     * When null, isProd defers to the environment check; true or false overrides it for
     * getBaseUrl, getUploadUrl and the createService overload that uses the base URL.
     */
    public static Boolean forceProd;
    public static class Code {
        public static final int OK = 0;
    }

    public static <T extends RpcService> T createService(Context pContext, Class<T> pClass, Object pParam) {
        if (pParam != null) {
            GsonBuilder builder = new GsonBuilder().serializeNulls();
            Gson gson = builder.create();
            String json = gson.toJson(pParam);
            RpcServiceFactory serviceFactory = new RpcServiceFactory(pContext);
            return serviceFactory.newRpcService(pClass, getBaseUrl() + SIGN_PARAM_PREFIX + URLEncoder.encode(json));
        }
        RpcServiceFactory serviceFactory = new RpcServiceFactory(pContext);
        return serviceFactory.newRpcService(pClass, getBaseUrl());
    }

    public static String getBaseUrl() {
        return isProd() ? PROD_BASE_URL : PRE_BASE_URL;
    }

    public static final boolean isProd() {
        if (forceProd == null) {
            return !EnvUtils.isPreEnv();
        }
        return forceProd;
    }

    public static String getUploadUrl() {
        return isProd() ? PROD_UPLOAD_URL : PRE_UPLOAD_URL;
    }

    public static <T extends RpcService> T createService(Context pContext, Class<T> pClass, String host, Object param) {
        if (param != null) {
            GsonBuilder builder = new GsonBuilder().serializeNulls();
            Gson gson = builder.create();
            String json = gson.toJson(param);
            RpcServiceFactory serviceFactory = new RpcServiceFactory(pContext);
            return serviceFactory.newRpcService(pClass, host + (host.endsWith("/") ? "" : "/") + SIGN_PARAM_PREFIX + URLEncoder.encode(json));
        }
        RpcServiceFactory serviceFactory = new RpcServiceFactory(pContext);
        return serviceFactory.newRpcService(pClass, host);
    }
}
