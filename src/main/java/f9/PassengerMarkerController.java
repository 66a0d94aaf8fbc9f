/*
 * Defines the lifecycle of a component that manages passenger markers (start, pause, stop,
 * refresh, destroy), with a provider it pulls passenger lists from and a callback it reports lists
 * to.
 */
package f9;

import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.List;

public interface PassengerMarkerController {

    /**
     * 开始
     */
    void start();

    /**
     * 暂停
     */
    void pause();

    /**
     * 停止
     */
    void stop();

    /**
     * 刷新
     */
    void refresh();

    /**
     * 销毁
     */
    void destroy();

    /**
     * 乘客信息列表
     */
    List<PassengerInfo> getPassengers();

    /**
     * 设置乘客信息提供者
     */
    void setInfoProvider(PassengerInfoProvider infoProvider);

    /**
     * 设置乘客信息回调
     */
    void setCallback(PassengerInfoCallback callback);

    /**
     * 设置最大乘客数
     */
    void setMaxPassengers(int maxPassengers);

    /**
     * Supplies the passenger list on demand and is set through setInfoProvider.
     */
    interface PassengerInfoProvider {
        List<PassengerInfo> getPassengerInfoList();
    }

    interface PassengerInfoCallback {
        // 乘客列表回调
        void onPassengerInfoList(List<PassengerInfo> infoList);
    }


}
