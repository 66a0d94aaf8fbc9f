/*
 * Static helpers for the address screens: converting between city and POI records, comparing
 * cities, converting between dp and pixels, and searching lists of selection pairs. Others
 * classify network errors, map entrance types to page names, throttle clicks, show and hide the
 * soft keyboard, and test screen size and screen state. The only shared state is lastClickTime,
 * which isFastClick reads and writes. The Android services come from HookUtil.getSystemService and
 * are cast to the expected manager type.
 */
package com.sdk.address.util;

import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.peltelin.driver.util.HookUtil;
import com.sdk.address.R;
import com.sdk.address.fastframe.CollectionUtil;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.PoiSelectPointPair;
import com.sdk.poibase.WayPointDataPair;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;

public class PoiAddressUtil {

    /**
     * Last click accepted by isFastClick, from SystemClock.elapsedRealtime; it starts at 0, so the
     * first call after boot time passes 1000 ms is accepted.
     */
    public static long lastClickTime;

    public static void logDebug(String tag, String msg) {
    }

    /**
     * Returns null when the city name is empty or city_id is 0, so a POI without a usable city
     * yields no RpcCity. The double coordinates are narrowed to float, which keeps about seven
     * significant digits. rpcPoiBaseInfo must not be null.
     */
    public static RpcCity toRpcCity(RpcPoiBaseInfo rpcPoiBaseInfo) {
        if (TextUtils.isEmpty(rpcPoiBaseInfo.city_name) || rpcPoiBaseInfo.city_id == 0) {
            return null;
        }
        RpcCity rpcCity = new RpcCity();
        rpcCity.cityId = rpcPoiBaseInfo.city_id;
        rpcCity.name = rpcPoiBaseInfo.city_name;
        rpcCity.lat = (float) rpcPoiBaseInfo.lat;
        rpcCity.lng = (float) rpcPoiBaseInfo.lng;
        return rpcCity;
    }

    /**
     * Inverse of toRpcCity: it returns null for a null city, and it stores the name with its city
     * suffix removed by stripCitySuffix.
     */
    public static RpcPoiBaseInfo toRpcPoiBaseInfo(RpcCity rpcCity, Context context) {
        RpcPoiBaseInfo rpcPoiBaseInfo = null;

        if (rpcCity != null) {
            rpcPoiBaseInfo = new RpcPoiBaseInfo();
            rpcPoiBaseInfo.city_name = stripCitySuffix(context, rpcCity.name);
            rpcPoiBaseInfo.city_id = rpcCity.cityId;
            rpcPoiBaseInfo.lat = rpcCity.lat;
            rpcPoiBaseInfo.lng = rpcCity.lng;
        }
        return rpcPoiBaseInfo;
    }

    /**
     * Two nulls count as the same city and a single null does not. Otherwise both the id and the
     * name must match, with the name compared ignoring case, so the same id with a different name
     * gives false.
     */
    public static boolean isSameCity(RpcCity city, RpcCity other) {
        if (city != null && other != null) {
            return city.cityId == other.cityId && city.name.equalsIgnoreCase(other.name);
        } else {
            if (city == null && other == null) {
                return true;
            }
            return false;
        }
    }

    /**
     * Works like HighlightUtil.stripCitySuffix: null or empty input gives "". A name of three or
     * more characters ending in the city resource string loses that last character, and anything
     * else is returned as it is.
     */
    public static String stripCitySuffix(Context context, CharSequence cityName) {
        CharSequence subSequence;
        if (!TextUtils.isEmpty(cityName)) {
            subSequence = cityName.subSequence(cityName.length() - 1, cityName.length());
            if (context.getResources().getString(R.string.poi_one_address_city).equals(subSequence) && cityName.length() > 2) {
                subSequence = cityName.subSequence(0, cityName.length() - 1);
            } else {
                subSequence = cityName;
            }
            return subSequence.toString();
        }
        subSequence = "";
        return subSequence.toString();
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.75, 10 dp gives
     * 27.5 + 0.5 = 28 px.
     */
    public static int dipToPx(Context context, float dp) {
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        // Truncates instead of rounding: 28 px at density 2.75 is 10.18, which gives 10 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Null or empty input gives "". Each non-null pair's toString is wrapped in eight dashes on
     * each side and appended, and null entries are skipped. Pairs "A" and "B" give
     * "--------A----------------B--------".
     */
    public static String wayPointsToString(ArrayList<WayPointDataPair> wayPoints) {
        String result = "";
        if (!CollectionUtil.isEmpty(wayPoints)) {
            Iterator<WayPointDataPair> it = wayPoints.iterator();
            while (true) {
                String resultSoFar = result;
                if (!it.hasNext()) {
                    return resultSoFar;
                }
                WayPointDataPair wayPointDataPair = it.next();
                if (wayPointDataPair == null) {
                    result = resultSoFar;
                } else {
                    result = resultSoFar + "--------" + wayPointDataPair.toString() + "--------";
                }
            }
        } else {
            return "";
        }
    }

    /**
     * Returns the first entry with addressType 1 and a non-null rpcPoi, or null when there is
     * none. pairs itself must not be null because size() is called on it.
     */
    public static PoiSelectPointPair findAddressTypeOnePair(ArrayList<PoiSelectPointPair> pairs) {
        PoiSelectPointPair poiSelectPointPair;
        for (int i = 0; i < pairs.size(); i++) {
            poiSelectPointPair = pairs.get(i);
            if (poiSelectPointPair != null && poiSelectPointPair.addressType == 1 && poiSelectPointPair.rpcPoi != null) {
                return poiSelectPointPair;
            }
        }
        poiSelectPointPair = null;
        return poiSelectPointPair;
    }

    /**
     * Same scan as findAddressTypeOnePair but for addressType 2, reporting only whether such an
     * entry exists.
     */
    public static boolean hasAddressTypeTwoPair(ArrayList<PoiSelectPointPair> pairs) {
        for (int i = 0; i < pairs.size(); i++) {
            PoiSelectPointPair poiSelectPointPair = pairs.get(i);
            if (poiSelectPointPair != null && poiSelectPointPair.addressType == 2 && poiSelectPointPair.rpcPoi != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * True as soon as any city has a null or empty group. A null or empty list gives false.
     */
    public static boolean hasCityWithoutGroup(ArrayList<RpcCity> cities) {
        if (CollectionUtil.isEmpty(cities)) {
            return false;
        }
        Iterator<RpcCity> it = cities.iterator();
        while (it.hasNext()) {
            if (TextUtils.isEmpty(it.next().group)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the exception passed in is tested, not its cause, so a network exception wrapped in
     * another throwable gives false. Subclasses of the three types also count.
     */
    public static boolean isNetworkError(Throwable th) {
        if (th != null && ((th instanceof ConnectException) || (th instanceof SocketTimeoutException) || (th instanceof UnknownHostException))) {
            return true;
        }
        return false;
    }

    /**
     * Entrance types 1 to 4 map to fixed page names; any other value falls back to the param's own
     * confirmEntrancePage, which may be null.
     */
    public static String getConfirmEntrancePage(PoiSelectParam poiSelectParam) {
        String confirmEntrancePage = poiSelectParam.confirmEntrancePage;
        switch (poiSelectParam.entranceDepartureConfirmPageType) {
            case 1:
                return "startdestination";
            case 2:
                return "checkpage";
            case 3:
                return "orderblock";
            case 4:
                return "airportpage";
            default:
                return confirmEntrancePage;
        }
    }

    public static boolean isLargeScreen(Context context) {
        boolean isLarge = false;
        if (context == null) {
            return false;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) HookUtil.getSystemService(context, "window")).getDefaultDisplay().getMetrics(displayMetrics);
        // Both dimensions must be strictly over the limits: 1080x1920 is large, while 720x1280 is
        // not because 720 is not over 750.
        if (displayMetrics.heightPixels > 1000 && displayMetrics.widthPixels > 750) {
            isLarge = true;
        }
        return isLarge;
    }

    // 距上次记录的点击不足1秒时视为快速点击
    public static boolean isFastClick() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - lastClickTime > 1000) {
            lastClickTime = elapsedRealtime;
            return false;
        }
        return true;
    }

    /**
     * Makes the cursor visible and takes focus before calling the input method manager, since
     * showSoftInput acts on the focused view.
     */
    public static void showSoftInput(Context context, EditText editText) {
        if (context != null && editText != null) {
            editText.setCursorVisible(true);
            editText.requestFocus();
            ((InputMethodManager) HookUtil.getSystemService(context, "input_method")).showSoftInput(editText, 0);
        }
    }

    /**
     * Uses the view's window token, so the view must be attached to a window for the keyboard to
     * close.
     */
    public static void hideSoftInput(Context context, View view) {
        if (context != null && view != null) {
            ((InputMethodManager) HookUtil.getSystemService(context, "input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * context must not be null, because the power service is fetched from it without a check.
     */
    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) HookUtil.getSystemService(context, "power");
        logDebug("zrz2033", "powerManager.isScreenOn()==" + powerManager.isScreenOn());
        return powerManager.isScreenOn();
    }
}
