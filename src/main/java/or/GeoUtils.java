/*
 * Geographic helpers for POI and coordinate equality, a coordinate-system name per map vendor, and
 * great-circle distance by the spherical law of cosines. isSamePoi turns both POIs into LatLng
 * values and compares them exactly, while isAlmostSameLatLng allows a small tolerance.
 */
package or;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

public class GeoUtils {

    /**
     * The radius is in metres, so distance returns metres.
     */
    private static double EARTH_RADIUS = 6370693.5; // 地球半径
    private static double DEG_TO_RAD = 0.01745329252; // 角度转换弧度

    public static boolean isSamePoi(RpcPoi rpcPoi1, RpcPoi rpcPoi2) {
        // A null or invalid POI on either side gives false, never a match.
        if (null == rpcPoi1 || !rpcPoi1.isBaseInfoValid() || null == rpcPoi2 || !rpcPoi2.isBaseInfoValid()) {
            return false;
        }

        return isSameLatLng(new LatLng(rpcPoi1.base_info.lat, rpcPoi1.base_info.lng),
                new LatLng(rpcPoi2.base_info.lat, rpcPoi2.base_info.lng));
    }

    public static boolean isSameLatLng(LatLng pnt1, LatLng pnt2) {
        if (null == pnt1 || null == pnt2) {
            return false;
        }

        // Exact double equality, so any tiny difference means a different point.
        return pnt1.latitude == pnt2.latitude && pnt1.longitude == pnt2.longitude;
    }

    public static String coordType(MapVendor mapVendor) {
    	// Only GOOGLE gives "wgs84"; every other vendor, including null, gives "gcj02".
    	return mapVendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }

    public static boolean isAlmostSameLatLng(LatLng pnt1, LatLng pnt2) {
        if (null == pnt1 || null == pnt2) {
            return false;
        }

        return isAlmostEqual(pnt1.latitude, pnt2.latitude) && isAlmostEqual(pnt1.longitude, pnt2.longitude);
    }

    /**
     * Longitude comes first. Example: (0,0) to (1,0) gives an angle of 0.01745 rad, about 111,190
     * metres.
     */
    public static double distance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double radLatitude1 = latitude1 * DEG_TO_RAD;
        double radLatitude2 = latitude2 * DEG_TO_RAD;
        double measure = longitude1 * DEG_TO_RAD - longitude2 * DEG_TO_RAD;
        double cos_value = Math.sin(radLatitude1) * Math.sin(radLatitude2)
                + Math.cos(radLatitude1) * Math.cos(radLatitude2)
                * Math.cos(measure);
        // Rounding can push the cosine just past ±1, where Math.acos would return NaN.
        if (cos_value > 1) {
            cos_value = 1;
        } else if (cos_value < -1) {
            cos_value = -1;
        }

        double distance = EARTH_RADIUS * Math.acos(cos_value);

        return distance;
    }

    /**
     * 浮点数精确比较
     */
    private static boolean isAlmostEqual(double a, double b) {
        // The tolerance is about 0.00001 degree per axis; the float literal widens to double.
        return Math.abs(a - b) <= 1e-5f;
    }

}
