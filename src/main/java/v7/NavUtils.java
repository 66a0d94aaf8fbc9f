/*
 * Static helpers for navigation screens. Two call-rate gates each keep the time of their last
 * accepted call in a static field shared by all callers. The rest converts full-width text to
 * half-width, checks and chooses coordinates from the location manager's last known fix, and tests
 * whether a timestamp falls on today's date. The gates and the location helpers do not depend on
 * each other.
 */
package v7;

import android.content.Context;

import com.didi.map.outer.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

import java.util.Date;

public class NavUtils {
    /**
     * Time in milliseconds of the last call that isRecentShortCall let through; starting at 0
     * makes the very first call return false.
     */
    public static long lastShortCheckTime = 0;
    public static long lastLongCheckTime = 0;

    // True if called again within 1 s; otherwise remembers this call.
    public static boolean isRecentShortCall() {
        long currentTimeMillis = System.currentTimeMillis();
        long sinceLastCheck = currentTimeMillis - lastShortCheckTime;
        // A zero or negative gap (same millisecond, or clock set back) counts as a fresh call.
        // Example: a call stored at 5000, then a call at 5400 returns true without moving the
        // stamp, and a call at 6100 returns false and stores 6100.
        if (0 >= sinceLastCheck || sinceLastCheck >= 1000) {
            lastShortCheckTime = currentTimeMillis;
            return false;
        }
        return true;
    }

    // True if called again within 8 s; otherwise remembers this call.
    public static boolean isRecentLongCall() {
        long currentTimeMillis = System.currentTimeMillis();
        long sinceLastCheck = currentTimeMillis - lastLongCheckTime;
        // Same rule as the short gate with an 8000 ms window; a true result leaves the stamp
        // unchanged, so the window is always measured from the last false result.
        if (0 >= sinceLastCheck || sinceLastCheck >= 8000) {
            lastLongCheckTime = currentTimeMillis;
            return false;
        }
        return true;
    }

    // Converts full-width characters and the ideographic space to their half-width forms.
    public static String toHalfWidth(String text) {
        char[] charArray = text.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            char c = charArray[i];
            if (c == 12288) {
                charArray[i] = ' ';
            } else if (c > 65280 && c < 65375) {
                charArray[i] = (char) (c - 65248);
            }
        }
        return new String(charArray);
    }

    /**
     * Invalid when null or when the coordinate check in LocationUtils rejects its latitude and
     * longitude.
     */
    public static boolean isInvalidLatLng(LatLng latLng) {
        return latLng == null || !LocationUtils.isValidCoordinate(latLng.latitude, latLng.longitude);
    }

    // Prefers the current location when it is valid and either reliable or the given one is invalid.
    public static LatLng chooseLocation(Context context, LatLng latLng) {
        LatLng latLng2;
        DIDILocation location = DIDILocationManager.getInstance(context).getLastKnownLocation();
        // Falls back to the given point when there is no fix, when the fix is invalid, or when the
        // fix is unreliable but the given point is valid. Otherwise the fix wins, even an
        // unreliable one, if the given point is invalid. The result can therefore be null or
        // invalid when the given point is.
        return (location == null || isInvalidLatLng(latLng2 = new LatLng(location.getLatitude(), location.getLongitude())) || (!location.isReliable() && !isInvalidLatLng(latLng))) ? latLng : latLng2;
    }

    /**
     * Returns the last known fix as a point, or null when there is no fix or it fails the validity
     * check.
     */
    public static LatLng getValidLocation(Context context) {
        DIDILocation location = DIDILocationManager.getInstance(context).getLastKnownLocation();
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (!isInvalidLatLng(latLng)) {
                return latLng;
            }
        }
        return null;
    }

    public static boolean isSameDay(long timeMillis) {
        Date date = new Date(timeMillis);
        Date today = new Date();
        // Compares year, month and day of month through the deprecated Date getters, so both dates
        // are read in the device's default time zone.
        return date.getYear() == today.getYear() && date.getMonth() == today.getMonth() && date.getDate() == today.getDate();
    }
}
