/*
 * Provides one shared executor that runs submitted tasks one at a time, in submission order, on a
 * single worker thread fed by an unbounded queue.
 */
package q40;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor {

    public static final int KEEP_ALIVE_SECONDS = 30;

    public static final Executor EXECUTOR;

    static {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Lets the only thread end after 30 idle seconds, so no thread lingers without work; the
        // next task starts a new one.
        executor.allowCoreThreadTimeOut(true);
        EXECUTOR = executor;
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }

}
