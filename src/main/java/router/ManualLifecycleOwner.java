/*
 * LifecycleOwner whose state changes only when its user calls create or destroy. The constructor
 * already drives the registry to CREATED, so observers registered afterwards are brought to that
 * state, and destroy moves them to DESTROYED.
 */
package router;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * <p>
 * 封装LifecycleRegistry 方便手动维护LifecycleOwner的状态变化
 *
 */
public class ManualLifecycleOwner implements LifecycleOwner {

    /**
     * The field initializer runs before the constructor body, so the registry exists when the
     * constructor sends ON_CREATE.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public ManualLifecycleOwner() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void create() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public void destroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }
}
