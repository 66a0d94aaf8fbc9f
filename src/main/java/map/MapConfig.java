/*
 * Chooses the map vendor for the running app by comparing its package name with fixed package
 * constants, and answers feature checks by passing toggle-name constants to Apollo. selectVendor
 * and shouldShowGoogleTile both read the package name from the application context, and
 * selectVendor treats a missing context as an empty name. Some package branches further depend on
 * an Apollo toggle. No state is kept between calls.
 */
package map;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import util.PackageUtils;

public class MapConfig {

    public static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    public static final String NAVI_FEATURE = "NAVI_FEATURE";
    public static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    public static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";

    public static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    public static final String MAP_TYPE_KEY = "map_type";

    /**
     * Package names that selectVendor matches by exact equality against the running app's package
     * name.
     */
    public static final String PSNGER_PACKAGE = "com.sdu.didi.psnger";
    public static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";
    public static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    public static final String PROVIDER_PACKAGE = "com.didichuxing.provider";
    public static final String APP99_PAX_PACKAGE = "com.app99.pax";
    public static final String APP99_DRIVER_PACKAGE = "com.app99.driver";
    public static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    public static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    public static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    public static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    public static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";

    public static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    public static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    public static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    public static final String DIDIGLOBAL_DRIVER_PACKAGE = "com.didiglobal.driver";
    public static final String DIDIGLOBAL_AU_PACKAGE = "com.didiglobal.driver.au";


    public static final String SOFA_DRIVER_DIDI_MAP = "sofa_driver_didi_map";
    public static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";
    public static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    public static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";
    public static final String DIDIGLOBAL = "didiglobal";
    public static final String TENCENT = "tencent";
    public static final String DIDI = "didi";

    /**
     * 判断地图类型是否可以选择
     */
    public static boolean isMapTypeEnabled() {
        // Passes MAP_TYPE_TOGGLE to Apollo.hundrednineuupbw and returns hundredninemiyocg() of the
        // toggle it gets back.
        return Apollo.hundrednineuupbw(MAP_TYPE_TOGGLE).hundredninemiyocg();
    }


    public static boolean isSupported() {
        return true;
    }

    /**
     * HWI 导航开关打开时返回 NAVI_FEATURE 参数，否则返回空串
     */
    public static String getNaviFeature() {
        // One IToggle serves both the hundredninemiyocg() check and the NAVI_FEATURE lookup, so
        // hundrednineuupbw is called once per call.
        IToggle toggle = Apollo.hundrednineuupbw(HWI_NAVI_FEATURE_TOGGLE);
        if (toggle.hundredninemiyocg()) {
            return toggle.hundredninemeatorlxn()
                    .hundredninevcwknar(NAVI_FEATURE, "");
        }

        return "";
    }

    /**
     * 根据当前应用包名选择地图供应商
     */
    public static MapVendor selectVendor(MapVendor mapVendor, Context context) {
        // Stays "" when context or its application context is null, so no package branch matches
        // and the requested vendor decides.
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = PackageUtils.getPackageName(context.getApplicationContext());
        }
        // For PSNGER_PACKAGE only a requested GOOGLE is kept; DMAP_ONLY, null and every other
        // request give DIDI.
        if (packageName.equals(PSNGER_PACKAGE)) {
                if (mapVendor == MapVendor.GOOGLE) {
                    return MapVendor.GOOGLE;
                }else if(mapVendor == MapVendor.DMAP_ONLY) {
                    return  MapVendor.DIDI;
                }
                return MapVendor.DIDI;
        } else if (packageName.equals(GSUI_PACKAGE)) {
            //只有在开关打开的情况下，使用腾讯地图
            if (Apollo.hundrednineuupbw(NEW_MAP_TYPE_TOGGLE).hundredninemiyocg()) {
                return MapVendor.TENCENT;
            }
            // Otherwise GSUI_PACKAGE gets DIDI whatever vendor was requested.
            return MapVendor.DIDI;
        } else if (PROVIDER_PACKAGE.equals(packageName)) {
            // When this check is false the branch returns nothing, so PROVIDER_PACKAGE drops to
            // the final line and keeps the requested vendor, or DIDI for null.
            if (Apollo.hundrednineuupbw(SOFA_DRIVER_DIDI_MAP).hundredninemiyocg()) {
                return MapVendor.DIDI;
            }
        } else if (APP99_PAX_PACKAGE.equals(packageName)) {
            // The remaining package matches return a fixed vendor with no toggle check and ignore
            // mapVendor: GOOGLE for the APP99, GSUI_TW, GSUI_JP, DEMO_TW, DEMO_JP and DEMO_GLOBAL
            // packages and both DIDIGLOBAL driver packages, and DIDI for DEMO, GSUI_HK, DEMO_HK
            // and SHARETRACK.
            return MapVendor.GOOGLE;
        } else if (APP99_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (GSUI_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DEMO_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        }  else if (DIDIGLOBAL_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_GLOBAL_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DIDIGLOBAL_AU_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DIDIGLOBAL.indexOf(packageName) > 0) {
            return MapVendor.GOOGLE;
        }
        else if (SHARETRACK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        }
        // For a package no branch returns for, the requested vendor is kept, or DIDI when
        // mapVendor is null; e.g. an unlisted package asking for GOOGLE gets GOOGLE.
        return mapVendor == null ? MapVendor.DIDI : mapVendor;
    }

    public static boolean shouldShowGoogleTile(Context context) {
        if (context == null) {
            return false;
        }
        String packageName = "";
        if (context.getApplicationContext() != null) {
            packageName = PackageUtils.getPackageName(context.getApplicationContext());
        }
        // Only PSNGER_PACKAGE consults HAWAII_GOOGLE_TILE_TOGGLE through
        // Apollo.hundredninelrdqbngjc; a null context and every other package give false.
        if (packageName.equals(MapConfig.PSNGER_PACKAGE)) {
            return Apollo.hundredninelrdqbngjc(MapConfig.HAWAII_GOOGLE_TILE_TOGGLE, true).hundredninemiyocg();
        }
        return false;
    }
}
