/*
 * Switches an activity window into or out of a full-screen layout that extends into the screen
 * cutout, and finds out whether a cutout exists and where it is. Entering sets FLAG_FULLSCREEN,
 * then on API 28 and later the short-edges cutout mode, then immersive system UI flags; exiting
 * clears the flag, resets visibility and restores the default cutout mode. Cutout presence is
 * decided by switching on the lower-cased manufacturer from RomUtils and calling the matching
 * CutoutHelper check. The cutout rectangle comes from window insets and, like the screen size, is
 * cached in static fields.
 */
package i6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.peltelin.driver.util.HookUtil;

import java.util.Iterator;
import java.util.List;

import aa.BooleanCallback;
import k6.CutoutCallback;

public class FullScreenHelper {

    public static final String DISPLAY_CUTOUT_TAG = "lcyDisplayCutout";

    public static void log(String msg) {
    }

    /**
     * Display size in pixels, filled together by getScreenWidth; 0 means it has not been read yet.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Cached top cutout rectangle; null means unknown or none, so fetchCutoutRect keeps
     * registering a listener until a non-null rect has been stored.
     */
    public static Rect cutoutRect;

    /**
     * 沉浸式适配
     * @param mActivity 当前页面
     * @param isLight   true 时同时隐藏导航栏
     */
    public static void openFullScreen(Activity mActivity, boolean isLight) {
        if (mActivity == null) {
            return;
        }

        Window window = mActivity.getWindow();

        openFullScreenWindow(window, isLight);
    }

    public static void exitFullScreen(Activity mActivity) {
        if (mActivity == null) {
            return;
        }

        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }

        exitFullScreenWindow(window);
    }

    public static void fetchCutoutRect(final Activity activity, final CutoutCallback callback) {
        // Answers from the cache at once; callback must not be null on this path or on the
        // listener path.
        if (cutoutRect != null) {
            callback.onResult(cutoutRect);
            return;
        }
        // The listener is attached to the root view and fires on a later insets dispatch, not
        // during this call; below API 28 no listener is set and the callback is never called.
        View root = activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            root.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    Rect tempCutoutRect = null;
                    DisplayCutout displayCutout = insets.getDisplayCutout();
                    if (displayCutout != null) {
                        List<Rect> rects = displayCutout.getBoundingRects();
                        if (rects != null && rects.size() > 0) {

                            // 取第一个位于屏幕顶部的刘海区域
                            for (Rect rect : rects) {
                                logMessage(rect.toString());
                                // Takes the first bounding rect that touches the top edge; for
                                // example, rects (0,0,200,80) and (0,2200,200,2280) give the first
                                // one, and if no rect has top 0 then null is stored and passed on.
                                if (rect.top == 0) {
                                    tempCutoutRect = rect;
                                    break;
                                }
                            }

                        }

                    }
                    // Stored before the callback runs, so a later fetchCutoutRect call can answer
                    // from the cache whenever this result is non-null.
                    setCutoutRect(tempCutoutRect);
                    callback.onResult(tempCutoutRect);
                    // Hands the insets to the view's default handling so they are still applied as
                    // usual.
                    return v.onApplyWindowInsets(insets);
                }
            });
        }
    }

    public static void openFullScreenWindow(Window window, boolean isDarkFont) {

        int version = Build.VERSION.SDK_INT;
        log("openFullScreenModel Build.VERSION.SDK_INT = " + version);

        if (window == null || window.getDecorView() == null) {
            return;
        }

        //去除顶部
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //允许内容延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The mode is written into the attributes and then passed back through setAttributes,
            // which applies the change to the window.
            LayoutParamsHelper.setLayoutInDisplayCutoutMode(lp,
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            window.setAttributes(lp);
        }

        // The system UI flags are applied last, after the window flag and the cutout mode.
        applyImmersiveFlags(window.getDecorView(), isDarkFont);

    }

    /**
     * 通过各种方式 检查是否有刘海屏
     *
     * @param activity
     * @return
     */
    public static boolean hasCutout(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Passes true, so on vendors that support it this check also turns on the vendor cutout
        // flag for the window.
        return checkCutoutByVendor(activity, activity.getWindow(), true);
    }

    public static void applyImmersiveFlags(View decorView, boolean isDarkFont) {
        if (decorView == null) {
            return;
        }
        // ORs the new flags into the current visibility so bits set elsewhere are kept; the
        // navigation-hiding bits are added only when isDarkFont is true. For example, false gives
        // LAYOUT_STABLE | LAYOUT_FULLSCREEN | FULLSCREEN | IMMERSIVE_STICKY plus the existing
        // bits.
        decorView.setSystemUiVisibility(
                (isDarkFont ? View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION : 0)
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | (isDarkFont ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0)
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | decorView.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

    }

    public static Rect setCutoutRect(Rect rect) {
        cutoutRect = rect;
        return cutoutRect;
    }

    public static void logMessage(String msg) {
        log(msg);
    }

    /**
     * @param window
     */
    public static void exitFullScreenWindow(Window window) {
        int version = Build.VERSION.SDK_INT;
        log("exitFullScreenModel Build.VERSION.SDK_INT = " + version);

        if (window == null) {
            return;
        }

        //取消全屏设置
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Replaces every system UI flag at once, including those set by applyImmersiveFlags or
        // StatusBarHelper.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        //恢复默认的刘海区域布局方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            LayoutParamsHelper.setLayoutInDisplayCutoutMode(lp,
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT);
            window.setAttributes(lp);
        }
    }

    public static int getScreenWidth(Context context) {
        // Once the width is cached the context is not used, so even a null context gets the cached
        // value.
        if (screenWidth > 0) {
            return screenWidth;
        }

        if (context == null) {
            return 0;
        }

        // Height is cached together with width here; screenHeight stays 0 until this method has
        // run once with a context.
        WindowManager windowManager = (WindowManager) HookUtil.getSystemService(context, Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        return screenWidth;

    }

    /**
     * 通过Rom制造商判断 是否有刘海屏
     *
     * @param context
     * @param window
     * @return
     */
    public static boolean checkCutoutByVendor(Context context, Window window, boolean needUseCutoutFlag) {
        // Returns false for a null context or window, and also below API 26, without asking any
        // vendor check.
        boolean hasCutout = false;
        if (context == null || window == null) {
            return hasCutout;
        }
        //安卓版本在8.0之下，没有刘海屏
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return hasCutout;
        }

        //分厂商调用指定的方法
        String manufacturer = RomUtils.getManufacturer();
        // The cases compare against lower-case constants because getManufacturer lower-cases
        // Build.MANUFACTURER; any other vendor falls to default and gets false.
        switch (manufacturer) {
            case RomUtils.MANUFACTURER_HUAWEI:
                hasCutout = CutoutHelper.checkHuaweiCutout(context, window, needUseCutoutFlag);
                break;
            case RomUtils.MANUFACTURER_SAMSUNG:
                hasCutout = CutoutHelper.checkSamsungCutout(context);
                break;
            case RomUtils.MANUFACTURER_XIAOMI:
                hasCutout = CutoutHelper.checkXiaomiCutout(context, window, needUseCutoutFlag);
                break;
            case RomUtils.MANUFACTURER_OPPO:
                hasCutout = CutoutHelper.checkOppoCutout(context);
                break;
            case RomUtils.MANUFACTURER_VIVO:
                hasCutout = CutoutHelper.checkVivoCutout(context);
                break;
            default:
                break;
        }
        return hasCutout;
    }

    /**
     * @param activity
     */
    public static void checkCutoutAsync(Activity activity, boolean needUseCutoutFlag, BooleanCallback callback) {

        // Each path calls the callback once, on the caller's thread, before returning; the
        // activity must be non-null for the vendor branches that read its window.
        if (callback == null) return;
        //安卓版本在8.0之下，没有刘海屏
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callback.onResult(false);
            return;
        }
        //分厂商调用指定的方法
        String manufacturer = RomUtils.getManufacturer();
        switch (manufacturer) {
            case RomUtils.MANUFACTURER_HUAWEI:
                callback.onResult(CutoutHelper.checkHuaweiCutout(activity, activity.getWindow(), needUseCutoutFlag));
                break;
            case RomUtils.MANUFACTURER_SAMSUNG:
                callback.onResult(CutoutHelper.checkSamsungCutout(activity));
                break;
            case RomUtils.MANUFACTURER_XIAOMI:
                callback.onResult(CutoutHelper.checkXiaomiCutout(activity, activity.getWindow(), needUseCutoutFlag));
                break;
            case RomUtils.MANUFACTURER_OPPO:
                callback.onResult(CutoutHelper.checkOppoCutout(activity));
                break;
            case RomUtils.MANUFACTURER_VIVO:
                callback.onResult(CutoutHelper.checkVivoCutout(activity));
                break;
            default:
                callback.onResult(false);
                break;
        }

    }

}
