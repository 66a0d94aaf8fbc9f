/*
 * Process-wide singleton that holds one ExtendedNotificationBuilder and passes it with a
 * NotificationCustomizer to NotificationPoster, either on the caller's thread or on one lazily
 * created worker thread. Both paths read whatever builder is set at posting time.
 */
package p70;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import f70.NotificationPoster;

public class NotificationDispatcher {
    public Executor executor;
    public p70.NotificationBuilders.ExtendedNotificationBuilder builder;

    /**
     * Holder's INSTANCE is created when Holder is first initialised, which the JVM does once even
     * under concurrent calls.
     */
    public static NotificationDispatcher getInstance() {
        return Holder.getInstance();
    }

    /**
     * Static accessor the worker Runnable uses to read the enclosing dispatcher's builder.
     */
    public static p70.NotificationBuilders.ExtendedNotificationBuilder getBuilder(NotificationDispatcher dispatcher) {
        return dispatcher.builder;
    }

    public NotificationDispatcher setBuilder(p70.NotificationBuilders.ExtendedNotificationBuilder builder) {
        this.builder = builder;
        return this;
    }

    public void dispatch(final NotificationCustomizer customizer) {
        NotificationPoster.getInstance().post(builder, customizer);
    }

    /**
     * synchronized so concurrent first calls create a single executor.
     */
    public synchronized void dispatchAsync(final NotificationCustomizer customizer) {

        if (executor == null) {
            // single worker; tasks beyond the 16 queued ones are dropped
            executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(16), new ThreadPoolExecutor.DiscardPolicy());
        }
        // The builder is read when the task runs, not when it is queued: after setBuilder(a),
        // dispatchAsync(c), setBuilder(b), the worker may post b.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                NotificationPoster.getInstance().post(NotificationDispatcher.getBuilder(NotificationDispatcher.this), customizer);
            }
        });
    }

    public static class Holder {
        public static final NotificationDispatcher INSTANCE = new NotificationDispatcher();

        public static NotificationDispatcher getInstance() {
            return INSTANCE;
        }
    }
}
