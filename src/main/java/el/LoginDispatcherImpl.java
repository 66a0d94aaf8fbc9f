/*
 * Forwards each dispatch call to an implementation found once, through a service lookup at
 * construction, and silently skips the call when no implementation is registered.
 */
package el;

import android.content.Context;

public final class LoginDispatcherImpl implements LoginDispatcher {
    // Implementation found through the service lookup; null when none is registered.
    public final LoginDispatcher delegate = tz.SpiLoader.getService(LoginDispatcher.class);

    public LoginDispatcherImpl() {
    }

    public LoginDispatcherImpl(DefaultCtorTag tag) {
        this();
    }

    @Override
    public final void dispatch(Context context, int flag) {
        LoginDispatcher target = this.delegate;
        if (target != null) {
            target.dispatch(context, flag);
        }

    }

    public static final LoginDispatcherImpl getInstance() {
        return Holder.INSTANCE;
    }

    public static final class Holder {
        /**
         * Holder idiom: the JVM initializes Holder on the first getInstance call, which gives
         * lazy, thread-safe construction.
         */
        public static final LoginDispatcherImpl INSTANCE = new LoginDispatcherImpl(null);
    }
}
