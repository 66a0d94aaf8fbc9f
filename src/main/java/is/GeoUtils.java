/*
 * Coordinate math. It offers approximate and exact LatLng equality, plus a great-circle distance
 * in metres from the spherical law of cosines, using DEG_TO_RAD (π/180) and EARTH_RADIUS.
 */
package is;

import com.didi.common.map.model.LatLng;

public class GeoUtils {


    public static double DEG_TO_RAD = 0.01745329252;

    public static double EARTH_RADIUS = 6370693.5;

    public static boolean isNearlyEqual(double a, double b) {
        // The tolerance is the float literal 0.00001f widened to double, and the bound is
        // inclusive. For example, 39.90000 and 39.900009 differ by 0.000009 and count as equal.
        return Math.abs(a - b) <= 0.00001f;
    }


    public static boolean isSameLatLngApprox(LatLng a, LatLng b) {
        if (a == null || b == null) {
            return false;
        }

        return isNearlyEqual(a.latitude, b.latitude) && isNearlyEqual(a.longitude, b.longitude);
    }

    /**
     * 计算两点之间的球面距离
     * 参数顺序：第一个点的经度、纬度，第二个点的经度、纬度
     * @return 距离（米）
     */
    public static double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        double lng1RadIans = lng1 * DEG_TO_RAD;
        double lat1RadIans = lat1 * DEG_TO_RAD;
        double lng2RadIans = lng2 * DEG_TO_RAD;
        double lat2RadIans = lat2 * DEG_TO_RAD;

        double distenceCos = Math.sin(lat1RadIans) * Math.sin(lat2RadIans) + Math.cos(lat1RadIans) * Math.cos(lat2RadIans) * Math.cos(lng1RadIans - lng2RadIans);
        // Rounding can push the cosine just past ±1, where Math.acos returns NaN. Clamping keeps
        // identical points at 0 m. Two equator points one degree apart give about 111190 m.
        if (distenceCos > 1) {
            distenceCos = 1;
        } else if (distenceCos < -1) {
            distenceCos = -1;
        }

        return EARTH_RADIUS * Math.acos(distenceCos);
    }

    public static boolean isSameLatLng(LatLng a, LatLng b) {
        if (a == null || b == null) {
            return false;
        }

        return a.latitude == b.latitude && a.longitude == b.longitude;
    }
}
