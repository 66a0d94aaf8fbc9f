/*
 * Keeps track of whether the device has working internet access and reports when it does not.
 * refreshNetworkState, gated by a config switch and a minimum interval, runs the check on the IO
 * dispatcher. The check first asks ConnectivityManager whether the active network has the INTERNET
 * and VALIDATED capabilities, and only if not does it send a blocking HTTP probe. The result is
 * stored in isNetworkOnline. An offline result is reported together with the last business state
 * and name received through onBizStateChanged after registerListener.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.WorkerThread;

import com.didichuxing.bigdata.dp.locsdk.biz.BizManager;
import com.didichuxing.bigdata.dp.locsdk.biz.BizState;
import com.didichuxing.bigdata.dp.locsdk.biz.BizStateListener;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.utils.DefaultThreadDispatcherKt;
import com.peltelin.driver.util.HookUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DNetWorkUtils implements BizStateListener {
    /**
     * Starts as true, so the network counts as online until the first check finishes; it is
     * written from the IO thread.
     */
    public boolean isNetworkOnline = true;
    /**
     * Zero means no check has finished yet, which turns off throttling.
     */
    public long lastCheckTime = 0;
    public BizState bizState = null;
    public String bizName = "";

    /**
     * Holder idiom: the instance is created when getInstance first touches this class.
     */
    public static class SingletonHolder {
        public static DNetWorkUtils instance = new DNetWorkUtils();

        private SingletonHolder() {
        }
    }

    public static DNetWorkUtils getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Static accessors used by the anonymous Runnable in refreshNetworkState.
     */
    public static BizState getBizState(DNetWorkUtils iNetWorkTool) {
        return iNetWorkTool.bizState;
    }

    public static String getBizName(DNetWorkUtils iNetWorkTool) {
        return iNetWorkTool.bizName;
    }

    /**
     * Tries the cheap capability check first and sends a network probe only when the active
     * network is not validated; the probe blocks, hence the worker-thread annotation.
     */
    @WorkerThread
    public boolean isNetworkAvailable(Context context) {
        if (isNetworkValidated(context)) {
            return true;
        }
        return probeNetwork();
    }

    /**
     * 判断网络是否可用
     */
    public boolean isNetworkValidated(Context context) {
        // With no ConnectivityManager the check fails and isNetworkAvailable falls back to the
        // probe.
        ConnectivityManager connectivityManager = (ConnectivityManager) HookUtil.getSystemService(context, Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        // 1. 获取当前激活网络
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return false; // 当前无活跃网络
        }
        // 2. 获取该网络的能力（Capabilities）
        NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(activeNetwork);
        // 3. 检查关键能力：是否能上网 + 是否已验证（非 captive portal）
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * 主动连接网络
     */
    @WorkerThread
    public boolean probeNetwork() {
        // Builds a new client on each call with a 10-second connect timeout; any 2xx status counts
        // as online, and any IOException counts as offline.
        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .build();
        Request request = new Request.Builder()
            .url("https://gnss-cdn.example/static/gnss_data/generate_204") // 不向服务端发 query 参数
            .build();
        try {
            Response response = client.newCall(request).execute();
            // Closes the body so the connection is released before the status is returned.
            response.body().close();
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }

    public void registerListener() {
        // Registration is gated by the same flag as unregisterListener, so both calls always
        // agree.
        if (!com.didi.flp.utils.ApolloProxy.getInstance().getNetworkConfig().enabled) {
            return;
        }
        BizManager.getInstance().registerListener(this);
    }

    public void unregisterListener() {
        if (!com.didi.flp.utils.ApolloProxy.getInstance().getNetworkConfig().enabled) {
            return;
        }
        BizManager.getInstance().unregisterListener(this);
    }

    public void refreshNetworkState(final Context context) {
        com.didi.flp.utils.ApolloProxy.NetworkConfig networkConfig = com.didi.flp.utils.ApolloProxy.getInstance().getNetworkConfig();
        if (!networkConfig.enabled || Config.isDisabled()) {
            return;
        }
        final long now = System.currentTimeMillis();
        // Throttles checks; for example, with lastCheckTime 100000, now 130000 and minIntervalMs
        // 60000, the 30000 ms gap is too short and the call returns.
        if (lastCheckTime != 0 && now - lastCheckTime < networkConfig.minIntervalMs) {
            return;
        }
        DefaultThreadDispatcherKt.getIoDispatcher().execute(new Runnable() {
            @Override
            public void run() {
                isNetworkOnline = isNetworkAvailable(DAppContextCache.instance.getContext());
                com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper.logger.debug("sIsNetworkOnline:" + isNetworkOnline);
                // The stored time is when the refresh was requested, not when it finished, and it
                // is set only after the task runs, so calls made before then are not throttled.
                lastCheckTime = now;
                if (!isNetworkOnline) {
                    // Only offline results are reported, with an empty string when no business
                    // state has been received yet.
                    OmegaUtils.reportNetworkState(false, DNetWorkUtils.getBizName(DNetWorkUtils.this),
                        DNetWorkUtils.getBizState(DNetWorkUtils.this) == null ? "" : DNetWorkUtils.getBizState(DNetWorkUtils.this).name(), context);
                }
            }
        });
    }

    @Override
    public void onBizStateChanged(BizState bizState, String extra, String bizName) {
        this.bizState = bizState;
        this.bizName = bizName;
    }
}
