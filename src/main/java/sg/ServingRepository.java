/*
 * Declares the serving order requests and notifications: binding an order, four serving request
 * variants, and reporting status, dismissal, finish and removal.
 */
package sg;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import order.Order;

/**
 * 接驾订单仓库
 */
public interface ServingRepository {
    
    /** 强制进入接驾标识 */
    String FORCE_GO_SERVING = "force_go_serving";
    
    /** 请求接驾回调 */
    interface ServingCallback {
        /**
         * Both callbacks are optional, since every request variant accepts a null callback.
         */
        void onReady(Order order);
        void onDone();
    }
    
    void bindOrder(Order order);
    /**
     * Simplest request, with no message and no extras; the other three add a nullable message, a
     * nullable Bundle, or both.
     */
    void requestServing(@NonNull String tag, boolean force, @Nullable ServingCallback callback);
    void requestServingWithExtras(@NonNull String tag, boolean force, @Nullable Bundle extras, @Nullable ServingCallback callback);
    void requestServingWithCallback(@NonNull String tag, @Nullable String message, boolean force, @Nullable ServingCallback callback);
    void requestServingWithBundle(@NonNull String tag, @Nullable String message, boolean force, @Nullable Bundle extras, @Nullable ServingCallback callback);
    void notifyOrderReady(Order order, @Nullable Bundle extras);
    void notifyStatus(@NonNull String status, @Nullable String message);
    void dismissOrder(@NonNull String orderId);
    void finishServing(String reason);
    void removeOrder(String orderId);
}
