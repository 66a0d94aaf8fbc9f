/*
 * Static helpers for map pickup-point selection. They normalize operation type strings, decide
 * whether reverse-geocoded POIs need a refresh, compare POIs by exact coordinates and display
 * name, check location permission, city match and the connected Wi-Fi, and render a view to a
 * bitmap. The only state is the debugEnabled flag, which MapConfig.getAdsorbRate reaches through
 * logDebug. getCurrentAdsorbRate links the drag count held by the DepartureState singleton to
 * MapConfig's remote rate. The methods do not depend on each other, so no call order is required.
 */
package is;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.mappoiselect.DepartureState;
import com.didichuxing.bigdata.dp.locsdk.DIDILocBusinessHelper;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppUtils;

import city.LocationCity;

import departure.DepartureAddress;

import location.LocationData;

import trace.EventLog;
import trace.TraceLog;

import utils.ListUtils;

/**
 * 地图选上车点帮助类
 */
public class DepartureHelper {
    /**
     * Global switch read only by logDebug. It starts false, so logDebug does nothing until a
     * caller sets it.
     */
    public static boolean debugEnabled;

    // 仅在调试开关打开时拼接日志内容，结果不输出
    public static void logDebug(String tag, String message) {
        if (debugEnabled) {
            "---dev2019---".concat(message);
        }
    }

    /**
     * 返回可用的operation类型
     */
    public static String normalizeOperation(String actualType, String type) {
        // Folds raw operation types into three canonical ones: "change_city" becomes "drag_map",
        // "back_to_loc" becomes "follow_location" and "sug_poi" becomes "rec_poi". type must not
        // be null, because a switch on a null String throws NullPointerException.
        switch (type) {
            case "change_city":
            case "drag_map":
            case "tab_to_firstpage":
            case "bubble_to_firstpage":
                return "drag_map";

            case "back_to_loc":
            case "follow_location":
                return "follow_location";

            case "sug_poi":
            case "rec_poi":
                return "rec_poi";

            default:
                break;
        }
        // Any type not listed, such as "default", returns actualType unchanged, so the caller's
        // fallback wins.
        return actualType;
    }

    /**
     * 是否已获取粗略定位权限
     *
     * @param context 上下文
     * @return 是否已授权
     */
    public static boolean hasCoarseLocationPermission(@NonNull Context context) {
        // The check goes through the application context, so any Context can be passed. Only
        // ACCESS_COARSE_LOCATION is tested.
        int permStatus = ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        return permStatus == PackageManager.PERMISSION_GRANTED;
    }

    public static float getCurrentAdsorbRate() {
        // The rate narrows as the drag count stored in DepartureState grows. The mapping from
        // count to parameter is done by MapConfig.getAdsorbRate, which returns 0.05 when the
        // remote toggle is off.
        return MapConfig.getAdsorbRate(DepartureState.getInstance().getMapDragTimes());
    }

    /**
     * 是否允许展示大头针
     * 访客模式且尚未添加大头针时允许
     *
     * @param context             上下文
     * @param isVisitMode         是否Visit模式
     * @param isHasAddOneMarker   是否已添加大头针
     */
    public static boolean isAllowDisplayInVisitorMode(@NonNull Context context, boolean isVisitMode,
                                                      boolean isHasAddOneMarker) {
        // The permission state only goes into the log and never affects the returned value.
        EventLog.log("departure", "isAllowDisplayInVisitorMode isVisitMode = " + isVisitMode + " ，isHasLocationPermission="
                + hasCoarseLocationPermission(context) + "， isHasAddDepartureMarker= )" + isHasAddOneMarker);

        // Display is allowed only in visitor mode while no marker has been added. For example,
        // (true, false) allows it and (true, true) does not.
        return isVisitMode && !isHasAddOneMarker;
    }

    /**
     * 是否需要更新逆地理 poi
     */
    public static boolean shouldUpdateRgeoPoi(String type, RpcPoi lastVisitPoi, RpcPoi followPoi) {
        TraceLog.log("departurestore", "updateRgeoPoi op:" + type);
        // "default" triggers an update only when there is neither a last-visit POI nor a follow
        // POI.
        if (lastVisitPoi == null && followPoi == null && TextUtils.equals(type, "default")) {
            return true;
        }
        // Both the raw types and the canonical ones normalizeOperation produces for them are
        // accepted. "rec_poi", "sug_poi" and every other type return false. TextUtils.equals
        // tolerates a null type, which also returns false.
        if (TextUtils.equals(type, "follow_location")
                || TextUtils.equals(type, "back_to_loc")
                || TextUtils.equals(type, "drag_map")
                || TextUtils.equals(type, "change_city")
                || TextUtils.equals(type, "bubble_to_firstpage")
                || TextUtils.equals(type, "tab_to_firstpage")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前城市是否匹配
     * true 定位城市和当前底图城市匹配
     */
    public static boolean isCurrentCityMatch() {
        // The ids are compared by value with equals, so LocationCity's id must not be null.
        return LocationCity.getInstance().getCityId().equals(DepartureState.getInstance().getCityId());
    }

    /**
     * 根据应用包名返回应用类型
     *
     * @return appType
     */
    public static String getAppType(Context context) {
        // A null context returns an empty string instead of an app type.
        if (context == null) {
            return "";
        }
        String packageName = AppUtils.getPackageName(context.getApplicationContext());
        // Two specific package names map to "3" and "2". Every other package falls back to "1".
        switch (packageName) {
            case "com.didi.es.psngr":
                return "3";
            case "com.sdu.didi.gsui":
                return "2";
            default:
                return "1";
        }
    }


    /**
     * 定位数据转换为 LatLng
     */
    public static LatLng toLatLng(LocationData data) {
        if (data == null) {
            return null;
        }
        // The fix accuracy is copied into the LatLng together with the coordinates. A null input
        // returns null, so callers must check the result.
        return new LatLng(data.latitude, data.longitude, data.accuracy);
    }


    /**
     * 单个 wifi 信息转 jsonstr
     *
     * @param wifiInfo wifi 信息
     */
    public static String wifiInfoToJson(LocDataDef.LocWifiInfo wifiInfo) {
        JSONObject jsonObject = new JSONObject();
        // The bssid key is taken from the mac field. A JSONException is swallowed, so the result
        // may hold only the keys written before the failure. wifiInfo itself must not be null.
        try {
            jsonObject.put("bssid", wifiInfo.mac);
            jsonObject.put("ssid", wifiInfo.ssid);
            jsonObject.put("level", wifiInfo.level);
            jsonObject.put("time_diff", wifiInfo.time_diff);
        } catch (JSONException e) {
        }

        return jsonObject.toString();
    }

    /**
     * 获取当前连接 wifi 的 json，没有已连接的 wifi 时返回空串
     */
    public static String getConnectedWifiJson() {
        List<LocDataDef.LocWifiInfo> wifiList = DIDILocBusinessHelper.getInstance().getWifiList();

        // Returns the first connected entry in list order and skips null entries. With no
        // connected network the result is an empty string, not "{}".
        for (LocDataDef.LocWifiInfo wifiInfo : wifiList) {
            if (wifiInfo != null && wifiInfo.connect) {
                return wifiInfoToJson(wifiInfo);
            }
        }
        return "";
    }

    /**
     * 获取手机屏幕像素比例
     * @param context 上下文
     * @return 比例float值
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 两个 poi 的经纬度是否相同
     */
    public static boolean isSameLocation(RpcPoi poi, RpcPoi target) {
        // Exact double comparison with no tolerance, so coordinates that differ in the last digit
        // count as different. A null on either side gives false.
        return poi != null && target != null &&
                poi.base_info.lat == target.base_info.lat &&
                poi.base_info.lng == target.base_info.lng;
    }

    /**
     * True when any non-null address wraps a POI at exactly the target's coordinates. An empty
     * list or a null target gives false.
     */
    public static boolean containsPoiAtSameLocation(List<DepartureAddress> datas, RpcPoi target) {
        if (!ListUtils.isEmpty(datas) && target != null) {
            for (DepartureAddress data : datas) {
                if (data != null && isSameLocation(data.getPoi(), target)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same check as containsPoiAtSameLocation, but over bare POIs. Null elements go to
     * isSameLocation, which returns false for them.
     */
    public static boolean hasPoiAtSameLocation(List<RpcPoi> polls, RpcPoi target) {
        if (!ListUtils.isEmpty(polls) && target != null) {
            for (RpcPoi poi : polls) {
                if (isSameLocation(poi, target)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A match needs identical coordinates and an equal, non-empty display name. Two POIs at one
     * spot with different names do not count.
     */
    public static boolean containsSamePoiWithName(List<RpcPoi> pois, RpcPoi poi) {
        if (!ListUtils.isEmpty(pois) && poi != null) {
            for (RpcPoi item : pois) {
                if (isSameLocation(item, poi) && hasSameDisplayName(item, poi)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasSameDisplayName(RpcPoi poi, RpcPoi target) {
        if (poi == null || poi.base_info == null || target == null || target.base_info == null) {
            return false;
        }

        // Empty or null names never match, even when both sides are empty, so unnamed POIs are
        // never treated as duplicates by name.
        if (!TextUtils.isEmpty(poi.base_info.displayname) && !TextUtils.isEmpty(target.base_info.displayname)
                && poi.base_info.displayname.equals(target.base_info.displayname)) {
            return true;
        }

        return false;
    }


    /**
     * 将一个View转换为Bitmap
     *
     * @param view 预加载的View
     * @return View转换生成的Bitmap
     */
    public static Bitmap getViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        // The drawing cache must be enabled before buildDrawingCache, or getDrawingCache has no
        // bitmap to return.
        view.setDrawingCacheEnabled(true);
        // WRAP_CONTENT params replace the view's previous params, and UNSPECIFIED specs let it
        // measure to its content size. layout then places it at the origin, so the cache covers
        // exactly the measured area.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        return view.getDrawingCache();
    }
}
