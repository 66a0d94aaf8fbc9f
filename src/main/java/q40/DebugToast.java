/*
 * Shows short toasts only in debuggable builds. initDebuggable must run first to set the flag from
 * the app's FLAG_DEBUGGABLE bit. After that, showToastIfDebug displays messages on the
 * SecurityTracker singleton's context.
 */
package q40;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import com.didichuxing.tracklib.SecurityTracker;

public class DebugToast {

    public static boolean isDebuggable = false;

    public static void initDebuggable(Context context) {
        try {
            // Any failure, including a null context, leaves the flag at its previous value, false
            // by default.
            isDebuggable = (context.getApplicationInfo() != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (Throwable ignored) {
        }
    }

    public static void showToastIfDebug(boolean isAlive, String message) {
        // Toasts only when isAlive is false, and only if the singleton is a SecurityTracker that
        // holds a context.
        if (isDebuggable && !isAlive && SecurityTracker.getInstance() instanceof SecurityTracker) {
            if (((SecurityTracker) SecurityTracker.getInstance()).getContext() != null) {
                Toast.makeText(((SecurityTracker) SecurityTracker.getInstance()).getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Has an empty body; both arguments are ignored.
     */
    public static void checkSilently(boolean isAlive, String message) {
    }

}
