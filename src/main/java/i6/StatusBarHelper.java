/*
 * Adjusts an activity's status bar: its color, whether content is laid out beneath it, and whether
 * its icons are dark. The public entry points lead into makeStatusBarTransparent and
 * setSystemUiFlags, which change the window flags and the decor view's system UI visibility.
 * setStatusBar first makes the bar transparent and then sets the requested color. The status bar
 * height is read from a framework dimension and cached in a static field.
 */
package i6;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Helps with adjusting the colors of the status bar when app draws below the status bar.
 */
public final class StatusBarHelper {

    // 状态栏高度
    public static int statusBarHeight;

    public static boolean isEnabled() {
        return true;
    }

    /**
     * 设置白色状态栏，状态栏使用深色字体。
     *
     * @param activity 当前页面 Activity
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity != null && isEnabled()) {
            Window window = activity.getWindow();
            if (window == null) return;

            window.setStatusBarColor(Color.WHITE);
            // Passing false for isLight sets the light-status-bar flag, which gives dark icons on
            // the white bar; false for the immersive argument leaves the layout flags as they are.
            setSystemUiFlags(window.getDecorView(), false, false);
        }
    }

    /**
     * 重置状态栏为原来的沉浸式状态栏。
     *
     * @param activity 需要重置状态栏的 Activity
     */
    public static void resetStatusBar(Activity activity) {
        // Same as applyTransparentStatusBar with isDarkFont false, which clears
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
        applyTransparentStatusBar(activity, false);
    }


    /**
     * 根据Activity，设置沉浸式状态栏。
     *
     * @param activity 当前的Activity。
     */
    public static void applyTransparentStatusBar(Activity activity, boolean isDarkFont) {
        if (activity != null && StatusBarHelper.isEnabled()) {
            makeStatusBarTransparent(activity, isDarkFont);
        }
    }

    /**
     * 透明系统状态栏。
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void makeStatusBarTransparent(Activity activity, boolean isDarkFont) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        if (window == null) return;

        // 清除半透明状态栏标志，由窗口自己绘制系统栏背景
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // With the translucent flag cleared, this lets the window draw the bar background itself;
        // the visibility call below then replaces all existing flags with just IMMERSIVE_STICKY
        // and LAYOUT_FULLSCREEN, dropping earlier ones such as hide-navigation.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // 内容延伸至状态栏之下
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Setting the bar transparent lets the content laid out beneath it show through.
        window.setStatusBarColor(Color.TRANSPARENT);
        // isDarkFont true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (dark text), false clears it.
        setSystemUiFlags(window.getDecorView(), !isDarkFont, true);
    }

    /**
     * 设置状态栏颜色，内容延伸至状态栏之下。
     *
     * @param isDarkFont 为 true 时状态栏使用深色字体
     */
    public static void setStatusBar(Activity activity, boolean isDarkFont, int color) {
        applyTransparentStatusBar(activity, isDarkFont);
        // Runs after the transparent setup so this color replaces the TRANSPARENT value set there.
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static int getStatusBarHeight(Context cxt) {
        if (cxt == null) return 0;

        // 华为设备不使用缓存的值，每次重新读取
        if (statusBarHeight > 0 && !RomUtils.getManufacturer().equals(RomUtils.MANUFACTURER_HUAWEI)) {
            return statusBarHeight;
        }


        // getIdentifier returns 0 when the dimension is missing; the previously cached value, or
        // 0, is then returned.
        int resourceId = cxt.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = cxt.getResources().getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }


    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置系统UI显示。
     *
     * @param view    系统UI显示的View。
     * @param isLight 为 true 时清除 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR，否则添加该标志。
     * @param isImmersiveStateBar 设置沉浸式状态栏，即内容延伸至状态栏之下
     */
    public static void setSystemUiFlags(View view, boolean isLight, boolean isImmersiveStateBar) {
        if (view == null) return;

        // Starts from the current flags so other bits are kept; only LIGHT_STATUS_BAR can be
        // cleared here, while LAYOUT_FULLSCREEN is only ever added.
        int flags = view.getSystemUiVisibility();

        if (isImmersiveStateBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }

        if (!isLight) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        view.setSystemUiVisibility(flags);
    }
}
