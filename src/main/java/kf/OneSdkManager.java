/*
 * Holds the process-wide state of one capture session in static fields: the application context,
 * the host's parameters, business info, flags, callbacks and the log buffer and uploader, with
 * lazily built singletons for storage and log upload. A session ends through exitAndCallbackBiz,
 * which uploads the log tail, clears queued tasks, sends analytics events and then calls
 * dispatchOrInterceptAndFinish. That either hands the status to a registered FlowInterceptor or
 * goes straight to dispatchOrIntercept. dispatchOrIntercept clears collecting, fires and drops
 * cancel listeners, resets per-session fields and posts the result to the pending callback on the
 * main thread. init must run before anything that reads appContext, such as storage, localized
 * strings and toasts.
 */
package kf;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.R;
import com.didi.safety.onesdk.biometric.AUTHENTICATION_TYPE;
import com.didi.safety.onesdk.business.ApolloHolder;
import com.didi.safety.onesdk.business.BizInfo;
import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.report.OneSDKLogBeanForcarface;
import com.didi.safety.onesdk.report.OnesdkLogBean;
import com.didi.sdk.util.ToastHelper;
import com.didichuxing.dfbasesdk.logupload2.LogUploader;
import com.didichuxing.omega.sdk.Omega;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cf0.DeviceInfo;

import ez.ThreadUtil;

import gz.CacheCleaner;
import gz.ConfigLoader;
import gz.RetryManager;
import gz.SharedPrefsStore;
import gz.TaskQueue;

import hz.AppUtil;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import py.ContextHolder;

import re.CancelListener;
import re.CollectCallback;
import re.CollectStatus;

import s30.DeviceUtil;

import ye.DataCallback;

public class OneSdkManager {
    /**
     * Shared text log for the current session; exitAndCallbackBiz uploads its tail when alive
     * check is enabled and always empties it afterwards.
     */
    public static LogBuffer logBuffer = new LogBuffer();

    /**
     * Allows NaN and infinite floats so serialising such values does not throw, and pretty-prints
     * without HTML escaping; only used for the debug dumps in logEvent and logForcarface.
     */
    public static Gson gson =
            new GsonBuilder().serializeSpecialFloatingPointValues().disableHtmlEscaping().setPrettyPrinting().create();

    /**
     * Set only by init to the application context; isInitialized, getSpStore, toasts and every
     * getLocalizedString call dereference it, so init must come first.
     */
    public static Context appContext;

    public static String locale;

    public static OneSdkParam sdkParam;

    /**
     * 用于国际化，按sdkParam.locale创建的上下文
     */
    public static Context localizedContext;

    public static OneSdkParam getCurrentParam() {
        return sdkParam;
    }

    public static BizInfo bizInfo;

    /**
     * Cleared by dispatchOrIntercept when a session ends; isCollecting also requires
     * isInitialized, so it reads false once bizInfo has been nulled.
     */
    public static AtomicBoolean collecting = new AtomicBoolean(false);

    public static AUTHENTICATION_TYPE authType = AUTHENTICATION_TYPE.BIOMETRIC;

    /**
     * 是否可以重试
     */
    public static boolean retryEnabled = false;

    /**
     * SDK的本地存储
     */
    public volatile static SharedPrefsStore spStore;

    /**
     * Double-checked lazy creation: the volatile field lets other threads see a fully built store,
     * and the lock ensures only one instance is made; it needs appContext to be non-null when
     * first called.
     */
    public static SharedPrefsStore getSpStore() {
        if (spStore == null) {
            synchronized (OneSdkManager.class) {
                if (spStore == null) {
                    spStore = new SharedPrefsStore(getAppContext(), "onesdk_sp");
                }
            }
        }

        return spStore;
    }

    public static LogBuffer getLogBuilder() {
        return logBuffer;
    }

    /**
     * 是否静音
     */
    public static boolean silentMode = false;

    /**
     * 人脸活体检测方案
     */
    public static int alivePlan = -1;

    public static long timestamp = -1L;

    /**
     * 标识本次采集的详细流程
     */
    public static int flowType;

    /**
     * Needs both init and setBizInfo; since dispatchOrIntercept sets bizInfo to null, this is
     * false after each finished session until setBizInfo is called again.
     */
    public static boolean isInitialized() {
        return appContext != null && bizInfo != null;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Keeps the application context rather than the argument, so passing an Activity does not
     * leave it held by this static field.
     */
    public static void init(Context app) {
        appContext = app.getApplicationContext();

        ContextHolder.init(app);

        DeviceUtil.init(app);

        CacheCleaner.clear();
    }

    public static SdkTracker getSdkTracker() {
        return SdkTracker.getInstance();
    }

    /**
     * 初始化日志追踪框架
     */
    public static void initTracker(Context context) {
        String appId = AppUtil.getAppId(context);
        ConfigLoader.init(appId);
    }

    public static void setSilentMode(boolean silent) {
        silentMode = silent;
    }

    // 默认BaseUrl， 可以方便SDK更改BaseUrl
    public static String baseUrl;

    /**
     * Appends a trailing slash so resolveDefaultUrl can join paths directly, e.g. "host/api" is
     * stored as "host/api/"; null or empty is stored unchanged, which makes getDefaultBaseUrl fall
     * back to its built-in address.
     */
    public static void setBaseUrl(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            if ('/' != baseUrl.charAt(baseUrl.length() - 1)) {
                baseUrl += "/";
            }
        }

        OneSdkManager.baseUrl = baseUrl;
    }

    /**
     * Any non-empty value set through setBaseUrl wins over the built-in default; both end with
     * "/".
     */
    public static String getDefaultBaseUrl() {
        return TextUtils.isEmpty(baseUrl) ? "https://security.example/" : baseUrl;
    }

    public static void initDeviceInfo() {
        DeviceInfo.init(appContext);
    }

    public static String sessionToken = null;

    public static void setSessionToken(String token) {
        sessionToken = token;
    }

    public static String getSessionToken() {
        return sessionToken;
    }

    /**
     * 设置上传的语言(宿主自定义的语言)
     */
    public static void setUploadLocale(String locale) {
        // Creates the log uploader on first use if needed, then passes the locale to it.
        getLogUploader().setLocale(locale);
    }

    public static boolean debugEnabled = false;

    public static String processType;
    /**
     * 采集流程类型，为空时结果中取"0"
     */
    public static void setProcessType(String processType) {
        OneSdkManager.processType = processType;
    }

    public static String getLocale() {
        return locale;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setSdkParam(OneSdkParam sdkParam) {
        OneSdkManager.sdkParam = sdkParam;
    }

    public static OneSdkParam getSdkParam() {
        return sdkParam;
    }

    /**
     * 拓展信息
     */
    public static JSONObject extraData;

    public static void setExtraData(JSONObject extraData) {
        OneSdkManager.extraData = extraData;
    }

    public static JSONObject getExtraData() {
        return extraData;
    }

    /**
     * Builds a new object on every call; identifiers are copied from sdkParam only when it is set,
     * otherwise the builder's defaults are used.
     */
    public static BuryPoint getBuryPoint() {
        BuryPoint.Builder builder = new BuryPoint.Builder();
        if (sdkParam != null) {
            builder.oneId = sdkParam.oneId;
            builder.token = sdkParam.token;
            builder.bizCode = sdkParam.bizCode;
            builder.cardArray = sdkParam.cardArray;
        }

        return new BuryPoint(builder);
    }

    /**
     * 是否进行活体检测
     */
    public static boolean isAliveCheckEnabled() {
        // The remote switch is checked first; if it is on, the result also needs the global face
        // business type and alivePlan 4 or 10, so with alivePlan still at its initial -1 the
        // answer is false.
        boolean aliveCheckEnable = ApolloHolder.isEnabled();
        if (!aliveCheckEnable) {
            return false;
        }

        // 国际化人脸且活体方案为4或10
        return sdkParam != null && BIZ_TYPE.TYPE_GLOBAL_FACE == sdkParam.bizType
                && (4 == alivePlan || 10 == alivePlan);
    }

    /**
     * 是否正在执行识别流程
     *
     * @return true:正在执行
     */
    public static boolean isCollecting() {
        return isInitialized() && collecting.get();
    }

    public static void exitAndCallback(CollectStatus status) {
        exitAndCallbackBiz(status, null);
    }

    /**
     * Ends a session: uploads the session log, resets queues and tracker, shows a success toast,
     * sends analytics events, then passes control to the interceptor or to the callback dispatch.
     */
    public static void exitAndCallbackBiz(CollectStatus status, JSONObject jsonObject) {

        if (isAliveCheckEnabled()) {
            logBuffer.append("->exitAndCallbackBiz,").append("code=").append(status != null ? status.code : 0);

            String log = logBuffer.toString();
            // Keeps only the last 1024*50 = 51200 characters; e.g. a 60000-character log is cut to
            // characters 8800 through 59999, so the most recent entries survive.
            if (log != null && log.length() > 1024 * 50) {
                log = log.substring(log.length() - 1024 * 50);
            }
            getBuryPoint().recordExitLog(log);
        }
        // Emptied whether or not it was uploaded, so the next session's log starts blank.
        logBuffer.truncate(0);

        TaskQueue.getInstance().clear();

        SdkTracker sdkTracker = getSdkTracker();
        // With no tracker, the tracker's static error code and message are recorded instead;
        // otherwise the tracker is reset.
        if (sdkTracker == null) {
            getBuryPoint().recordResult(SdkTracker.getErrorCode(), SdkTracker.getErrorMessage());
        } else {
            sdkTracker.reset();
        }

        // status is dereferenced here and in the rest of the session-ending steps, so callers must
        // pass a non-null status.
        if (status.code == CollectStatus.SUCCESS.code) {
            if (!silentMode) {
                ToastHelper.showToast(OneSdkManager.getAppContext(),
                        getLocalizedString(R.string.safety_onesdk_upload_success));
            }

            // bizType must be non-null because the storage key uses its ordinal, e.g. ordinal 3
            // gives key "enCalculationCount3"; the write runs on the worker handler and reads
            // sdkParam again when it runs.
            if (sdkParam != null && sdkParam.bizType != null) {
                // 重置活体计算时长次数
                ThreadUtil.getWorkHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        OneSdkManager.getSpStore().putInt("enCalculationCount" + OneSdkManager.getSdkParam().bizType.ordinal(), 0).apply();
                    }
                });
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("code", status.code);

        // ----------国内ocr的统计----------
        if (sdkParam != null && BIZ_TYPE.TYPE_OCR == sdkParam.bizType && sdkParam.cardArray != null) {
            // 选择了多个类型则分开统计
            for (int i = 0; i < sdkParam.cardArray.size(); ++i) {
                params.put("ocr_type", sdkParam.cardArray.get(i));
                Omega.trackEvent("pub_sstg_onesdk_ex", buildParams(params));
            }
        } else if (sdkParam != null && BIZ_TYPE.TYPE_GLOBAL_BIOMETRIC == sdkParam.bizType) {
            // 国际化生物特征的统计
            params.put("isDowngrade", (authType == AUTHENTICATION_TYPE.BIOMETRIC) ? 0 : 1);
            // Errors reading the JSON are swallowed so the event is still tracked with whatever
            // fields were added.
            try {
                if (jsonObject != null && jsonObject.has("subCode")) {
                    params.put("subCode", jsonObject.get("subCode"));
                }

                if (jsonObject != null && jsonObject.has("subMessage")) {
                    params.put("subMessage", jsonObject.get("subMessage"));
                }
            } catch (Throwable t) {
                // do nothing
            }
            Omega.trackEvent("pub_sstg_onesdk_ex", buildParams(params));
        } else {
            Omega.trackEvent("pub_sstg_onesdk_ex", buildParams(params));
        }

        dispatchOrInterceptAndFinish(status, jsonObject);
    }

    /**
     * Final step of a session; it runs directly when no interceptor is set, or later through
     * finish once an interceptor runs its continuation.
     */
    public static void dispatchOrIntercept(CollectStatus status, JSONObject jsonObject) {
        // A failure code is recorded against the one-id only when retry is enabled; success codes
        // are never recorded here.
        if (retryEnabled) {
            // 采集失败时上报
            if (CollectStatus.SUCCESS.code != status.code) {
                getBuryPoint().recordOneId(status.code);
            }
        }

        // Cleared before the listeners run, so isCollecting already reads false inside onCancel.
        collecting.getAndSet(false);

        // 触发采集流程取消事件
        if (!cancelListeners.isEmpty()) {
            // Each registered listener is called, then the list is emptied so no listener fires
            // again for a later session.
            for (CancelListener l : cancelListeners) {
                l.onCancel();
            }

            // 清除所有
            cancelListeners.clear();
        }

        collecting.getAndSet(false);
        // 触发采集流程取消事件
        if (!cancelListeners.isEmpty()) {
            for (CancelListener l : cancelListeners) {
                l.onCancel();
            }

            // 清除所有
            cancelListeners.clear();
        }

        // 结束
        // 这里只是清空并不会把线程也清除了
        getLogUploader().clearQueue();

        // Resetting the cached localized context makes getLocalizedString rebuild it from the next
        // session's locale.
        localizedContext = null;
        bizInfo = null;
        extraData = null;
        RetryManager.getInstance().reset();

        // When no callback is pending, nothing is delivered and the session just ends after the
        // resets above.
        if (pendingCallback != null) {

            CollectResult result;

            // 统一style的数据结构
            if (sdkParam != null && BIZ_TYPE.TYPE_GLOBAL_BIOMETRIC == sdkParam.bizType) {
                result = buildResult(status, jsonObject);
            } else {
                result = new CollectResult(status.code, status.message, jsonObject);
            }

            if (sdkParam != null) {
                result.setOneId(sdkParam.oneId);
            }

            // source is "1" only when flowType and alivePlan are both 6, and "0" in every other
            // case.
            if (6 == flowType && 6 == alivePlan) {
                result.source = "1";
            } else {
                result.source = "0";
            }

            final CollectCallback callback = pendingCallback;
            final CollectResult cResult = result;

            // The field is cleared before posting, so the same callback cannot receive a second
            // result from a later dispatch.
            pendingCallback = null;

            // The result is delivered on the main thread, after this method has returned.
            ThreadUtil.getMainHandler().post(new Runnable() {
                public void run() {
                    callback.onResult(cResult);
                }
            });
            return;
        }
    }

    /**
     * 异步数据上传
     */
    public static void uploadData(final byte[] data, final int fileFormat, final String iv, final DataCallback callback) {
        SdkTracker sdkTracker = OneSdkManager.getSdkTracker();
        if (sdkTracker == null) {
            callback.onResult(CollectStatus.DEFAULT);
        } else {
            sdkTracker.upload(data, fileFormat, iv, callback);
        }
    }

    public static AUTHENTICATION_TYPE getAuthType() {
        return authType;
    }

    public static void setAuthType(AUTHENTICATION_TYPE authType) {
        OneSdkManager.authType = authType;
    }

    /**
     * Codes 100009 and 100023 are both returned as BIOMETRIC_DOWNGRADE, and the stored
     * "biometric_info" entry is removed; e.g. a status with code 100023 yields a result carrying
     * the downgrade status's code and message, while any other code passes through with its own
     * message.
     */
    public static CollectResult buildResult(CollectStatus status, JSONObject jsonObject) {
        int code = status.code;
        String message;

        // 错误码100009、100023按降级结果返回
        if (100009 != code && 100023 != code) {
            message = status.message;
        } else {
            getSpStore().remove("biometric_info").apply();
            CollectStatus c = CollectStatus.BIOMETRIC_DOWNGRADE;
            code = c.code;
            message = c.message;
        }

        CollectResult result = new CollectResult(code, message, jsonObject);
        // An empty or null processType is reported as "0".
        result.processType = TextUtils.isEmpty(processType) ? "0" : processType;
        result.authenticationType = authType;
        return result;
    }

    public static void setRetryEnabled(boolean retryEnabled) {
        OneSdkManager.retryEnabled = retryEnabled;
    }

    public static void setFlowInterceptor(FlowInterceptor flowInterceptor) {
        OneSdkManager.flowInterceptor = flowInterceptor;
    }

    /**
     * Stores the given interceptor and returns that same argument; passing null removes any
     * interceptor.
     */
    public static FlowInterceptor swapFlowInterceptor(FlowInterceptor flowInterceptor) {
        OneSdkManager.flowInterceptor = flowInterceptor;
        return flowInterceptor;
    }

    public static void setLocale(String locale) {
        OneSdkManager.locale = locale;
    }

    public volatile static LogUploader logUploader;

    /**
     * Same double-checked lazy pattern as getSpStore; the uploader is built with a null argument
     * and later configured by setUploadUrl and setUploadLocale.
     */
    public static LogUploader getLogUploader() {
        if (logUploader == null) {
            synchronized (OneSdkManager.class) {
                if (logUploader == null) {
                    logUploader = new LogUploader(null);
                }
            }
        }

        return logUploader;
    }

    public static String sdkVersion;

    public static String getSdkVersion() {
        return sdkVersion;
    }
    public static void setSdkVersion(String sdkVersion) {
        OneSdkManager.sdkVersion = sdkVersion;
    }

    public static void setFlowType(int flowType) {
        OneSdkManager.flowType = flowType;
    }

    public static int getFlowType() {
        return flowType;
    }

    /**
     * 记录日志事件，event为空时按默认方式上传
     */
    public static void logEvent(String event, OnesdkLogBean paramsMap) {
        // The bean's client timestamp is overwritten with the current time on every call.
        paramsMap.client_timestamp = System.currentTimeMillis();

        if (DeviceUtil.isDebugMode(getAppContext())) {
            StringBuilder builder = new StringBuilder();
            builder.append("\n--------").append(paramsMap.eventid).append("-------------------------------------------");
            builder.append(gson.toJson(paramsMap));
        }

        // A null or empty event name uses the uploader's single-argument log; trackLog always
        // takes this path by passing null.
        if (TextUtils.isEmpty(event)) {
            getLogUploader().log(paramsMap);
        } else {
            getLogUploader().log(paramsMap, event, null);
        }
    }

    public static void logForcarface(OneSDKLogBeanForcarface paramsMap) {

        // Same timestamp stamping as logEvent, but always logged through the single-argument form.
        paramsMap.client_timestamp = System.currentTimeMillis();
        if (DeviceUtil.isDebugMode(getAppContext())) {
            StringBuilder builder = new StringBuilder();
            builder.append("\n--------").append(paramsMap.eventid).append("-------------------------------------------");
            builder.append(gson.toJson(paramsMap));
        }

        getLogUploader().log(paramsMap);
    }

    public static String uploadUrl;

    /**
     * The base always ends with "/", so a leading slash on url is dropped to avoid "//"; e.g.
     * "/v1/x" and "v1/x" resolve to the same address. Null or empty input returns null.
     */
    public static String resolveDefaultUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if ('/' != url.charAt(0)) {
            return getDefaultBaseUrl() + url;
        }

        return getDefaultBaseUrl() + url.substring(1);
    }

    public static String getUploadUrl() {
        return uploadUrl;
    }

    /**
     * Sends the current loggingEnabled value along with the URL, so that flag should be set before
     * this is called.
     */
    public static void setUploadUrl(String uploadUrl) {
        OneSdkManager.uploadUrl = uploadUrl;
        getLogUploader().setUploadUrl(uploadUrl);
        getLogUploader().configure(uploadUrl, loggingEnabled);
    }

    public static boolean loggingEnabled = true;

    public static String customUploadUrl = null;

    /**
     * 重新设置uploadUrl
     * <p>
     * 为空时{@link #getResolvedUploadUrl()}返回默认BaseUrl
     */
    public static void setCustomUploadUrl(String customUploadUrl) {
        // Same trailing-slash normalisation as setBaseUrl; null or empty clears the override.
        if (!TextUtils.isEmpty(customUploadUrl)) {
            if ('/' != customUploadUrl.charAt(customUploadUrl.length() - 1)) {
                customUploadUrl += "/";
            }
        }

        OneSdkManager.customUploadUrl = customUploadUrl;
    }

    /**
     * Same joining rule as resolveDefaultUrl, but based on the custom upload URL when one is set.
     */
    public static String resolveUploadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if ('/' != url.charAt(0)) {
            return getResolvedUploadUrl() + url;
        }

        return getResolvedUploadUrl() + url.substring(1);
    }

    /**
     * Uses customUploadUrl when non-empty, otherwise the default base URL.
     */
    public static String getResolvedUploadUrl() {
        return TextUtils.isEmpty(customUploadUrl) ? getDefaultBaseUrl() : customUploadUrl;
    }

    /**
     * On any failure the error is recorded and the exception's message is returned in place of the
     * encoded device info.
     */
    public static String getEncodedDeviceInfo() {
        try {
            return URLEncoder.encode(DeviceInfo.getEncoded(true), "UTF-8");
        } catch (Throwable t) {
            getBuryPoint().recordError(t.getMessage());
            return t.getMessage();
        }
    }

    /**
     * When the current parameters carry a locale, a context configured for it is created once and
     * cached until dispatchOrIntercept clears it; without a locale, or if building the context or
     * formatting fails, the application's default resources are used.
     */
    public static String getLocalizedString(@StringRes int resId, Object... formatArgs) {
        if (getCurrentParam() != null && !TextUtils.isEmpty(getCurrentParam().locale)) {
            try {
                if (localizedContext == null) {
                    Configuration config = new Configuration(getAppContext().getResources().getConfiguration());
                    config.setLocale(LocaleUtil.toLocale(getCurrentParam().locale));
                    localizedContext = getAppContext().createConfigurationContext(config);
                }
                return (localizedContext != null) ? localizedContext.getResources().getString(resId, formatArgs) : getAppContext().getResources().getString(resId, formatArgs);
            } catch (Throwable t) {
                t.printStackTrace();
                return getAppContext().getResources().getString(resId, formatArgs);
            }
        } else {
            return getAppContext().getResources().getString(resId, formatArgs);
        }
    }

    /**
     * Same locale handling as the varargs overload, but without format arguments; any failure
     * falls back to the default resources.
     */
    public static String getLocalizedString(@StringRes int resId) {
        String result = "";
        if (sdkParam == null || TextUtils.isEmpty(sdkParam.locale)) {
            return getAppContext().getResources().getString(resId);
        }

        try {
            if (localizedContext == null) {
                Configuration config = new Configuration(getAppContext().getResources().getConfiguration());
                config.setLocale(LocaleUtil.toLocale(getCurrentParam().locale));
                localizedContext = getAppContext().createConfigurationContext(config);
            }
            result = (localizedContext != null ? localizedContext : getAppContext()).getResources().getString(resId);
        } catch (Throwable t) {
            result = getAppContext().getResources().getString(resId);
        }

        return result;
    }

    /**
     * Returns a new map of common device and session fields, then copies the caller's entries on
     * top, so a caller key such as "channel" replaces the default value. If a lookup throws,
     * filling stops but the map built so far is still returned, and "channel" is always present.
     */
    public static Map<String, Object> buildParams(Map<String, Object> params) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("channel", "1");
        try {
            extra.put("sdk_version", OneSdkManager.getSdkVersion());
            if (getCurrentParam() != null) {
                extra.put("biz_code", getCurrentParam().bizCode);
                if (getCurrentParam().bizType != null) {
                    extra.put("biz_type", getCurrentParam().bizType.ordinal());
                }
                extra.put("oneid", getCurrentParam().oneId);

                // alive_plan is added only for the two face business types.
                if (getCurrentParam().bizType == BIZ_TYPE.TYPE_FACE || getCurrentParam().bizType == BIZ_TYPE.TYPE_GLOBAL_FACE) {
                    // 人脸业务附加活体方案
                    extra.put("alive_plan", alivePlan);
                }
            }

            // With a context the context-based device lookups are used; before init the
            // no-argument versions are used.
            if (OneSdkManager.getAppContext() != null) {
                extra.put("model", DeviceUtil.getModel(OneSdkManager.getAppContext()));
                extra.put("brand", DeviceUtil.getBrand(OneSdkManager.getAppContext()));
                extra.put("os_version", DeviceUtil.getOsVersion(OneSdkManager.getAppContext()));
                extra.put("app_version", DeviceUtil.getAppVersion(OneSdkManager.getAppContext()));
                extra.put("package_name", DeviceUtil.getPackageName(OneSdkManager.getAppContext()));
            } else {
                extra.put("model", DeviceUtil.getModel());
                extra.put("brand", DeviceUtil.getBrand());
                extra.put("os_version", DeviceUtil.getOsVersion());
                extra.put("app_version", DeviceUtil.getAppVersion());
                extra.put("package_name", DeviceUtil.getPackageName());
            }

            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }

        } catch (Throwable t) {
        }

        return extra;
    }

    public static String extraName;

    public static String extraValue;

    public static boolean isCameraPermissionBackloaded() {
        return sdkParam != null && sdkParam.cameraPermissionBackloaded;
    }

    /**
     * When set, dispatchOrInterceptAndFinish hands the status to it instead of dispatching; the
     * result is only delivered once the interceptor runs the continuation it receives.
     */
    public static FlowInterceptor flowInterceptor;

    /**
     * Receives the session result once; dispatchOrIntercept sets it back to null when it posts the
     * result.
     */
    public static CollectCallback pendingCallback;

    /**
     * Fired and emptied by dispatchOrIntercept at the end of each session.
     */
    public static List<CancelListener> cancelListeners = new ArrayList<>();

    /**
     * 这里也可以进行拦截展示:{@link #swapFlowInterceptor(FlowInterceptor)}
     *
     * @param status
     * @param jsonObject
     * @see #finish(CollectStatus, JSONObject)
     * @see #exitAndCallbackBiz(CollectStatus, JSONObject)
     */
    public static void dispatchOrInterceptAndFinish(final CollectStatus status, final JSONObject jsonObject) {
        FlowInterceptor interceptor = OneSdkManager.flowInterceptor;
        if (interceptor == null) {
            dispatchOrIntercept(status, jsonObject);
        } else {
            interceptor.intercept(status, jsonObject, new Runnable() {
                public void run() {
                    // The interceptor is removed before finishing, so the next session does not
                    // pass through it again.
                    swapFlowInterceptor(null);
                    finish(status, jsonObject);
                }
            });
        }
    }

    /**
     * Goes straight to dispatchOrIntercept, bypassing any interceptor.
     */
    public static void finish(CollectStatus status, JSONObject jsonObject) {
        dispatchOrIntercept(status, jsonObject);
    }

    public static void setPendingCallback(CollectCallback cb) {
        pendingCallback = cb;
    }

    public static void trackLog(OnesdkLogBean log) {
        OneSdkManager.logEvent(null, log);
    }

    public static void setBizInfo(BizInfo bizInfo) {
        OneSdkManager.bizInfo = bizInfo;
    }

    public static BizInfo getBizInfo() {
        return bizInfo;
    }

    /**
     * Wraps a StringBuffer, whose individual appends are synchronized, and returns itself from
     * each append so calls can be chained.
     */
    public static class LogBuffer {
        public StringBuffer buffer = new StringBuffer();

        public LogBuffer append(CharSequence log) {
            // Text starting with "->" and longer than two characters begins a new line with a
            // timestamp, e.g. "->exit,code=0" is stored as a newline, "->", the time as yyyy-MM-dd
            // HH:mm:ss.SSS, ", " and "exit,code=0"; any other text, including exactly "->", is
            // appended unchanged.
            if (log != null && log.length() > 2
                    && '-' == log.charAt(0)
                    && '>' == log.charAt(1)) {
                try {
                    buffer.append("\n->")
                            .append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()))
                            .append(", ").append(log.subSequence(2, log.length()));
                } catch (Throwable t) {
                    // If date formatting throws, epoch milliseconds are used as the timestamp
                    // instead.
                    buffer.append("\n->")
                            .append(System.currentTimeMillis())
                            .append(", ").append(log.subSequence(2, log.length()));
                }
            } else {
                buffer.append(log);
            }

            return this;
        }

        public void truncate(final int size) {
            buffer.setLength(size);
        }

        public LogBuffer append(long l) {
            buffer.append(l);
            return this;
        }

        public LogBuffer append(float f) {
            buffer.append(f);
            return this;
        }

        public LogBuffer append(boolean b) {
            buffer.append(b);
            return this;
        }

        public LogBuffer append(int i) {
            buffer.append(i);
            return this;
        }

        @NonNull
        @Override
        public String toString() {
            return buffer.toString();
        }
    }


}
