/*
 * Tracks serving state and reports start, stop and named state changes to one optional listener,
 * with a tracking query and a reset.
 */
package sg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 接驾状态追踪器
 */
public interface ServingStateTracker {
    
    /**
     * 状态变化监听器
     */
    interface Listener {
        void onStart();  
        void onStop();         
        void onStateChanged(@NonNull String state);
    }
    
    /**
     * 设置状态监听器
     */
    void setListener(@Nullable Listener listener);

    /** 是否正在追踪 */
    boolean isTracking();
    
    /**
     * 重置追踪状态
     */
    void reset();
}
