/*
 * Detects whether the screen has a cutout through vendor-specific checks and, when asked, turns on
 * vendor window flags so content can draw into the cutout. Each check either reaches a vendor API
 * by reflection or reads a system setting, feature or framework resource, and catches its own
 * exceptions, so a missing class or method gives false instead of throwing. Checks that take
 * needSetCutoutFlag return true only if the matching enable helper also succeeded. The
 * resource-based check stores its answer in the shared static cutoutCache, so later calls skip the
 * lookup.
 */
package i6;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class CutoutHelper {

    public static final String UNDER_CUTOUT_TAG = "lcyUnderPCutout";

    /**
     * Bit values handed unchanged to vendor APIs through reflection; the extra-flag calls OR
     * several of them into one int, such as XIAOMI_EXTRA_FLAG | NOTCH_FLAG.
     */
    public static final int HUAWEI_CUTOUT_FLAG = 0x00010000;
    public static final int FULLSCREEN_FLAG = 0x00000400;
    public static final int XIAOMI_EXTRA_FLAG = 0x00000200;
    public static final int NOTCH_FLAG = 0x00000100;
    public static final int VIVO_CUTOUT_FLAG = 0x00000008;
    /**
     * Feature id passed to the reflective isFeatureSupport call in checkVivoCutout.
     */
    public static final int FT_CUTOUT_FEATURE = 0x00000020;

    public static void log(String msg) {
    }

    /**
     * Result of checkSamsungCutout: -1 means not read yet, 0 means no cutout config and 1 means a
     * cutout config is present; no method here resets it, so the first answer holds for the life
     * of the process.
     */
    public static int cutoutCache = -1;

    /**
     * 通过华为 LayoutParamsEx，设置华为刘海屏标志
     * @param window
     * @return
     */
    public static boolean enableHuaweiCutoutFlag(Window window) {
        if (window == null) return false;

        boolean enableSuccess = false;
        WindowManager.LayoutParams attrs = window.getAttributes();

        try {
            Class<?> layoutParamsExCls = null;
            // Wraps the window's current LayoutParams in the vendor helper and adds
            // HUAWEI_CUTOUT_FLAG through addHwFlags; enableSuccess only means that every
            // reflective step returned without throwing.
            layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(attrs);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, HUAWEI_CUTOUT_FLAG);
            enableSuccess = true;
        } catch (Exception e) {
            log("useHuaweiHasCutout Exception e = " + e.getMessage());
        }
        return enableSuccess;
    }


    public static boolean checkVivoCutout(Context context) {
        boolean hasCutout = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // The cutout counts as present if either the vendor feature flag or
            // FeatureChecker.isCutoutSupported reports support, but a failed class or method
            // lookup jumps straight to the catch, so FeatureChecker is never consulted and the
            // method returns false.
            @SuppressLint("PrivateApi") Class ftFeature = cl.loadClass("android.util.FtFeature");

            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            boolean hasVivoMark = (boolean) get.invoke(ftFeature, FT_CUTOUT_FEATURE);
            if (hasVivoMark || l6.FeatureChecker.isCutoutSupported(context)) {
                hasCutout = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasCutout;
    }


    public static boolean checkSamsungCutout(Context context) {

        if (context == null) {
            return false;
        }
        // 只读取一次系统配置，结果缓存在 cutoutCache 中
        if (cutoutCache == -1) {
            int hasCutoutConfig = 0;
            try {
                Resources resources = context.getResources();
                // getIdentifier returns 0 when the framework has no
                // config_mainBuiltInDisplayCutout string, which leaves cutoutConfig null.
                int resId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
                String cutoutConfig = null;
                if (resId > 0) {
                    cutoutConfig = resources.getString(resId);
                }

                // An empty string is treated the same as a missing one, so only a non-empty cutout
                // path gives 1; for example "" becomes null and hasCutoutConfig stays 0.
                cutoutConfig = cutoutConfig != null && !TextUtils.isEmpty(cutoutConfig)?cutoutConfig:null;

                try {
                    if (cutoutConfig != null) {
                        hasCutoutConfig = 1;
                    } else {
                        hasCutoutConfig = 0;
                    }
                } catch (Throwable ignored) {
                    ;
                }
            } catch (Throwable ignored) {
                ;
            }

            // Stored even when the lookup threw and hasCutoutConfig is still 0, so a failure is
            // cached as no cutout.
            cutoutCache = hasCutoutConfig;
        }

        boolean hasCutout = cutoutCache >= 1;
        return hasCutout;
    }

    /**
     * 检查华为是否有刘海屏
     * @return
     */
    public static boolean checkHuaweiCutout(Context context, Window window, boolean needSetCutoutFlag) {

        // 检查华为刘海屏厂商API
        boolean hasCutoutVendor = false;
        boolean hasHuaweiSdk = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // Calls the static hasNotchInScreen reflectively; a missing class or method lands in
            // the catch and the method returns false.
            hasHuaweiSdk = (boolean) get.invoke(HwNotchSizeUtil);
            if (hasHuaweiSdk) {
                log("UnderPCutoutUtils hasHuaweiHasCutout true");
                if (needSetCutoutFlag) {
                    /*
                     * 添加华为刘海屏全屏显示FLAG
                     */
                    boolean enableSuccess = enableHuaweiCutoutFlag(window);
                    log("UnderPCutoutUtils useHuaweiHasCutout :" + enableSuccess);
                    // With the flag requested, the result is whether enableHuaweiCutoutFlag
                    // succeeded, so a cutout that was detected can still be reported as false.
                    hasCutoutVendor = enableSuccess;
                } else {
                    hasCutoutVendor = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            hasCutoutVendor = false;
        }

        return hasCutoutVendor;
    }


    @SuppressLint("SoonBlockedPrivateApi")
    public static boolean enableXiaomiExtraFlag(Window window) {

        if (window == null) return false;

        // Both bits go into one int for addExtraFlags; the method returns true only if the
        // reflective call completes.
        int extraFlagField = XIAOMI_EXTRA_FLAG | NOTCH_FLAG;
        try {
            Method method = Window.class.getMethod("addExtraFlags", int.class);
            method.invoke(window, extraFlagField);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean checkXiaomiCutout(Context context, Window window, boolean needSetCutoutFlag) {
        boolean hasCutout = false;

        if (context == null) {
            return hasCutout;
        }
        // A force_black global setting of 1 makes the method report no cutout, whatever the notch
        // property says.
        int isNotchProperty = Settings.Global.getInt(context.getContentResolver(), "force_black", 0);
        if (isNotchProperty == 1) {
            hasCutout = false;
            log("UnderPCutoutUtils hasXiaomiHasCutout force_black true");
        }else{
            // Reads the ro.miui.notch system property as an int; only the value 1 counts as a
            // notch.
            if (RomUtils.isMiuiNotch("ro.miui.notch")) {
                hasCutout = true;
                log("UnderPCutoutUtils hasXiaomiHasCutout true");
                if (needSetCutoutFlag) {
                    try {
                        // This first call applies a flag set that includes FULLSCREEN_FLAG, and
                        // its failure is only printed; enableXiaomiExtraFlag then adds its own
                        // set, and the return value comes from that second call alone.
                        int extraFlagField = XIAOMI_EXTRA_FLAG | FULLSCREEN_FLAG | NOTCH_FLAG;
                        Method method = Window.class.getMethod("addExtraFlags", int.class);
                        method.invoke(window, extraFlagField);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean enableSuccess = enableXiaomiExtraFlag(window);
                    log("UnderPCutoutUtils useXiaomiHasCutout :" + enableSuccess);
                    hasCutout = enableSuccess;
                }
            }else{
                hasCutout = false;
            }
        }
        return hasCutout;
    }

    public static boolean checkOppoCutout(Context context) {
        boolean hasCutout = false;
        if (context == null) {
            return hasCutout;
        }

        // Relies on a declared system feature, so no reflection is needed; the property read below
        // only feeds the log message.
        boolean heteromorphism = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        if (heteromorphism) {
            hasCutout = true;
            log("getOppoHasCutout heteromorphism = " + RomUtils.getSystemProperty("ro.oppo.screen.heteromorphism"));
        }
        return hasCutout;
    }

}
