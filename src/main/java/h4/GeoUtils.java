/*
 * Converts latitude/longitude to and from two planar projections and measures great-circle
 * distance and bearing. The first projection is an integer Mercator grid in meters: lngToMercatorX
 * and latToMercatorY yield coordinates offset by originOffset and yOriginOffset, and the unshift
 * methods re-centre them on the equator and prime meridian. geoPointToPoint and latLngToPoint
 * project and then unshift, while fillGeoPoint shifts before inverting. The second projection is a
 * double-precision space spanning 2^28 units per axis. Distance methods all end in
 * haversineMeters.
 */
package h4;

import android.graphics.Point;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;

public class GeoUtils {

	public static final double degToRad = Math.PI / 180;
	/**
	 * Example: lngToMercatorX(1.0) gives (int)(20037508 + 111319.49) = 20148827, which unshifts to
	 * 111319.
	 */
	public static final double longLat      = 111319.49077777778;    //meter/degree, originOffset / 180
	public static final int	originOffset = 20037508;	//in meters
	public static final double halfDegToRad = Math.PI / 360;
	public static final int 	yOriginOffset = 30240971;   //in meters
	public static final double twoRadToDeg = 114.59155902616465;	// 360 / PI

	public static int shiftX(int x) {
		return x + originOffset;
	}
	
	public static int unshiftX(int x) {
		return x - originOffset;
	}
	
	/**
	 * Inverts lngToMercatorX apart from the int truncation done there.
	 */
	public static double xToLng(int x) {
		//uses the same coefficient as the method 'lngToMercatorX'
		return unshiftX(x) / longLat;
	}

	/**
	 *
	 * @param x longitude
	 * @return mercator x
	 */
	public static int lngToMercatorX(double x) {
		return (int) ((originOffset) + x * longLat);
	}

	public static int shiftY(int y) {
		return y + yOriginOffset;
	}

	public static int unshiftY(int y) {
		return y - yOriginOffset;
	}

	/**
	 * Inverse of latToMercatorY. Example: y = yOriginOffset unshifts to 0, exp(0) = 1, atan(1) *
	 * 360/PI = 90, and 90 - 90 gives latitude 0.
	 */
	public static double yToLat(int y) {
		double div = Math.atan(Math.exp(unshiftY(y) / longLat * degToRad)) * twoRadToDeg - 90D;
		return div;
	}

	/**
	 *
	 * @param s Source point
	 * @param e End point
	 * @return distance in meters
	 */
	public static float distanceBetween(@NonNull LatLng s, @NonNull LatLng e) {
		return (float) haversineMeters(s.latitude, s.longitude, e.latitude, e.longitude);
	}

	/**
	 *
	 * @param s Source point
	 * @param e End point
	 * @return distance in meters
	 */
	public static double distanceMeters(LatLng s, LatLng e) {
		return haversineMeters(s.latitude, s.longitude, e.latitude, e.longitude);
	}

	/**
	 * A null argument returns 0. The ten-slot array gives Location.distanceBetween room to write
	 * the final bearing as well as the initial one.
	 */
	public static float bearingBetween(LatLng s, LatLng e) {
		if (s != null && e != null) {
			float[] temp = new float[10];
			distanceAndBearing(s.latitude, s.longitude, e.latitude, e.longitude, temp);
			return temp[1];
		} else {
			return 0.0F;
		}
	}

	// compute distance and bearing between two points; bearing is normalized to [0, 360)
	public static void distanceAndBearing(double lat1, double lng1, double lat2, double lng2, float[] results) {
		if (results != null && results.length >= 1) {
			// Location.distanceBetween writes the distance into results[0], the initial bearing
			// (-180..180) into results[1] and the final bearing into results[2] when the array is
			// long enough. Only results[1] is shifted into [0, 360) below.
			Location.distanceBetween(lat1, lng1, lat2, lng2, results);
			if (results.length > 1) {
				if (results[1] < 0.0F) {
					results[1] = 360.0F + results[1];
				}
			}
			// Overwrites the platform distance, so results[0] always agrees with haversineMeters.
			results[0] = (float) haversineMeters(lat1, lng1, lat2, lng2);
		} else {
			throw new IllegalArgumentException("results is null or has length < 1");
		}
	}

	/**
	 * return the planar distance of two points in the 2^28 world coordinate space
	 *
	 * @param ll1 point 1
	 * @param ll2 point 2
	 * @return planar distance
	 */
	public static double planarDistance(LatLng ll1, LatLng ll2) {
		DoublePoint point1 = latLngToDoublePoint(ll1);
		DoublePoint point2 = latLngToDoublePoint(ll2);
		return Math.sqrt(Math.pow(point1.x - point2.x, 2) + Math.pow(point1.y - point2.y, 2));
	}

	/**
	 * Uses a spherical Earth of radius 6371 km. Example: one degree of latitude along a meridian
	 * is 0.017453 rad, times 6371000, about 111195 m.
	 */
	public static double haversineMeters(double latitude1, double longitude1, double latitude2, double longitude2) {
		double laterDiff = toRadians(latitude2 - latitude1);
		double lngDiff = toRadians(longitude2 - longitude1);
		double f = Math.sin(laterDiff / 2) * Math.sin(laterDiff / 2) +
				Math.sin(lngDiff / 2) * Math.sin(lngDiff / 2) *
						Math.cos(toRadians(latitude1)) * Math.cos(toRadians(latitude2));
		double g = 2 * Math.atan2(Math.sqrt(f), Math.sqrt(1 - f));
		return 6371 * g * 1000;
	}

	public static double toRadians(double degrees) {
		return degrees * Math.PI / 180;
	}


	public static LatLng doublePointToLatLng(DoublePoint point) {
		// x = 2^27 (134217728) is the middle of the range and maps to longitude 0. Larger y values
		// lie further south.
		double lng = 360d * point.x / ((double) (0x1 << 28)) - 180;
		double lat = 180d - 360d * point.y / ((double) (0x1 << 28));
		// Inverse Mercator. Example: y = 2^27 gives lat 0, atan(1) / (PI/360) = 90, and
		// subtracting 90 gives 0.
		lat = Math.atan(Math.exp(lat * (Math.PI / 180.0))) / halfDegToRad;
		lat = lat - 90.0;
		return new LatLng(lat, lng);
	}

	public static DoublePoint latLngToDoublePoint(LatLng df) {
		double y = Math.log(Math.tan((df.latitude + 90d) * halfDegToRad)) / degToRad;
		DoublePoint pt = new DoublePoint();
		pt.x = (df.longitude + 180d) / 360d * (0x1 << 28);
		pt.y = (180d - y) / 360d * (0x1 << 28);
		return pt;
	}

	public static int latToMercatorY(double y) {
		// The literal added here equals yOriginOffset, so this matches shiftY and yToLat. Latitude
		// 0 gives log(tan(PI/4)) = 0, so the result is exactly the offset.
		return  (int) (Math.log(Math.tan((y + 90d) * halfDegToRad)) / degToRad * longLat + 3.0240971e7);
	}

	public static Point geoPointToPoint(GeoPoint gp) {
		if(gp == null) {
			throw new IllegalArgumentException("point is null");
		}

		long longitude = gp.getLongitudeE6();
		long latitude = gp.getLatitudeE6();
		// E6 values are divided back to degrees. The int casts inside the projections truncate
		// toward zero.
		int x = unshiftX(lngToMercatorX(longitude/1E6));
		int y = unshiftY(latToMercatorY(latitude/1E6));
		Point p = new Point(x, y);
		return p;
	}

	public static Point latLngToPoint(LatLng latlng) {
		if (latlng == null) {
			throw new IllegalArgumentException("point is null");
		}
		double longitude = latlng.longitude;
		double latitude = latlng.latitude;
		int x = unshiftX(lngToMercatorX(longitude));
		int y = unshiftY(latToMercatorY(latitude));
		Point p = new Point(x, y);
		return p;
	}

	public static void fillGeoPoint(int x, int y, GeoPoint gp) {
		x = shiftX(x);
		y = shiftY(y);
		// Truncates to whole microdegrees, so a round trip through geoPointToPoint can drift by
		// one unit.
		int latE6 = (int) (yToLat(y) * 1E6);
		int lngE6 = (int) (xToLng(x) * 1E6);
		gp.setLatitudeE6(latE6);
		gp.setLongitudeE6(lngE6);
	}
	
	public static GeoPoint pixelToGeoPoint(int x, int y) {
		GeoPoint gp = new GeoPoint();
		fillGeoPoint(x, y, gp);
		return gp;
	}

	public static long parseLongSafe(String s) {
		// TextUtils.isEmpty covers both null and "". A literal "-1" also returns -1, so callers
		// cannot tell it apart from a failure.
		if (TextUtils.isEmpty(s)) return -1;
		try {
			return Long.parseLong(s);
		} catch (Exception e) {
			return -1;
		}
	}
}
