/*
 * Static helpers grouped together: display metrics with process-wide caches, power-save queries,
 * argument checks that throw IllegalArgumentException, and reading text from assets or streams.
 * Width and density live in static fields shared by all callers, so an override or the first
 * density read affects every later call. The other methods are thin wrappers around the login
 * store, an SDK-info helper and activity names.
 */
package n60;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.unifylogin.api.OneLoginFacade;
import com.peltelin.driver.util.HookUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import s30.SdkInfoUtils;

public class ScreenUtils {
    /**
     * Zero or negative means no override, and getScreenWidth reads the live display metrics.
     */
    public static int screenWidthOverride = 0;
    /**
     * Filled on the first getDensity call and then reused, so later contexts are never consulted.
     */
    public static float densityCache = 0.0f;

    @TargetApi(21)
    public static boolean isPowerSaveMode(@NonNull PowerManager powerManager) {
        try {
            return powerManager.isPowerSaveMode();
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint("WrongConstant")
    public static PowerManager getPowerManager(Context context) {
        return (PowerManager) HookUtil.getSystemService(context, Context.POWER_SERVICE);
    }

    public static int getScreenWidth(Context context) {
        if (screenWidthOverride <= 0) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidthOverride;
    }

    public static void setScreenWidth(int w) {
        screenWidthOverride = w;
    }

    public static float toPxFloat(Context context, float dp) {
        return getDensity(context) * dp;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest: at density 1.5, 3dp gives 4.5 + 0.5 =
        // 5.0, which becomes 5.
        return (int) ((getDensity(context) * dp) + 0.5d);
    }

    public static float getDensity(Context context) {
        if (densityCache <= 0.0f) {
            densityCache = context.getResources().getDisplayMetrics().density;
        }
        return densityCache;
    }

    public static int getStatusBarHeight(Context context) {
        // 25dp is used when the system dimension is unavailable
        int result = dpToPx(context, 25.0f);
        try {
            Resources resources = context.getResources();
            // Looks up the platform status_bar_height dimension by name; an id of 0 means it is
            // not defined, so the 25dp fallback is returned.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId <= 0) {
                return result;
            }
            return resources.getDimensionPixelSize(resourceId);
        } catch (Resources.NotFoundException e) {
            return result;
        }
    }

    public static String getActivityName(Context context) {
        if (context instanceof Activity) {
            // Non-activity contexts give an empty string rather than null.
            return ((Activity) context).getLocalClassName();
        }
        return "";
    }

    public static String getSdkInfo(Context ctx) {
        return SdkInfoUtils.getSdkInfo(ctx);
    }

    public static void checkSpeed(float speed) {
        if (speed <= 0.0f) {
            throw new IllegalArgumentException("Speed must be > 0");
        }
    }

    public static void checkNonNegative(float value, String name) {
        // Zero passes here; checkPositive rejects zero as well.
        if (value < 0.0f) {
            throw new IllegalArgumentException(String.format("%s %f must not be negative", new Object[]{name, Float.valueOf(value)}));
        }
    }

    public static void checkPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(String.format("%s must be positive", new Object[]{name}));
        }
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(String.format("%s must be not null", new Object[]{name}));
        }
    }

    public static void checkAngle(int angle) {
        // Both ends are inclusive, so 0 and 360 pass.
        if (angle < 0 || angle > 360) {
            throw new IllegalArgumentException(String.format("Illegal angle %d: must be >=0 and <=360", new Object[]{Integer.valueOf(angle)}));
        }
    }

    public static void checkColors(int[] colors) {
        if (colors == null || colors.length == 0) {
            throw new IllegalArgumentException("You must provide at least 1 color");
        }
    }

    public static String getPhone() {
        // Maps a null or empty phone from the login store to an empty string.
        return TextUtils.isEmpty(OneLoginFacade.getStore().getPhone()) ? "" : OneLoginFacade.getStore().getPhone();
    }

    public static String readAsset(Context ctx, String name) {
        InputStream inputStream = null;
        try {
            inputStream = ctx.getAssets().open(name);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return readStream(inputStream);
    }

    public static String readStream(InputStream in) {
        if (in == null) {
            return "";
        }
        try {
            // No charset is given, so the platform default charset decodes the bytes.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // Each line gets a trailing newline, so "a\r\nb" becomes "a\nb\n".
                sb.append(line).append("\n");
            }
            reader.close();
            in.close();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block closes the stream again so it is also released when reading
            // throws.
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }
}
