/*
 * Contract that ServingManager forwards to: starting, showing, cancelling and clearing serving,
 * state queries, and getters for the session, cancel processor, scene, state tracker, order
 * listener, repository and order info.
 */
package sg;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.BroadOrderDataSource;
import com.didi.sdk.business.api.serving.CancelProcessor;

import uz.ServiceInterface;

/**
 * 接驾业务服务
 */
@ServiceInterface
public interface ServingService {

    /**
     * Fields of an interface are implicitly public static final, so the explicit final adds
     * nothing and these constants are reachable as ServingService.ServingConstants members.
     */
    interface ServingConstants {
        final int TIMEOUT_SECONDS = 60;
        /**
         * 行程
         */
        final String TRAVEL = "travel";
        /**
         * 提现
         */
        final String WITHDRAW = "withdraw";
    }

    /**
     * 进入接驾
     */
    void startServing(Activity activity, String orderId);

    /**
     * 是否有进行中的接驾
     */
    boolean hasActiveServing();

    /**
     * 获取接驾会话
     */
    @NonNull
    ServingSession getSession();

    /**
     * 获取接驾取消处理器
     */
    @NonNull
    CancelProcessor getCancelProcessor();

    /**
     * 取消接驾
     *
     * @param reason 取消原因
     */
    void cancelServing(String reason);

    /**
     * 展示接驾界面
     */
    void showServing(FragmentActivity activity, String orderId);

    /**
     * 清除接驾
     */
    void clearServing();

    /**
     * 获取接驾场景
     */
    @NonNull
    ServingScene getScene();

    /**
     * 获取接驾状态追踪器
     */
    @NonNull
    ServingStateTracker getStateTracker();

    /**
     * 是否结束接驾
     */
    boolean isFinished();

    /**
     * 获取订单监听器
     */
    @NonNull
    BroadOrderDataSource.Listener getOrderListener();

    /**
     * 获取接驾仓库
     */
    @NonNull
    ServingRepository getServingRepository();

    /**
     * 清除缓存
     */
    void clearCache();

    /**
     * 是否可以开始接驾
     */
    boolean canStart(Activity activity);

    /**
     * 是否已暂停
     */
    boolean isPaused();

    /**
     * 是否处于就绪状态
     */
    boolean isReady();

    /**
     * 获取接驾订单信息
     */
    @NonNull
    ServingOrderInfo getRepository();
}
