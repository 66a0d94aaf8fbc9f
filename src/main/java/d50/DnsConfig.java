/*
 * Sets up HTTP-based DNS resolution for OkHttp. init validates a DnsInput and builds a DnsParam
 * from the input plus remote Apollo experiment values. It then gives HttpDnsManager a config whose
 * HTTP callback posts host batches to the input's URL, and returns a Dns that resolves through
 * HttpDns with the system resolver as fallback. State lives in the static fields enabled, dnsParam
 * and dns, which init writes. Calls must go init then start; when the input disallows HttpDns,
 * init returns Dns.SYSTEM and start does nothing.
 */
package d50;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.Omega;
import com.didiglobal.lolly.HttpDns;
import com.didiglobal.lolly.HttpDnsManager;
import com.didiglobal.lolly.config.DnsParam;
import com.didiglobal.lolly.config.Http;
import com.didiglobal.lolly.config.LollyConfig;
import com.didiglobal.lolly.config.Trace;
import com.didiglobal.lolly.db.DBCacheType;

import g50.Logger;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;

import r50.Preconditions;
import m50.HttpClientHolder;
import g50.Ipv6Support;

public class DnsConfig {

    public static final String TAG = "DnsConfig";
    /**
     * Stays true unless init sees a disallowing input; start reads it before touching
     * HttpDnsManager.
     */
    public static boolean enabled = true;
    public static DnsParam dnsParam;
    /**
     * Non-null only after init, and its being set is what rejects a second init.
     */
    public static Dns dns;

    /**
     * @param context 上下文
     * @throws IllegalArgumentException
     * @throws RuntimeException
     */
    public static synchronized Dns init(Context context, DnsInput dnsInput) {
        // The method is synchronized, so two concurrent first calls cannot both pass this check.
        if (dns != null) {
            throw new RuntimeException("Dns 不能重复初始化！");
        }
        Preconditions.checkNotNull(context, "context 不能为空！");
        Preconditions.checkNotNull(dnsInput, "dnsInput 不能为空！");

        validateInput(dnsInput);

        // With HttpDns disallowed, no params or manager are built, dnsParam stays null and callers
        // get the plain system resolver.
        if (!dnsInput.isAllow()) {
            enabled = false;
            dns = Dns.SYSTEM;
            return dns;
        }

        // The two strings are the Apollo toggle names read for IPv6 URL weights and for TTL and
        // cache tuning.
        dnsParam = buildDnsParam(dnsInput, "carrot_ipv6", "carrot_httpdns");
        LollyConfig config = new LollyConfig.Builder()
                .dnsParam(dnsParam)
                .httpApi(createHttpApi(dnsInput))
                .traceApi(createTraceApi())
                .build();

        HttpDnsManager.getInstance().init(context, config);
        // Each OkHttp lookup goes through lookup2, so a failing HttpDns falls back to system DNS.
        dns = hostname -> lookup2(hostname);
        return dns;
    }

    public static void start() {

        if (!isEnabled()) {
            return;
        }


        // enabled is still true when init was never called, so a null dns here means start ran
        // before init.
        Preconditions.checkNotNull(dns, "dns 还未初始化！");

        HttpDnsManager.getInstance().start();
    }

    /**
     * Also decides whether batch requests add ipv6=1 to the query.
     */
    public static boolean supportsIpv6() {
        return Ipv6Support.isEnabled();
    }

    @Nullable
    public static Dns getDns() {
        return dns;
    }

    public static Trace.TraceApi getTraceApi() {
        return createTraceApi();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    // 解析失败时回退到系统 DNS
    public static List lookup2(String hostname) throws UnknownHostException {
        // Any Exception or Error from HttpDns is logged and swallowed; when the system resolver
        // also fails, its UnknownHostException is what reaches the caller.
        try {
            return HttpDns.getInstance().lookup(hostname);
        } catch (Error | Exception ex) {
            ex.printStackTrace();
            Logger.error(TAG, "dns error " + ex.getMessage(), new Exception("httpDns error|exception ", ex));
        }
        return Dns.SYSTEM.lookup(hostname);
    }

    @Nullable
    public static DnsParam getDnsParam() {
        return dnsParam;
    }

    public static DnsParam buildDnsParam(DnsInput dnsInput, String ipv6Apollo, String dnsApollo) {

        // Block list and pre-resolve hosts come straight from the input; Apollo values are added
        // only when a toggle name is non-empty and hundredninemiyocg() on its toggle returns true,
        // otherwise the builder defaults remain.
        DnsParam.Builder paramsBuilder =
                new DnsParam.Builder().allow(dnsInput.isAllow()).blackHosts(dnsInput.getBlackHosts())
                        .preHosts(dnsInput.getPreHosts());

        // 解析 apollo 参数
        Logger.info(TAG, String.format("HttpDns ipv6Apollo name is [%s]", ipv6Apollo));

        if (!TextUtils.isEmpty(ipv6Apollo)) {
            IToggle toggle = Apollo.hundrednineuupbw(ipv6Apollo);

            if (toggle.hundredninemiyocg()) {
                IExperiment experiment = toggle.hundredninemeatorlxn();
                // Expects a JSON array of strings of the form url[,weight]; with
                // ["a.example/p,0.5","b.example"] the map becomes {a.example/p=0.5,
                // b.example=1.0}.
                String ipv6String = experiment.hundrednineotaxn("ipv6", "");
                Logger.info("push-debug", "ipv6: " + ipv6String);

                Map<String, Float> ipv6UrlMap = new HashMap<>();
                List<String> ipv6Hosts = new ArrayList<>();
                // An empty or unparsable string leaves the map empty, and that empty map is still
                // passed to the builder.
                if (!TextUtils.isEmpty(ipv6String)) {
                    try {
                        JSONArray ipv6UrlJsonArray = new JSONArray(ipv6String);
                        for (int i = 0; i < ipv6UrlJsonArray.length(); i++) {
                            String ipv6Item = ipv6UrlJsonArray.optString(i, "");
                            String[] split = ipv6Item.split(",");
                            // Parsing stops at the first item whose URL part is empty, so items
                            // after it are dropped while those before it are kept.
                            if (split.length >= 1 && !TextUtils.isEmpty(split[0])) {
                                String itemUrl = split[0];
                                if (split.length == 1) {
                                    // 没写比例就默认100%
                                    ipv6UrlMap.put(itemUrl, 1f);
                                } else {
                                    float itemF = 1;
                                    try {
                                        // A malformed weight such as "abc" keeps the default of 1.
                                        itemF = Float.parseFloat(split[1]);
                                    } catch (Exception ep) {
                                        // 如果转浮点失败，给个默认1f
                                    }
                                    ipv6UrlMap.put(itemUrl, itemF);
                                }
                                // 去掉path
                                ipv6Hosts.add(extractHost(itemUrl));

                            } else {
                                break;
                            }
                        }
                    } catch (JSONException ep) {
                        Logger.info(TAG, "parseConfig: " + Log.getStackTraceString(ep));
                    }
                }

                Logger.info("push-debug", "ipv6UrlMap: " + ipv6UrlMap.toString());
                Logger.info("push-debug", "ipv6Hosts: " + ipv6Hosts.toString());

                paramsBuilder.ipv6UrlMap(ipv6UrlMap);
            }
        }

        Logger.info(TAG, String.format("HttpDns dnsApollo name is [%s]", dnsApollo));

        if (!TextUtils.isEmpty(dnsApollo)) {
            IToggle toggle = Apollo.hundrednineuupbw(dnsApollo);

            if (toggle.hundredninemiyocg()) {
                IExperiment experiment = toggle.hundredninemeatorlxn();

                // Each key falls back to the default given here when the experiment lacks it;
                // extend_ttl and downgrade count as on only when their value is exactly 1.
                int minTTL = experiment.hundrednineetjvv("min_ttl", 86400);
                int useCache = experiment.hundrednineetjvv("use_cache",
                                                           DBCacheType.NO_CACHE.getValue());
                Logger.info(TAG, useCache == 0 ? "use_cache not allow" :
                        "use_cache type = " + useCache);

                // use_cache must be a value DBCacheType.valueOf accepts; 0 is logged as caching
                // not allowed.
                DBCacheType dbCacheType = DBCacheType.valueOf(useCache);
                boolean extendTTL =
                        experiment.hundrednineetjvv("extend_ttl", 0) == 1;

                Logger.info(TAG, String.format("extend ttl => [%s]", extendTTL));

                int bufferTime = experiment.hundrednineetjvv("buffer_time", 0);
                int bufferCount = experiment.hundrednineetjvv("buffer_count", 0);

                boolean downgrade = experiment.hundrednineetjvv("downgrade", 0) == 1;

                Logger.info(TAG, String.format("downgrade => [%s]", downgrade));

                paramsBuilder.minTTL(minTTL)
                        .dbCacheType(dbCacheType)
                        .extendTTL(extendTTL)
                        .downgrade(downgrade)
                        .bufferTime(bufferTime)
                        .bufferCount(bufferCount);
            }
        }

        return paramsBuilder.build();
    }

    public static void validateInput(DnsInput dnsInput) {
        // url and uid are required only when HttpDns is allowed; a disallowed input passes
        // whatever its other values.
        if (!dnsInput.isAllow()) {
            return;
        }

        if (TextUtils.isEmpty(dnsInput.getUrl()) || TextUtils.isEmpty(dnsInput.getUid())) {
            throw new IllegalArgumentException("'url' or 'uid' or 'apolloName'，isEmpty");
        }
    }

    public static Http.HttpApi createHttpApi(DnsInput dnsInput) {
        // The lambda captures dnsInput, so every batch request HttpDns asks for uses the same url
        // and uid.
        return (hosts, callback) -> batchQueryHosts(dnsInput, hosts, callback);
    }

    public static Trace.TraceApi createTraceApi() {
        return (name, label, attrs) -> trackEvent2(name, label, attrs);
    }

    public static void trackEvent2(String name, String label, Map attrs) {
        // A tracking Exception is swallowed here so it does not propagate into DNS work.
        try {
            Omega.trackEvent(name, label, attrs);
        } catch (Exception e) {

        }
    }

    public static void batchQueryHosts(final DnsInput dnsInput, List hosts, final HttpDnsManager.HttpDnsCallback callback) {
        // host为空返回
        if (hosts == null || hosts.size() == 0) {
            // The callback gets an empty string here, and also on network failure, on a non-200
            // code or on an unreadable body.
            callback.onResponse("");
            return;
        }

        final String url = dnsInput.getUrl();
        String uid = dnsInput.getUid();
        StringBuilder urlBuilder = new StringBuilder();
        // The query text is appended straight after url, so url must already end in '?' or '&';
        // with url "U?", uid "42" and IPv6 on, the result is "U?v=1.0.0&uid=42&ipv6=1".
        urlBuilder.append(url).append("v=1.0.0");

        if (!TextUtils.isEmpty(uid)) {
            urlBuilder.append("&uid=").append(uid);
        }

        if (supportsIpv6()) {
            urlBuilder.append("&ipv6=1");
        }
        Logger.info(TAG, "[batchQueryHosts]  supportIpv6:" + supportsIpv6());

        StringBuilder hostsBuilder = new StringBuilder();
        // Hosts are sent space-separated in one form field, so [a, b, c] becomes "a b c"; elements
        // must be Strings or the cast fails.
        for (int i = 0, len = hosts.size(); i < len; i++) {
            if (i == 0) {
                hostsBuilder.append((String) hosts.get(i));
            } else {
                hostsBuilder.append(" ").append((String) hosts.get(i));
            }
        }

        FormBody formBody = new FormBody.Builder()
                .add("hosts", hostsBuilder.toString())
                .build();
        // FORCE_NETWORK keeps OkHttp's response cache out of DNS answers, so each batch reaches
        // the server.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(urlBuilder.toString())
                .post(formBody)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();

        // The call is asynchronous on the shared client, so the callback below runs on an OkHttp
        // thread, not the caller's.
        Call call = HttpClientHolder.client.getClient().newCall(request);

        Logger.info(TAG, "dns request start:::");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.error(TAG, "dns onFailure error:::", e);
                callback.onResponse("");
                Map<String, String> attrMap = new HashMap<>();
                attrMap.put("attr_http_dns_resp_exception_detail",
                                   e.getClass().getSimpleName() + " " + e.getMessage());
                getTraceApi().trackEvent("id_http_dns_resp_exception",
                                         "label_http_dns_resp_failure", attrMap);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                String result = "";
                if (response.code() == 200) {
                    try {
                        result = Objects.requireNonNull(response.body()).string();
                    } catch (Exception ex) {
                        Logger.error(TAG, "dns onResponse error:::", ex);
                    }
                } else {
                    Map<String, String> attrMap = new HashMap<>();
                    attrMap.put("attr_http_dns_resp_exception_detail",
                                       response.toString());
                    getTraceApi().trackEvent("id_http_dns_resp_exception",
                                             "label_http_dns_resp_code_abnormal", attrMap);
                    // On the 200 path the body is consumed by string(), which closes it; here
                    // nothing reads the body, so the response is closed explicitly.
                    response.close();
                }

                Logger.info(TAG, "dns response:::" + result);
                callback.onResponse(result);
            }
        });
    }

    /**
     * 都提取成为域名
     */
    public static String extractHost(String url) {
        // Cuts at the first '/', so "a.example/path" gives "a.example"; a value with no slash is
        // returned unchanged, and null or empty gives "".
        if (!TextUtils.isEmpty(url)) {
            int slashIndex = url.indexOf('/');
            return slashIndex >= 0 ? url.substring(0, slashIndex) : url;
        }
        return "";
    }
}
