package i6;

import android.view.WindowManager;

/**
 * Sets the display cutout mode of window layout params.
 */
public final class LayoutParamsHelper {

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        // This field exists only from API 28. The callers in this package check the version before
        // calling.
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
