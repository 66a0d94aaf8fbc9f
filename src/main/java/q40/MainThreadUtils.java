/*
 * Posts runnables to the main thread's message queue through one shared Handler, ignoring null
 * runnables.
 */
package q40;

import android.os.Handler;
import android.os.Looper;

public class MainThreadUtils {

    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        if (runnable != null) {
            HANDLER.post(runnable);
        }
    }

    /**
     * The delay is measured in milliseconds from now on the uptime clock; the runnable still runs
     * on the main thread.
     */
    public static void postDelayed(final Runnable runnable, long delayMillis) {
        if (runnable != null) {
            HANDLER.postDelayed(runnable, delayMillis);
        }
    }

}
