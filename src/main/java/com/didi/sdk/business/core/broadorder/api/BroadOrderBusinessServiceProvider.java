/*
 * Defines the contract a broadcast-order business implementation fulfils. It covers display
 * eligibility, configuration, order state and lookups, and access to the cache and data source. It
 * also covers recovering an order from an intent, with progress reported through RecoveryCallback.
 */
package com.didi.sdk.business.core.broadorder.api;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.BroadOrderDataSource;
import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.IBroadOrderCache;
import com.didi.sdk.foundation.net.NetRequestCallback;

import java.math.BigInteger;

import uz.ServiceInterface;

/**
 * Implementations are found through tz.SpiLoader by BroadOrderBusinessService, which
 * null-checks the result before delegating.
 */
@ServiceInterface
public interface BroadOrderBusinessServiceProvider {
    /**
     * 判断是否工作在给定页面
     *
     * @param activity
     */
    boolean canShowOn(Activity activity);

    /**
     * 查询抢单状态
     */
    Object queryStriveStatus(@NonNull BroadOrderI broadOrderI, @NonNull NetRequestCallback<String> netRequestCallback);

    /**
     * 修改配置
     */
    void setConfig(@NonNull BroadOrderBusinessConfig broadOrderBusinessConfig);

    /**
     * 获取广播配置相关信息
     */
    @NonNull
    BroadOrderBusinessConfig getConfig();

    /**
     * 获取数据源接口
     */
    @NonNull
    BroadOrderDataSource.Provider getDataSource();

    /**
     * 广播服务是否正在接单
     */
    boolean isRunning();

    /**
     * 获取当前订单
     */
    BroadOrderI getCurrentOrder();

    /**
     * 尝试恢复订单
     */
    boolean tryRecover(FragmentActivity activity, @Nullable Intent extra);

    /**
     * 检查订单状态
     */
    int checkOrderStatus(BroadOrder order);

    /**
     * 是否支持广播接单业务
     */
    boolean isSupported();

    /**
     * 获取广播订单缓存
     */
    IBroadOrderCache getCache();

    /**
     * 给外部传递status状态
     */
    void setStatus(int status);

    /*
     *没有数据给空
     */
    BigInteger getOrderNumber(BroadOrderI voiceBroadOrder, int orderType);

    /**
     * The facade forwards registration only when a provider was found, so with none the callback
     * is dropped silently.
     */
    void registerRecoveryCallback(RecoveryCallback recoveryCallback);


    /**
     * Listener for recovery progress. Its three methods take no arguments, so they report only
     * that a stage was reached, not which order it concerns.
     */
    interface RecoveryCallback {
        void onRecoveryStart();

        void onRecoveryEnd();

        void onRecoveryFail();
    }
}
