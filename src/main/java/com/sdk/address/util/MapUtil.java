/*
 * Map-vendor helpers: each maps a MapVendor to its coordinate-system name or short vendor tag,
 * computes a distance between two LatLng points, and builds a padding value from the screen
 * height.
 */
package com.sdk.address.util;

import android.content.Context;
import android.location.Location;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.hundredninepqqegxppa_2;
import com.didi.sdk.util.SystemUtil;

public class MapUtil {

    public static String getCoordType(MapVendor mapVendor) {
        // GOOGLE gives "wgs84"; every other vendor, including null, gives "gcj02".
        return mapVendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }

    public static String getVendorName(MapVendor mapVendor) {
        // A switch on a null enum throws NullPointerException, and any vendor not listed gives "".
        switch (mapVendor) {
            case DIDI:
                return "dmap";
            case GOOGLE:
                return "gmap";
            case TENCENT:
                return "tmap";
            case AMAP:
                return "amap";
            default:
                return "";
        }
    }

    public static double distanceMeters(LatLng a, LatLng b) {
        float[] results = new float[1];
        // Location.distanceBetween writes the distance in meters into results[0]; the float is
        // widened to double on return.
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, results);
        return results[0];
    }

    /**
     * The fourth constructor argument is 200 when context is null; otherwise it is 22% of the
     * screen height, truncated. For example, 2000 px gives 440. The context itself is not read,
     * only checked for null.
     */
    public static hundredninepqqegxppa_2 getMapPadding(Context context) {
        if (context == null) {
            return new hundredninepqqegxppa_2(0, 0, 0, 200);
        }
        return new hundredninepqqegxppa_2(0, 0, 0, (int) (SystemUtil.getScreenHeight() * 0.22));
    }
}
