/*
 * Reads device identity from Build.MANUFACTURER and from system properties fetched by reflection
 * on android.os.SystemProperties, caching the lookups in static fields. getSystemProperty is the
 * shared reader: isHuawei, isMiui and getEmuiVersion build on it and keep their first result,
 * while isMiuiNotch reads an integer property on every call. Reflection failures are printed and
 * turned into an empty string or false.
 */
package i6;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Rom utils.
 */
public class RomUtils {
    /**
     * Lower-case names matched against the output of getManufacturer in switch statements.
     */
    public static final String MANUFACTURER_HUAWEI = "huawei";
    public static final String MANUFACTURER_SAMSUNG = "samsung";
    public static final String MANUFACTURER_XIAOMI = "xiaomi";
    public static final String MANUFACTURER_OPPO = "oppo";
    public static final String MANUFACTURER_VIVO = "vivo";
    public static final String MANUFACTURER_MEIZU = "meizu";
    public static final String MANUFACTURER_360 = "360";
    public static final String MANUFACTURER_SMARTISAN = "smartisan";
    public static final String UNKNOWN = "unknown";

    public static final String EMUI_VERSION_KEY = "ro.build.version.emui";
    public static final String MIUI_VERSION_KEY = "ro.miui.ui.version.name";

    /**
     * Lazy caches where null means not fetched yet; emuiVersion is filled by isHuawei and
     * emuiVersionCache by getEmuiVersion, both from the same property.
     */
    public static String manufacturerName;
    public static String emuiVersion;
    public static String emuiVersionCache;
    public static String miuiVersion;

    /**
     * Return the Rom's version
     */
    public static String getEmuiVersion() {
        if (null == emuiVersionCache) {
            // The property is read only when isHuawei is true; otherwise the empty string is
            // cached.
            emuiVersionCache = isHuawei() ? getSystemProperty(EMUI_VERSION_KEY) : "";
        }
        return emuiVersionCache;
    }

    public static boolean isEmui3() {
        return isEmui30() || isEmui31();
    }

    public static boolean isEmui31() {
        String emuiVersion = getEmuiVersion();
        // Accepts either an exact version string or one that contains the 3.1 marker; isEmui3 ORs
        // this with the 3.0 check.
        return "EmotionUI 3".equals(emuiVersion) || emuiVersion.contains("EmotionUI_3.1");
    }

    public static boolean isEmui30() {
        return getEmuiVersion().contains("EmotionUI_3.0");
    }

    public static boolean isMiui() {
        // An empty result is cached as well, so it is not fetched again.
        if (miuiVersion == null) {
            miuiVersion = getSystemProperty(MIUI_VERSION_KEY);
        }
        return !TextUtils.isEmpty(miuiVersion);
    }

    public static boolean isMiuiNotch(String key) {

        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("getInt", String.class, int.class);
            if (get == null) {
                return false;
            }
            // Reads key as an int that defaults to 0. Only a value of 1 counts as a notch.
            int isNotch = (int) (get.invoke(c, key, 0));
            return isNotch == 1;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * return if system is emui
     */
    public static boolean isHuawei() {
        if (emuiVersion == null) {
            emuiVersion = getSystemProperty(EMUI_VERSION_KEY);
        }
        return !TextUtils.isEmpty(emuiVersion);
    }

    public static String getManufacturer() {
        // A null or empty cache triggers a read, so on a device with no manufacturer string
        // Build.MANUFACTURER is read again on every call.
        if (TextUtils.isEmpty(manufacturerName)) {
            manufacturerName = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturerName)) {
                manufacturerName = "";
            } else {
                // Lower-cased so it matches the MANUFACTURER_* constants.
                manufacturerName = manufacturerName.toLowerCase();
            }
        }
        return manufacturerName;
    }

    /**
     * 根据属性key获取value
     *
     * @param key 目标属性key
     * @return value
     */
    public static String getSystemProperty(String key) {
        // Starts as the empty string, so any reflection failure returns "".
        String value = "";

        Class<?> c;
        try {
            c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            // SystemProperties.get is a static method, so no receiver is needed.
            value = (String) (get.invoke(null, key));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }
}
