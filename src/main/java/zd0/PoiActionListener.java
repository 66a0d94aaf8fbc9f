package zd0;

import android.content.Context;

import com.sdk.poibase.model.RpcPoi;

/**
 * Called for a POI action. The meaning of actionType is up to the caller.
 */
public interface PoiActionListener {

    /**
     * Action事件的回调
     * @param context 上下文
     * @param data 携带数据
     * @param actionType 事件类型
     */
    void onAction(Context context, RpcPoi data, int actionType);
}
