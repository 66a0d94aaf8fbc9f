/*
 * Static helpers for the address-selection screens that cover display size and density, the soft
 * keyboard, coordinate-system codes, distances, a call-rate check, and conversion between server
 * POI results and local cache records. RpcPoi objects are turned into PoiCacheEntity records by
 * the convertPoi pair and back by the toRpcPoi pair, with the list versions looping over the
 * single-item versions. The only mutable state is lastCallTime, which every caller of
 * isIntervalElapsed shares.
 */
package com.sdk.address.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.util.ImageUtil;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.util.HookUtil;
import com.sdk.address.fastframe.CollectionUtil;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import poicache.PoiCacheEntity;

public class AddressUtils {

    public final static String STARTPOINT_EFFECTIVE_DISTANCE_KEY = "android_startpoint_effective_distance";
    public final static String EFFECTIVE_DISTANCE_KEY = "effective_distance";

    public final static String EFFECTIVE_TIME_LIMIT_KEY = "android_startpoint_effective_time_limit";
    public final static String EFFECTIVE_TIME_KEY = "effective_time";
    public final static String DEFAULT_LEVEL_KEY = "default_level";
    public final static String FIRST_PAGE_VIEW_LEVEL_KEY = "android_map_firstpage_viewlevel";
    /**
     * Time in milliseconds of the previous isIntervalElapsed call; it starts at 0, so the first
     * call returns true, and every call overwrites it.
     */
    public static long lastCallTime;
    public final static float DEFAULT_ZOOM_LEVEL = 17;

    public static final int DEFAULT_PAGE_SIZE = 30;
    public static final int ONE_SECOND_MILLIS = 1000;
    /**
     * Five minutes, or 300000 ms.
     */
    public static final int TIME_LIMIT_MILLIS = 5 * 60 * 1000;



    public static int getScreenWidth(Context context) {
        return ((WindowManager) HookUtil.getSystemService(context, "window")).getDefaultDisplay().getWidth();
    }

    public static int getScreenHeight(Context context) {
        return ((WindowManager) HookUtil.getSystemService(context, "window")).getDefaultDisplay().getHeight();
    }

    public static void hideSoftInput(Context context, View view) {
        if (context != null && view != null) {
            ((InputMethodManager) HookUtil.getSystemService(context, "input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Resizes by density / 3, so at density 2.0 a 300x300 bitmap becomes 200x200, center-cropped,
     * and at exactly 3.0 the same bitmap object comes back. A null context returns the input
     * untouched; with a non-null context the bitmap must be non-null.
     */
    public static Bitmap scaleBitmap(Context context, Bitmap bitmap) {
        if (context == null) {
            return bitmap;
        } else {
            // scale relative to a screen density of 3.0
            float scale = context.getResources().getDisplayMetrics().density / 3.0F;
            return Float.compare(scale, 1.0F) != 0 ? ImageUtil.scaleBitmap(bitmap, (float)bitmap.getWidth() * scale, (float)bitmap.getHeight() * scale, ImageView.ScaleType.CENTER_CROP, true) : bitmap;
        }
    }

    /**
     * Maps a coordinate-system name to its code: bd09 gives 1 and wgs84 gives 3, while gcj02,
     * null, empty or any other string gives 2; matching is case-sensitive.
     */
    public static int getCoordinateType(String coordinateTypeName) {
        if (TextUtils.isEmpty(coordinateTypeName)) {
            return 2;
        }
        switch (coordinateTypeName) {
            case "bd09":
                return 1;
            case "gcj02":
            default:
                return 2;
            case "wgs84":
                return 3;
        }
    }

    /**
     * Reverses getCoordinateType; codes outside 1 to 3 fall back to gcj02, so passing such a code
     * through both methods yields 2.
     */
    public static String getCoordinateTypeName(int coordinateType) {
        switch (coordinateType) {
            case 1:
                return "bd09";
            case 2:
                return "gcj02";
            case 3:
                return "wgs84";
            default:
                return "gcj02";
        }
    }

    public static boolean checkFlag(String key, boolean defaultValue) {

        return false;
    }

    /**
     * Distance in meters, read from the single slot that Location.distanceBetween fills; both
     * points must be non-null.
     */
    public static double calcDistance(LatLng latLng1, LatLng latLng2) {
        float[] results = new float[1];
        Location.distanceBetween(latLng1.latitude, latLng1.longitude, latLng2.latitude, latLng2.longitude, results);
        return results[0];
    }

    /**
     * Two nulls count as the same city and one null as different; otherwise only cityId is
     * compared.
     */
    public static boolean isSameCity(RpcCity city, RpcCity other) {
        if (city == null || other == null) {
            return city == null && other == null;
        }
        return city.cityId == other.cityId;
    }

    /**
     * Returns true when recSug is null, its result list is empty, or the first result fails
     * isBaseInfoValid, and false only when the first result has valid base info; later results are
     * never examined.
     */
    public static boolean isRecSugUsable(RpcRecSug recSug) {
        if (recSug == null) {
            return true;
        }

        return CollectionUtil.isEmpty(recSug.result)
                || (CollectionUtil.isEmpty(recSug.result)
                || !recSug.result.get(0).isBaseInfoValid()
        );
    }

    /**
     * Measures from the previous call, not the previous true result: after a long pause, calls at
     * t, t+600 and t+1500 ms return true, false, false, because the third comes only 900 ms after
     * the second.
     */
    public static boolean isIntervalElapsed() {
        long currentTimeMillis = System.currentTimeMillis();
        final boolean result = currentTimeMillis - lastCallTime >= ONE_SECOND_MILLIS;
        lastCallTime = currentTimeMillis;
        return result;
    }

    /**
     * Both sides must strictly exceed the bounds in the default display's current orientation, so
     * 1080x1920 and 1920x1080 qualify but 720x1280 or a width of exactly 750 do not; a null
     * context gives false.
     */
    public static boolean isLargeScreen(Context activity) {
        if (activity == null) {
            return false;
        }
        WindowManager wm = (WindowManager) HookUtil.getSystemService(activity, "window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        if (displayMetrics.heightPixels > 1000
                && displayMetrics.widthPixels > 750) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for a null POI or one whose base info fails isBaseInfoValid; otherwise copies
     * the base info fields and stamps the caller's timestamp, source, type and name on a new
     * entity. searchId is not set here.
     */
    public static PoiCacheEntity convertPoi(RpcPoi rpcPoi, long timestamp, String source, int type, String name) {
        if (rpcPoi == null) {
            return null;
        }
        if (!rpcPoi.isBaseInfoValid()) {
            return null;
        }

        PoiCacheEntity pickUpPoi = new PoiCacheEntity();
        pickUpPoi.setTimestamp(timestamp);
        pickUpPoi.setCityId(rpcPoi.base_info.city_id);
        pickUpPoi.setCityName(rpcPoi.base_info.city_name);
        pickUpPoi.setAddress(rpcPoi.base_info.address);
        pickUpPoi.setAddressAll(rpcPoi.base_info.addressAll);
        pickUpPoi.setDisplayName(rpcPoi.base_info.displayname);
        pickUpPoi.setFullName(rpcPoi.base_info.fullname);
        pickUpPoi.setLat(rpcPoi.base_info.lat);
        pickUpPoi.setLng(rpcPoi.base_info.lng);
        pickUpPoi.setCoordinateType(rpcPoi.base_info.coordinate_type);
        pickUpPoi.setPoiId(rpcPoi.base_info.poi_id);
        pickUpPoi.setSource(source);
        pickUpPoi.setType(type);
        pickUpPoi.setName(name);
        return pickUpPoi;

    }

    /**
     * Rebuilds an RpcPoi from a cache entity, restoring searchId and the base info fields; srctag
     * is always the fixed cache tag, not a value stored in the entity. A null entity gives null.
     */
    public static RpcPoi toRpcPoi(PoiCacheEntity poi) {
        if (poi != null) {

            RpcPoi rpcPoi = new RpcPoi();
            RpcPoiBaseInfo baseInfo = new RpcPoiBaseInfo();
            baseInfo.city_id = poi.getCityId();
            baseInfo.city_name = poi.getCityName();
            baseInfo.address = poi.getAddress();
            baseInfo.addressAll = poi.getAddressAll();
            baseInfo.displayname = poi.getDisplayName();
            baseInfo.fullname = poi.getFullName();
            baseInfo.srctag = "android_recsug_na_cache_default";
            baseInfo.lat = poi.getLat();
            baseInfo.lng = poi.getLng();
            baseInfo.coordinate_type = poi.getCoordinateType();
            baseInfo.poi_id = poi.getPoiId();
            rpcPoi.searchId = poi.getSearchId();
            rpcPoi.base_info = baseInfo;

            return rpcPoi;
        }

        return null;
    }

    /**
     * Never returns null. Null elements and those with invalid base info are skipped before
     * convertPoi runs, so the list holds no nulls and may be shorter than the input.
     */
    public static List<PoiCacheEntity> convertPois(List<RpcPoi> rpcPois, long timestamp, String source, int type, String name) {
        ArrayList<PoiCacheEntity> pickUpPois = new ArrayList<>();
        if (!CollectionUtil.isEmpty(rpcPois)) {
            Iterator<RpcPoi> iterator = rpcPois.iterator();

            while(true) {
                RpcPoi rpcPoi;
                // Skips null elements and ends the method once the iterator is exhausted.
                do {
                    if (!iterator.hasNext()) {
                        return pickUpPois;
                    }

                    rpcPoi = iterator.next();
                } while(rpcPoi == null);

                if (rpcPoi.isBaseInfoValid()) {
                    pickUpPois.add(convertPoi(rpcPoi, timestamp, source, type, name));
                }
            }
        } else {
            return pickUpPois;
        }
    }

    /**
     * Never returns null; null entities are skipped, and toRpcPoi returns non-null for non-null
     * input, so the list has no null elements.
     */
    public static List<RpcPoi> toRpcPois(List<PoiCacheEntity> pickUpPois) {
        ArrayList<RpcPoi> rpcPois = new ArrayList<>();
        if (!CollectionUtil.isEmpty(pickUpPois)) {
            Iterator<PoiCacheEntity> iterator = pickUpPois.iterator();

            while(iterator.hasNext()) {
                PoiCacheEntity pickUpPoi = iterator.next();
                if (pickUpPoi != null) {
                    rpcPois.add(toRpcPoi(pickUpPoi));
                }
            }

            return rpcPois;
        } else {
            return rpcPois;
        }
    }

    /**
     * Only GOOGLE maps to wgs84; every other vendor, and null, gives gcj02, matching codes 3 and 2
     * of getCoordinateType.
     */
    public static String getCoordinateTypeByVendor(MapVendor mapVendor) {
        return (mapVendor == MapVendor.GOOGLE) ? "wgs84" : "gcj02";
    }

    /**
     * The result is the boolean the Apollo setting named map_new_city_list_page returns through
     * these accessors.
     */
    public static boolean isNewCityListPageEnabled() {
        return Apollo.hundrednineuupbw("map_new_city_list_page").hundredninemiyocg();
    }

}
