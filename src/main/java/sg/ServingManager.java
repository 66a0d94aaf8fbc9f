/*
 * Exposes one process-wide ServingService that forwards each call to an implementation looked up
 * through SpiLoader when the instance is built. The lookup runs once, so an instance keeps
 * whatever it found for its whole life. When the lookup yields null, every boolean query answers
 * false, every getter returns null and every action does nothing, so callers can use getInstance()
 * without checking for an implementation but must handle null results.
 */
package sg;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.BroadOrderDataSource;
import com.didi.sdk.business.api.serving.CancelProcessor;

import tz.SpiLoader;

/**
 * 接驾管理器，将调用转发给加载到的实现，未加载到时返回默认值
 */
public final class ServingManager implements ServingService {
    
    /**
     * Its static field is created on the first getInstance() call, and JVM class initialisation
     * makes that creation happen once even under concurrent calls.
     */
    public static final class Holder {
        public static final ServingManager INSTANCE = new ServingManager();
    }
    
    /**
     * Final and set only in the constructor; it may be null, which is why each method checks it
     * before calling through.
     */
    public final ServingService delegate;
    
    /**
     * Public, so extra instances can be made; each one runs its own lookup instead of sharing the
     * Holder instance.
     */
    public ServingManager() {
        this.delegate = SpiLoader.getService(ServingService.class);
    }
    
    public static ServingManager getInstance() {
        return Holder.INSTANCE;
    }
    
    @Override
    public boolean hasActiveServing() {
        // Short-circuits: with no delegate the answer is false and no call is made.
        return delegate != null && delegate.hasActiveServing();
    }
    
    @Override
    public void startServing(Activity activity, String orderId) {
        if (delegate != null) {
            delegate.startServing(activity, orderId);
        }     
    }
    
    @Override
    public ServingSession getSession() {
        return delegate != null ? delegate.getSession() : null;
    }
    
    @Override
    public CancelProcessor getCancelProcessor() {
        return delegate != null ? delegate.getCancelProcessor() : null;
    }
    
    @Override
    public void clearServing() {
        if (delegate != null) {
            delegate.clearServing();
        }
    }
    
    @Override
    public ServingScene getScene() {
        return delegate != null ? delegate.getScene() : null;
    }
    
    @Override
    public ServingStateTracker getStateTracker() {
        return delegate != null ? delegate.getStateTracker() : null;
    }
    
    @Override
    public boolean isFinished() {
        return delegate != null && delegate.isFinished();
    }
    
    @Override
    public BroadOrderDataSource.Listener getOrderListener() {
        return delegate != null ? delegate.getOrderListener() : null;
    }
    
    @Override
    public void clearCache() {
        if (delegate != null) {
            delegate.clearCache();
        }
    }
    
    @Override
    public ServingRepository getServingRepository() {
        return delegate != null ? delegate.getServingRepository() : null;
    }
    
    @Override
    public boolean canStart(Activity activity) {
        return delegate != null && delegate.canStart(activity);
    }
    
    @Override
    public void cancelServing(String reason) {
        if (delegate != null) {
            delegate.cancelServing(reason);
        }
    }
    
    @Override
    public void showServing(FragmentActivity activity, String orderId) {
        if (delegate != null) {
            delegate.showServing(activity, orderId);
        }
    }
    
    @Override
    public boolean isPaused() {
        return delegate != null && delegate.isPaused();
    }
    
    @Override
    public boolean isReady() {
        return delegate != null && delegate.isReady();
    }
    
    @Override
    public ServingOrderInfo getRepository() {
        return delegate != null ? delegate.getRepository() : null;
    }
}
