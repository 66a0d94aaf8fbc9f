package l6;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

/**
 * Device feature checks.
 */
public class FeatureChecker {

    /**
     * True when the default display reports a cutout (API 29 and later).
     */
    public static boolean isCutoutSupported(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
        return display != null && display.getCutout() != null;
    }
}
