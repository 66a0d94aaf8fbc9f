/*
 * Shares one processor-sized thread pool created at class load, and execute hands tasks to it. The
 * static block must stay above EXECUTOR, or the sizes would still be zero when it is built.
 */
package hawaii;

import androidx.annotation.NonNull;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class HwThreadPool {

    public static final int CPU_COUNT;
    public static final int KEEP_ALIVE_SECONDS = 30;
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;

    static {
        CPU_COUNT = Runtime.getRuntime().availableProcessors();
        // Keeps core threads between 2 and 4: 8 CPUs give min(7,4)=4, while 1 CPU gives max(2,0)=2
        // with MAX_POOL_SIZE 3.
        CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT -1, 4));
        MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    }

    /**
     * Extra tasks queue (capacity 10) before threads grow to MAX_POOL_SIZE; beyond that the
     * default policy throws RejectedExecutionException.
     */
    @NonNull
    public static ThreadPoolExecutor EXECUTOR
            = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS,
                                     TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(10),
                                     new ThreadFactory() {
                                         private final AtomicInteger threadNumber = new AtomicInteger();

                                         @Override
                                         public Thread newThread(@NonNull Runnable r) {
                                             return new Thread(r, "HWThreadPool-" + threadNumber.getAndIncrement());
                                         }
                                     });

    public static void execute(@NonNull Runnable command) {
        EXECUTOR.execute(command);
    }
}
