/*
 * Configures an Activity's status bar through window flags and decor-view system UI flags.
 * setDefaultStatusBar and setStatusBar lead to setTranslucentStatusBar, which makes the bar
 * transparent and draws the layout under it. setWhiteStatusBar paints the bar white. Both paths
 * end in setStatusBarFlags, which sets or clears the light-status-bar flag. The status bar height
 * is cached in a shared static field after the first successful lookup.
 */
package com.sdk.address.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    /**
     * Cached height in pixels; 0 means it has not been found yet.
     */
    public static int statusBarHeight;

    public static void setDefaultStatusBar(Activity activity) {
        setStatusBar(activity, false);
    }

    public static void setWhiteStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // Opaque white in ARGB. Passing false to setStatusBarFlags sets
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which requests dark icons on this white bar.
        window.setStatusBarColor(0xFFFFFFFF);
        setStatusBarFlags(window.getDecorView(), false, false);
    }

    public static void setStatusBar(Activity activity, boolean lightStatusBar) {
        if (activity == null) {
            return;
        }
        setTranslucentStatusBar(activity, lightStatusBar);
    }

    /**
     * When the system dimen is missing, the cache stays 0 and every later call repeats the lookup
     * and returns 0.
     */
    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatusBar(Activity activity, boolean lightStatusBar) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // Clearing translucency and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw
        // the bar itself, which setStatusBarColor needs to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // This replaces all current system UI flags. setStatusBarFlags runs afterwards and reads
        // them back, so the light-icon choice survives the reset.
        decorView.setSystemUiVisibility(option);
        window.setStatusBarColor(Color.TRANSPARENT);
        setStatusBarFlags(window.getDecorView(), lightStatusBar, true);
    }

    /**
     * lightStatusBar true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and false sets it.
     * isForceRefresh also ORs in the layout-fullscreen flag so content stays drawn under the bar.
     */
    public static void setStatusBarFlags(View decorView, boolean lightStatusBar, boolean isForceRefresh) {
        if (decorView == null) {
            return;
        }
        int visibility = decorView.getSystemUiVisibility();

        if (isForceRefresh) {
            visibility = visibility | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (lightStatusBar) {
            visibility = visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility = visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(visibility);
    }
}
