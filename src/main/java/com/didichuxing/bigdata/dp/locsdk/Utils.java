/*
 * Static helpers for the location SDK that sort locations by provider, decide whether locating may
 * run under the configured permission strategy, check coordinates for plausibility and against a
 * configured lat/lng box, and read device and network facts such as airplane mode, cell type and
 * MCC/MNC. The class also holds process-wide mutable state that callers share: the debug and NTP
 * flags, the external logger, the SDK state, a cached permission lookup, the last good MCC/MNC
 * pair and the lazily loaded restrict area. None of these fields is synchronized, so writers and
 * readers on different threads see plain static field semantics.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.NRCellLocation;
import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.util.HookUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sysinfo.SystemInfoHelper;

public class Utils {

    public static boolean debugMode;
    public static boolean debugLogEnabled;

    public static boolean ntpEnabled;
    /**
     * Last pair from getMccMnc whose MCC and MNC both differ from "0"; it is returned when a later
     * read yields "0"/"0".
     */
    public static String[] cachedMccMnc;
    /**
     * Loaded on the first call to isWithinRestrictArea and then reused until something sets it
     * back to null.
     */
    public static ApolloProxy.RestrictLatLngArea restrictArea;
    /**
     * Set once the out-of-area event has been sent, so the event is tracked at most once while
     * this flag stays true.
     */
    public static boolean restrictAlerted;

    public static LcyLoggerInterface logger;

    public static int miscCode;
    /**
     * Starts at 1; isSdkStateIdle treats 0 as idle.
     */
    public static int sdkState = 1;

    public static interface LcyLoggerInterface {
        void log(String msg);
    }

    /**
     * Returns false for null and compares the provider with the exact, case-sensitive string
     * "gps".
     */
    public static boolean isGpsLocation(DIDILocation location) {
        boolean isGps = false;
        if(location == null) {
            return isGps;
        }

        if("gps".equals(location.getProvider())) {
            isGps = true;
        }

        return isGps;
    }

    /**
     * Both the wifi and the cell provider strings count as network; any other provider, or null,
     * gives false.
     */
    public static boolean isNetworkLocation(DIDILocation location) {
        if(location == null) {
            return false;
        }

        return "didi_wifi".equals(location.getProvider()) || "didi_cell".equals(location
                .getProvider()) ? true : false;
    }

    public static float doubleToFloat(double value) {
        return BigDecimal.valueOf(value).floatValue();
    }

    /**
     * Going through String.valueOf keeps the float's short decimal form, so 0.1f becomes 0.1
     * rather than 0.10000000149011612 as a plain widening cast would give.
     */
    public static double floatToDouble(float value) {
        return new BigDecimal(String.valueOf(value)).doubleValue();
    }

    public static void setPermissionSwitchEnabled(boolean enabled) {
        PermissionSwitchUtils.getInstance().setEnabled(enabled);
    }

    public static boolean isPermissionSwitchOn(Context context) {
        return PermissionSwitchUtils.getInstance().isPermissionSwitchEnabled(context);
    }

    public static void initPermissionSwitch() {
        PermissionSwitchUtils.getInstance().init();
    }

    public static boolean isMockLocationEnabled(final Context context) {
        return MockLocationChecker.isMockLocationEnabled(context);
    }

    /**
     * Settings.Global.getInt without a default throws when the setting is missing; that case is
     * logged and reported as off.
     */
    public static boolean isAirplaneModeOn(Context context) {
        boolean isOn = false;
        if(context == null) {
            return isOn;
        }

        ContentResolver resolver = context.getContentResolver();
        try {
            if(Settings.Global.getInt(resolver, "airplane_mode_on") == 1) {
                isOn = true;
            }
        }
        catch(Exception e) {
            LogHelper.error("AIRPLANE_MODE: exceptioin 1: " + e.toString());
        }

        return isOn;
    }

    public static void saveAppVersion(Context context, String appVer) {
        SharedPreferences prefs = context.getSharedPreferences("prefs_name_appversion", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("prefs_name_appversion", appVer);
        editor.apply();
    }

    /**
     * Returns "" when nothing has been saved by saveAppVersion or the read throws.
     */
    public static String loadAppVersion(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("prefs_name_appversion", 0);
        String version = "";
        try {
            version = prefs.getString("prefs_name_appversion", "");
            return version;
        }
        catch(Exception e) {
            e.printStackTrace();
            return version;
        }
    }

    /**
     * Results are cached per permission name in AnrCacheValueManager; with skipCache false a
     * cached value is returned without asking the system again, while true forces a fresh check
     * whose result overwrites the cache. A failed check stores and returns -1.
     */
    public static int checkSystemPermission(Context context, String permission, boolean skipCache) {
        String cacheKey = "Utils_checkSystemPermission_" + permission;
        if(!skipCache && AnrCacheValueManager.getInstance().containsKey(cacheKey)) {
            return AnrCacheValueManager.getInstance().getInteger(cacheKey, -1);
        }

        int result = -1;
        try {
            result = ContextCompat.checkSelfPermission(context, permission);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnrCacheValueManager.getInstance().putInteger(cacheKey, result);
        return result;
    }

    /**
     * Always goes through the cache, so a permission granted after the first lookup is not seen
     * here until someone calls checkSystemPermission with skipCache true.
     */
    public static int checkPermission(Context context, String permission) {
        return checkSystemPermission(context, permission, false);
    }

    /**
     * The all-permissions strategy counts as requiring system permission, just as it counts as
     * requiring app permission in isAppPermissionRequired.
     */
    public static boolean isSystemPermissionRequired() {
        if(Config.locatePermissionStrategy == Config.LocatePermissonStrategy
                .LOCATE_IF_SYSTEM_PERMISSON_ALLOWED
                || Config.locatePermissionStrategy == Config.LocatePermissonStrategy
                .LOCATE_IF_ALL_PERMISSION_ALLOWED) {
            return true;
        }
        else {
            return false;
        }
    }

    public static boolean isSystemPermissionGranted(Context context) {
        return PermissionSwitchUtils.getInstance().isSystemPermissionGranted(context);
    }

    public static boolean isAppPermissionGranted(Context context) {
        return PermissionSwitchUtils.getInstance().hasAppPermission(context);
    }

    /**
     * True when either the app-level or the system-level grant is missing.
     */
    public static boolean isPermissionDenied(Context context) {
        return !isAppPermissionGranted(context) || !isSystemPermissionGranted(context);
    }

    public static int getPermissionState(Context context) {
        return PermissionSwitchUtils.getInstance().queryPermissionState(context);
    }

    public static int getPermissionSwitchCode(Context context) {
        return PermissionSwitchUtils.getPermissionCode(context);
    }

    /**
     * Maps each strategy to the grants it needs; an unknown or null-free unmatched strategy falls
     * to default and blocks locating.
     */
    public static boolean shouldLocate(Context context) {
        switch(Config.locatePermissionStrategy) {
            case LOCATE_INGORE_PERMISSION: {
                return true;
            }

            case LOCATE_IF_APP_PERMISSON_ALLOWED: {
                return isAppPermissionGranted(context);
            }

            case LOCATE_IF_SYSTEM_PERMISSON_ALLOWED: {
                return isSystemPermissionGranted(context) ? true : false;
            }

            // App permission is checked first, so the system check is skipped when the app grant
            // is missing.
            case LOCATE_IF_ALL_PERMISSION_ALLOWED: {
                if(!isAppPermissionGranted(context)) {
                    return false;
                }

                if(!isSystemPermissionGranted(context)) {
                    return false;
                }

                return true;
            }

            default: {
                return false;
            }
        }
    }

    public static boolean isAppPermissionRequired() {
        if(Config.locatePermissionStrategy == Config.LocatePermissonStrategy
                .LOCATE_IF_APP_PERMISSON_ALLOWED
                || Config.locatePermissionStrategy == Config.LocatePermissonStrategy
                .LOCATE_IF_ALL_PERMISSION_ALLOWED) {
            return true;
        }

        return false;
    }

    public static void setNtpEnabled(boolean enabled) {
        ntpEnabled = enabled;
    }

    public static boolean isNtpEnabled() {
        return ntpEnabled;
    }

    public static void setLogger(LcyLoggerInterface loggerInterface) {
        logger = loggerInterface;
    }

    /**
     * Same effect as reportAndLog: the external logger, when set, gets the message before
     * LogHelper does.
     */
    public static void logMessage(final String msg) {
        reportToLogger(msg);
        LogHelper.debug(msg);
    }

    public static void reportAndLog(final String msg) {
        // Reading the static into a local first means a concurrent setLogger(null) between the
        // null check and the call cannot cause a NullPointerException.
        LcyLoggerInterface currentLogger = logger;
        if(currentLogger != null) {
            currentLogger.log(msg);
        }
        LogHelper.debug(msg);
    }

    public static void reportToLogger(final String msg) {
        LcyLoggerInterface currentLogger = logger;
        if(currentLogger != null) {
            currentLogger.log(msg);
        }
    }

    public static void setDebugLogEnabled(boolean enabled) {
        debugLogEnabled = enabled;
    }

    public static boolean isDebugLogEnabled() {
        return debugLogEnabled;
    }

    public static boolean isDrivingRecorderApp(Context context) {
        return "com.didi.drivingrecorder".equals(SystemInfoHelper.getPackageName(context));
    }

    public static boolean isHuaweiDevice(Context context) {
        boolean result =  "Huawei".equalsIgnoreCase(SystemInfoHelper.getManufacturer(context));
        return result;
    }

    public static boolean isHonorDevice(Context context) {
        boolean result =  "HONOR".equalsIgnoreCase(SystemInfoHelper.getManufacturer(context));
        return result;
    }

    public static boolean isDrivingRecorderPackage(String packageName) {
        return "com.didi.drivingrecorder".equals(packageName);
    }

    /**
     * Matching is case-insensitive: "UNKNOWN" gives 0, "WIFI" gives 1, and any other name,
     * including a null one, gives 2.
     */
    public static int getNetworkType(Context context) {
        String netTypeName = SystemInfoHelper.getNetworkTypeName(context);
        if ("UNKNOWN".equalsIgnoreCase(netTypeName)) {
            return 0;
        }

        if ("WIFI".equalsIgnoreCase(netTypeName)) {
            return 1;
        }

        return 2;
    }

    /**
     * Any parse failure, including null or "12.5", yields defaultValue.
     */
    public static int parseIntOrDefault(String str, int defaultValue) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Returns a boxed Float; null input or text such as "abc" yields defaultValue.
     */
    public static Float parseFloatOrDefault(String str, float defaultValue) {
        try {
            return Float.parseFloat(str);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void setSdkState(int sdkState) {
        Utils.sdkState = sdkState;
    }

    public static int getSdkState() {
        return sdkState;
    }

    public static boolean isSdkStateIdle() {
        return sdkState == 0;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Airplane mode and a null cell location both give 0 before any type test. A non-null location
     * that matches none of the three known classes is reported as 2 whenever the CDMA class can be
     * loaded, whatever its real type.
     */
    public static int getCellNetworkType(CellLocation cellLoc, Context context) {
        if(isAirplaneModeOn(context)) return 0;

        if(cellLoc == null) return 0;
        if(cellLoc instanceof GsmCellLocation) {
            return 1;	// GPRS	活着 EDGE 猜不出
        }
        else if(cellLoc instanceof LteCellLocation) {
            return 4;	// Lte
        } else if (cellLoc instanceof NRCellLocation) {
            return 6;
        }

        try {
            Class.forName("android.telephony.cdma.CdmaCellLocation");
            return 2;	// CDMA
        } catch(Exception e) {
            LogHelper.error(e.toString());
        }

        return 0;	// 未能识别
    }

    /**
     * Null context yields null, and so does any Throwable from the lookup, so callers must handle
     * null.
     */
    public static Object loadServiceObject(Context context, String name) {
        Object result = null;
        if(context == null) {
            return result;
        }

        try {
            return HookUtil.loadService(context.getApplicationContext(), name);
        }
        catch(Throwable e) {
            return result;
        }
    }

    /**
     * Linear mapping from ASU to dBm, for example asu 10 gives 10*2-113 = -93.
     */
    public static int asuToDbm(int asu) {
        return asu* 2 - 113;
    }

    /**
     * Converts the fix's elapsed-realtime nanos to milliseconds, e.g. 5,000,000,000 ns becomes
     * 5000 ms; with no location it falls back to the current elapsed realtime, so both results
     * share the boot-based clock.
     */
    public static long getLocationElapsedMillis(Location location) {
        if (location != null) {
            return location.getElapsedRealtimeNanos() / 1000000L;
        }

        return SystemClock.elapsedRealtime();
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Stores the flag in the location's extras, creating a Bundle when there is none; any
     * exception is swallowed so marking never disturbs the caller.
     */
    public static void markNtpTimestamp(Location loc, boolean isNtpTimestamp) {
        if (loc == null) {
            return;
        }

        try {
            Bundle extras;
            if (loc.getExtras() != null) {
                extras = loc.getExtras();
            } else {
                extras = new Bundle();
            }
            extras.putBoolean("com.didichuxing.bigdata.dp.locsdk.EXTRA_KEY_USE_NTP_TIMESTAMP", isNtpTimestamp);
            loc.setExtras(extras);
        } catch (Exception ignored) {
        }
    }

    /**
     * Missing extras, a missing key or an exception all read as false.
     */
    public static boolean isNtpTimestamp(Location loc) {
        if (loc == null || loc.getExtras() == null) {
            return false;
        }
        try {
            return loc.getExtras().getBoolean("com.didichuxing.bigdata.dp.locsdk.EXTRA_KEY_USE_NTP_TIMESTAMP", false);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Only type 0 locations can pass. Near-(0,0) points and out-of-range coordinates are rejected
     * before the area is consulted, and a point outside an enabled box is rejected and may trigger
     * a one-time Omega event. With the box disabled every remaining point passes.
     */
    public static boolean isWithinRestrictArea(DIDILocation loc) {
        if (loc == null) {
            return false;
        }
        if (loc.getLocationType() != 0) {
            return false;
        }

        // Both coordinates within 1e-7 of zero is treated as an empty fix rather than a real
        // place.
        if (Math.abs(loc.getLongitude()) < 1e-7 && Math.abs(loc.getLatitude()) < 1e-7) {
            return false;
        }
        if (Math.abs(loc.getLongitude()) > 180 || Math.abs(loc.getLatitude()) > 90) {
            return false;
        }

        if (restrictArea == null) {
            restrictArea = ApolloProxy.getRestrictLatLngArea();
        }
        if (restrictArea.enabled &&
                (loc.getLongitude() < restrictArea.minLng || loc.getLongitude() > restrictArea.maxLng ||
                        loc.getLatitude() < restrictArea.minLat || loc.getLatitude() > restrictArea.maxLat)) {
            // The event fires only on the first out-of-area point and only when the Omega switch
            // for this area is on; later violations are still rejected but not reported.
            if (!restrictAlerted && OmegaUtils.isOmegaSwitchOn(restrictArea.omegaSwitch)) {
                Map<String, Object> params = new HashMap<>();
                params.put("bad_lng", loc.getLongitude());
                params.put("bad_lat", loc.getLatitude());
                params.put("acy", loc.getAccuracy());
                params.put("spd", loc.getSpeed());
                params.put("src", loc.getSource());
                params.put("provider", loc.getProvider());
                params.put("ddfp", SystemUtil.getIMEI());
                Omega.trackEvent("map_locsdk_restrict_latlng_area_bt", params);
                restrictAlerted = true;
            }
            return false;
        }

        return true;
    }

    public static boolean hasGpsProvider(LocationManager lm) {
        if (lm == null) {
            return false;
        }

        try {
            List<String> providers = lm.getAllProviders();
            if (providers == null) {
                return false;
            }

            return providers.contains(LocationManager.GPS_PROVIDER);
        } catch (Exception exception) {
            LogHelper.debug("hasGpsProvider Exception" + exception.getMessage());
            return false;
        }
    }

    /**
     * Unlike hasGpsProvider, exceptions from getAllProviders are not caught here and reach the
     * caller.
     */
    public static boolean hasPassiveProvider(LocationManager lm) {
        if (lm == null) {
            return false;
        }

        List<String> providers = lm.getAllProviders();
        if (providers == null) {
            return false;
        }

        return providers.contains(LocationManager.PASSIVE_PROVIDER);
	}

    /**
     * A (0,0) fix is accepted when it carries an accuracy, and only rejected without one. NaN
     * passes the range checks because every comparison with NaN is false, so the explicit NaN test
     * is needed to catch it.
     */
    public static boolean isValidLocation(Location loc) {
        if (loc == null) {
            LogHelper.debug(("sys loc null!"));
            return false;
        }

        double log = loc.getLongitude();
        double lat = loc.getLatitude();

        if (log == 0 && lat == 0 && !loc.hasAccuracy()) {
            LogHelper.debug(("invalid loc: lon&lat 0, no acc."));
        } else if (log > 180 || lat > 90) {
            LogHelper.debug(("invalid loc lon:lat : " + log + ":" + lat));
        } else if (log < -180 || lat < -90) {
            LogHelper.debug(("invalid loc lon:lat : " + log + ":" + lat));
        } else if (Double.isNaN(log) || Double.isNaN(lat)) {
            LogHelper.debug(("invalid loc lon:lat : " + log + ":" + lat));
        } else {
            return true;
        }
        return false;
    }

    /**
     * Returns a two-element {mcc, mnc} array. Input must be all digits and longer than 4
     * characters; otherwise both stay "0". For "46001" the MCC is "460" and the MNC is "01".
     */
    public static String[] getMccMnc(Context context) {
        String mccMnc = SystemInfoHelper.getMccMnc(context);
        String[] mccNnc = {"0", "0"};
        if (!TextUtils.isEmpty(mccMnc) && TextUtils.isDigitsOnly(mccMnc)) {
            if (mccMnc.length() > 4) {
                mccNnc[0] = mccMnc.substring(0, 3);
                char[] mncArray = mccMnc.substring(3).toCharArray();
                int i = 0;
                // The input is already digits-only, so this loop runs to the end and the MNC is
                // every character after the first three.
                while (true) {
                    if (i >= mncArray.length) {
                        break;
                    }

                    if (!Character.isDigit(mncArray[i])) {
                        break;
                    }

                    i++;
                }
                mccNnc[1] = mccMnc.substring(3, i + 3);
            }
        }

        int mcc = 0;
        try {
            mcc = Integer.parseInt(mccNnc[0]);
        } catch (Exception e) {
        }

        // An MCC that parses to zero, such as "000", is normalised to "0" so the fallback test
        // below treats it as missing.
        if (mcc == 0) {
            mccNnc[0] = "0";
        }

        // Only a pair with both parts set refreshes the cache, and only a pair with both parts "0"
        // falls back to it; a half-valid pair is returned as is without touching the cache.
        if (!mccNnc[0].equals("0") && !mccNnc[1].equals("0")) {
            cachedMccMnc = mccNnc;
        } else if (mccNnc[0].equals("0") && mccNnc[1].equals("0")) {
            if (cachedMccMnc != null) {
                LogHelper.error("try to fix mnc_sid mcc");
                return cachedMccMnc;
            }
        }

        return mccNnc;
    }

    /**
     * The location must not be null; there is no null check.
     */
    public static boolean isMockLocation(Location loc) {
        return loc.isFromMockProvider();
    }

    /**
     * Below API 29, unless the codename is the Q preview, foreground permission is enough and true
     * is returned. From Q on, the background permission must not be denied and SystemInfoHelper
     * must report background use as allowed.
     */
    public static boolean hasBackgroundLocationPermission(Context context) {
        if (isPermissionDenied(context)) {
            return false;
        }

        //background permission is introduced from Android 10.
        if (Build.VERSION.SDK_INT <= 28 && !("Q".equals(Build.VERSION.CODENAME))) {
            return true;
        }

        // A failed check gives -1, which equals PERMISSION_DENIED, so a check that throws counts
        // as denied.
        if (checkPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                != PackageManager.PERMISSION_DENIED
                && SystemInfoHelper.isBackgroundAllowed(context)) {
            return true;
        }

        return false;
    }

    /**
     * The list must be non-empty, since get(0) throws otherwise. The strict less-than keeps the
     * earliest of equally confident entries; for confidences 0.4, 0.9, 0.9 the second entry is
     * returned.
     */
    public static LocData getMaxConfidenceLoc(List<LocData> locDatas) {
        int i = 0;
        LocData maxLoc = locDatas.get(0);
        while(true) {
            if(i >= locDatas.size()) {
                break;
            }
            LocData temp = locDatas.get(i);
            LogHelper.info("-getMaxConfiLoc- confi=" + temp.confidence);
            if(maxLoc.confidence < temp.confidence)
                maxLoc = temp;
            i++;
        }

        return maxLoc;
    }

    /**
     * Ranks by confidence times transprob, e.g. 0.8*0.5 = 0.4 beats 0.9*0.4 = 0.36; ties keep the
     * earlier entry and an empty list throws.
     */
    public static LocData getMaxTransprobLoc(List<LocData> locDatas) {
        int i = 0;
        LocData maxLoc = locDatas.get(0);
        while(i < locDatas.size()) {
            LocData temp = locDatas.get(i);
            LogHelper.info("-getMaxConfiTransprobLoc- confi*transprob=" + (temp.confidence * temp.transprob));
            if(maxLoc.confidence * maxLoc.transprob < temp.confidence * temp.transprob)
                maxLoc = temp;
            i++;
        }
        return maxLoc;
    }

    /**
     * Returns the ConnectivityManager type constant only for an available and connected network;
     * otherwise -1.
     */
    public static int getActiveNetworkType(final NetworkInfo networkInfo) {
        if (networkInfo != null && networkInfo.isAvailable()
                && networkInfo.isConnected()) {
            return networkInfo.getType();
        }
        return -1;
    }
}
