/*
 * Drives periodic reporting of the location stream. A TimeCounter countdown ticks every
 * uploadIntervalMs, and each tick builds a CollectInfo snapshot (current order, GPS source,
 * business status, duty state, business id) and passes it to UploadServiceController. When the
 * single instance is created, it registers a location listener and the FilterListener services.
 * Status changes, startUpload, instantUpload and the location listener restart or reapply the
 * timer. recordUploadTime stamps lastUploadTime, which the listener checks against a two-minute
 * timeout.
 */
package com.didi.sdk.business.core.locationreport;

import android.os.Bundle;

import com.didi.sdk.business.api.BusinessConfig;
import com.didi.sdk.business.api.LocationCallbacks;
import com.didi.sdk.business.api.LocationProvider;
import com.didi.sdk.business.core.broadorder.api.FilterListener;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.locationreport.upload.UploadServiceController;
import com.didi.sdk.foundation.protobuf.GPSSource;
import com.didi.sdk.tools.utils.CountDownTimerBase;

import orderstate.OrderStatus;
import registry.ServiceRegistry;
import serving.ServingManager;

/**
 * 坐标流上报管理
 */
public final class CollectLocationInfoManager {

    /**
     * Holder idiom: INSTANCE is created when the holder class is first loaded, which the JVM does
     * once and thread-safely. The constructor's listener registration therefore runs once.
     */
    public static final class SingletonHolder {

        public static final CollectLocationInfoManager INSTANCE = new CollectLocationInfoManager();

        private SingletonHolder() {
        }

        public static CollectLocationInfoManager getInstance() {
            return INSTANCE;
        }

    }

    public static final CollectLocationInfoManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public static final String TAG = "CollectLocationInfoManager -> ";

    /**
     * 当前业务状态
     */
    public static final int STATUS_ON_DUTY = 9999;
    public static final int STATUS_OFF_DUTY = 10000;
    public static final int STATUS_SERVING = 1;

    /**
     * Last non-zero state passed to onStatusChanged, or -1 until then. It is static, so it is
     * shared across the process.
     */
    public static int lastStatus = -1;

    /**
     * 上报间隔
     */
    public static final int DEFAULT_INTERVAL_MS = 3000;
    /**
     * Tick period of the countdown. Every path in this class sets it to 3000 ms, and
     * recordUploadTime restores 3000 when it is 0.
     */
    public int uploadIntervalMs = DEFAULT_INTERVAL_MS;

    /**
     * Interval last applied by applyUploadInterval. It starts at 0, so the first call with 3000
     * always starts a timer.
     */
    public long lastInterval = 0;

    /**
     * 收到定位回调时，距离上次记录时间超过该值则重启定时上报
     */
    public static final int UPLOAD_TIMEOUT_MS = 120 * 1000;
    /**
     * 记录上次上报时间
     */
    public long lastUploadTime;

    public void instantUpload() {
        LocationReportBusinessServiceProviderImpl.logInfo(TAG, "触发坐标流立即上报~instantUpload，并重置上报间隔为：" + uploadIntervalMs + "毫秒");
        // This does not upload directly; it replaces the running countdown, and uploads happen on
        // the new timer's ticks.
        restartTimer(uploadIntervalMs);
    }

    public void sendNotifyUpload() {
        LocationReportBusinessServiceProviderImpl.logInfo(TAG, "触发坐标流上报~doSendNotifyUpload");

        Bundle dataBundle = new Bundle();
        // The snapshot is built at send time, so it reflects the order and states at that moment.
        dataBundle.putSerializable("param_collect_info", buildCollectInfo());
        UploadServiceController.upload("HH_ACTION_UPLOAD_COLLECT_INFO", dataBundle);
    }

    public void recordUploadTime() {
        if (uploadIntervalMs == 0) {
            uploadIntervalMs = DEFAULT_INTERVAL_MS;
        }
        lastUploadTime = System.currentTimeMillis();
    }

    /// 获取当前状态
    public final int getState() {

        // 当前服务订单状态
        OrderStatus orderStatus = ServingManager.getInstance().getRepository().getCurrentStatus();
        boolean isOnline = OnlineStateBusinessService.getInstance().isOnline();

        // No order and online gives 9999; no order and offline gives 10000; an order while offline
        // gives 10000; an order while online gives 1.
        if (orderStatus == null) {
            return isOnline ? STATUS_ON_DUTY : STATUS_OFF_DUTY;
        } else {
            if (!isOnline) {
                return STATUS_OFF_DUTY;
            } else {
                return STATUS_SERVING;
            }
        }
    }

    public final LocationCallbacks.LocationListener locationListener = new LocationCallbacks.SimpleLocationListener() {
        @Override
        public void onLocationChanged(LocationCallbacks.LocationInfo info) {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: with lastUploadTime at 100000 and now at 250000, the gap of 150000 exceeds
            // 120000, so the timer restarts; a gap of 60000 leaves it running. Only
            // recordUploadTime updates lastUploadTime.
            if (currentTimeMillis - lastUploadTime > UPLOAD_TIMEOUT_MS) {
                restartTimer(uploadIntervalMs);
            }
        }
    };

    private CollectLocationInfoManager() {
        // The listener is registered once per singleton, and this class never removes it.
        LocationProvider.getInstance().addListener(locationListener);
        loadFilterListeners(); // 加载过滤 listener
    }

    public TimeCounter timeCounter;

    public void startUpload() {
        uploadIntervalMs = DEFAULT_INTERVAL_MS;
        LocationReportBusinessServiceProviderImpl.logInfo(TAG, "开始上报坐标流~startUpload，上报间隔：" + uploadIntervalMs + "毫秒");
        startTimer(uploadIntervalMs);
    }

    public final void startTimer(long interval) {
        // 停止旧定时器
        if (timeCounter != null) {
            // Cancelling the old counter first stops two timers from both ticking and sending
            // duplicate uploads.
            timeCounter.cancel();
        }
        // 启动新定时器
        timeCounter = new TimeCounter(Long.MAX_VALUE, interval);
        timeCounter.start();
    }

    /**
     * 业务访问：重启定时器
     */
    public final void restartTimer(long interval) {
        startTimer(interval);
    }

    public final void applyUploadInterval(int state, long interval) {
        // 上报间隔未变且定时器仍在运行时，不需要重启定时器
        if (lastInterval != interval || (timeCounter == null || !timeCounter.isRunning())) {
            startTimer(interval);
            lastInterval = interval;
        }
    }

    public void onStatusChanged(int state) {
        // State 0 is not stored in lastStatus, but it still reaches applyUploadInterval.
        if (state != 0) {
            lastStatus = state;
        }
        // 出车
        if (state == STATUS_ON_DUTY) {
            uploadIntervalMs = DEFAULT_INTERVAL_MS;
            LocationReportBusinessServiceProviderImpl.logInfo(TAG, "根据业务状态（" + state + ": 出车状态）更新坐标流上报间隔：" + uploadIntervalMs + "毫秒");
        }

        // 收车且未服务
        else if (state == STATUS_OFF_DUTY) {
            OrderStatus orderStatus = ServingManager.getInstance().getRepository().getCurrentStatus();
            // If the driver is off duty but an order is still present, uploadIntervalMs is left as
            // it is before it is applied.
            if (orderStatus == null) {
                uploadIntervalMs = DEFAULT_INTERVAL_MS;
                LocationReportBusinessServiceProviderImpl.logInfo(TAG, "根据业务状态（" + state + ": 收车状态且未服务）更新坐标流上报间隔：" + uploadIntervalMs + "毫秒");
            }
        }

        // 服务
        else if (state == STATUS_SERVING) {
            uploadIntervalMs = DEFAULT_INTERVAL_MS;
            LocationReportBusinessServiceProviderImpl.logInfo(TAG, "根据业务状态（" + state + ": 服务中）更新坐标流上报间隔：" + uploadIntervalMs + "毫秒");
        }
        // Runs for every state, unknown ones included, so each status change makes sure a timer is
        // running at the current interval.
        applyUploadInterval(state, uploadIntervalMs);
    }

    public final int getGpsSource() {
        LocationCallbacks.LocationInfo info = LocationProvider.getInstance().getLocation();
        // When no location is available, the network source is reported.
        return (info != null && info.isGps()) ? GPSSource.GPSSourceFromGPSModel.getValue() : GPSSource.GPSSourceFromNetwork.getValue();
    }

    public FilterOrderI currentOrder;

    public void updateCurrentOrder(FilterOrderI filterOrder) {
        LocationReportBusinessServiceProviderImpl.logInfo(TAG, "更新坐标流中订单信息：" + filterOrder);
        currentOrder = filterOrder;
    }


    ///---------------- filter  status start --------------

    public final FilterOrderManager filterOrderManager = new FilterOrderManager();

    public FilterOrderManager getFilterOrderManager() {
        return filterOrderManager;
    }

    public final void loadFilterListeners() {
        for (FilterListener listener : ServiceRegistry.load(FilterListener.class)) {
            filterOrderManager.addListener(listener);
        }
    }

    public final int getBizStatus() {
        // Offline gives 1. Online with no order gives 2. Online with a finished or cancelled order
        // gives 3, otherwise a passed order gives 4, otherwise an expired order gives 5, and
        // otherwise it stays 2. Finished or cancelled is checked before passed.
        int bizStatus = 0;
        if (!OnlineStateBusinessService.getInstance().isOnline()) {
            bizStatus = 1;
        } else {
            bizStatus = 2;
            if (currentOrder != null) {
                if (currentOrder.isFinished() || currentOrder.isCancelled()) {
                    bizStatus = 3;
                } else if (currentOrder.isPassed()) {
                    bizStatus = 4;
                } else if (currentOrder.isExpired()) {
                    // 订单已过期
                    bizStatus = 5;
                }
            }
        }
        return bizStatus;
    }

    ///------------  filter status end ------------------

    public class TimeCounter extends CountDownTimerBase {

        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick sends one upload with a fresh snapshot; the remaining time is not used.
            sendNotifyUpload();
        }
    }

    public final CollectInfo buildCollectInfo() {
        CollectInfo collectInfo = new CollectInfo();
        collectInfo.mOrder = currentOrder;
        collectInfo.gpsSource = getGpsSource();
        collectInfo.bizStatus = getBizStatus();
        collectInfo.state = getState();
        collectInfo.carLevel = BusinessConfig.getInstance().getBusinessId();
        return collectInfo;
    }

    public void resetFinishServingStatus() {
        // The state is chosen from duty status alone, without getState's order check.
        boolean onDuty = OnlineStateBusinessService.getInstance().isOnline();
        if (onDuty) {
            LocationReportBusinessServiceProviderImpl.logInfo(TAG, "根据出收车状态（已出车）重置坐标流上报间隔~resetFinishServingStatus");
            onStatusChanged(STATUS_ON_DUTY);
        } else {
            LocationReportBusinessServiceProviderImpl.logInfo(TAG, "根据出收车状态（已收车）重置坐标流上报间隔~resetFinishServingStatus");
            onStatusChanged(STATUS_OFF_DUTY);
        }
    }
}
