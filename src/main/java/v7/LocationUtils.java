/*
 * Location helpers: a validity check for coordinates, a display formatter for distances and a
 * quick flat-earth distance between two points. The validity check reuses GeoMath.isNearlyEqual.
 * The default position is created on first request and reused after that.
 */
package v7;

import com.didi.map.outer.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.Locale;

public class LocationUtils {
    public static final double PI = 3.141592653589793d;
    public static LatLng defaultLatLng;

    public static LatLng getDefaultLatLng() {
        if (defaultLatLng == null) {
            defaultLatLng = new LatLng(40.067439d, 116.274998d);
        }
        return defaultLatLng;
    }

    public static boolean isValidLocation(DIDILocation location) {
        if (location == null) {
            return false;
        }
        return isValidCoordinate(location.getLatitude(), location.getLongitude());
    }

    /**
     * Returns {number, unit}. Below 1000 the raw value is shown with 米; otherwise the value is
     * truncated to hundreds and shown in 公里 with one decimal, which is dropped when zero: 1250 →
     * 12 → "1.2", 2000 → 20 → "2".
     */
    public static String[] formatDistance(int distance) {
        StringBuilder stringBuilder = new StringBuilder();
        String unit = "";
        if (distance < 1000) {
            stringBuilder.append(String.valueOf(distance));
            unit = "米";
        } else {
            int uniNum = distance / 100;
            if (Math.round((float) uniNum) % 10 == 0) {
                stringBuilder.append(String.valueOf(Math.round((float) uniNum) / 10));
            } else {
                stringBuilder.append(String.format(Locale.CHINA, "%.1f", new Object[]{Double.valueOf((((double) Math.round((float) uniNum)) * 1.0d) / 10.0d)}));
            }
            unit = "公里";
        }
        return new String[]{stringBuilder.toString(), unit};
    }

    public static boolean isValidCoordinate(double lat, double lng) {
        // Exactly (0, 0), within 1e-6, counts as invalid; the bounds ±90 and ±180 themselves are
        // accepted.
        boolean isZero = GeoMath.isNearlyEqual(lat, 0.0d) && GeoMath.isNearlyEqual(lng, 0.0d);
        if (isZero || lng > 180.0d || lat > 90.0d || lng < -180.0d || lat < -90.0d) {
            return false;
        }
        return true;
    }

    public static double distanceBetween(LatLng latLng1, LatLng latLng2) {
        // The LatLng fields are passed longitude first to match the parameter order of
        // approxDistance.
        return approxDistance(latLng1.longitude, latLng1.latitude, latLng2.longitude, latLng2.latitude);
    }

    // Planar approximation with an earth radius interpolated by the starting latitude.
    public static double approxDistance(double lng1, double lat1, double lng2, double lat2) {
        double lat1Rad = (lat1 * PI) / 180.0d;
        double cosLat1 = Math.cos(lat1Rad);
        // The radius runs linearly from 6378137 at latitude 0 to 6356725 at 90, so one degree of
        // longitude at the equator gives dx ≈ 111319.5.
        double radius1 = ((90.0d - lat1) * 21412.0d) / 90.0d + 6356725.0d;
        double dx = ((lng2 * PI) / 180.0d - (lng1 * PI) / 180.0d) * (cosLat1 * radius1);
        double dy = ((lat2 * PI) / 180.0d - lat1Rad) * radius1;
        return Math.sqrt(dx * dx + dy * dy);
    }
}
