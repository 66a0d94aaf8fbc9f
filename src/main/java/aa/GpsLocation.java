/*
 * Mutable value object for one location fix: public fields hold position, motion, accuracy and
 * route data, and the getters and setters read and write them directly with no validation.
 * Provider checks use case-insensitive substring matching, while isSameAs and toString compare and
 * log a subset of the fields.
 */
package aa;

import com.didi.sdk.tools.utils.TextUtil;

public class GpsLocation {
    /**
     * Matched as substrings, not as exact values, by isGpsProvider and isGpsOrVdrSource.
     */
    public static final String PROVIDER_GPS = "gps";
    public static final String PROVIDER_NETWORK = "network";
    public static final int SOURCE_VDR = 4;
    public static final int STATE_NOT_FOUND = 404;
    public static final int FIX_NONE = 0;

    public double altitude;
    public float accuracy;
    public String provider;
    public String source;
    public float bearing;
    public float bearingAccuracy;
    public float crossTrackError;
    public int satelliteCount;
    public long gpsTime;
    public double latitude;
    public double longitude;
    public float speed;
    public int status;
    public long sequenceId;
    public double offset;
    public float dilution;
    public float vdrConfidence;
    public String routeId;
    public double routeDistance;
    public float altitudeAccuracy;
    public int fixType;
    public boolean valid;

    /**
     * Most numeric fields start at -1. Altitude and fixType start at 0, with 0 equal to FIX_NONE,
     * strings start empty and valid starts false; latitude, longitude, speed, bearing and gpsTime
     * keep Java's zero default.
     */
    public GpsLocation() {
        altitude = 0.0;
        sequenceId = -1;
        provider = "";
        source = "";
        accuracy = -1.0F;
        bearingAccuracy = -1.0F;
        routeId = "";
        dilution = -1.0F;
        vdrConfidence = -1.0F;
        status = -1;
        fixType = 0;
        offset = -1.0;
        routeDistance = -1.0;
        crossTrackError = -1.0F;
        satelliteCount = -1;
        altitudeAccuracy = -1.0F;
        valid = false;
    }

    public String getRouteId() {
        return null;
    }

    /**
     * Expects a non-null source, because toLowerCase is called on it directly. Lowercasing first
     * means that "GPS" and "FusedVDR" both return true.
     */
    public static boolean isGpsOrVdrSource(String source) {
        if (source.toLowerCase().contains(PROVIDER_GPS) || source.toLowerCase().contains("vdr")) {
            return true;
        }
        return false;
    }

    public void setAltitudeAccuracy(float altitudeAccuracy) {
        this.altitudeAccuracy = altitudeAccuracy;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setFixType(int fixType) {
        this.fixType = fixType;
    }

    public String getDescription() {
        return null;
    }

    /**
     * Joins the two values with no space, using Java's default double formatting, so latitude 39.9
     * and longitude 116.4 give "39.9,116.4".
     */
    public String getCoordinateString() {
        return latitude + "," + longitude;
    }

    /**
     * Depends only on provider; fixType and satelliteCount are not consulted.
     */
    public boolean isGpsFix() {
        return isGpsProvider();
    }

    /**
     * Applies the same case-insensitive test as isGpsOrVdrSource, but to provider and after an
     * emptiness check. An empty provider, as the constructor sets it, therefore returns false.
     */
    public boolean isGpsProvider() {
        if (TextUtil.isEmpty(provider)) {
            return false;
        }
        if (provider.toLowerCase().contains(PROVIDER_GPS) || provider.toLowerCase().contains("vdr")) {
            return true;
        }
        return false;
    }

    public String getProvider() {
        return provider;
    }

    public String getSource() {
        return source;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }

    public double getOffset() {
        return offset;
    }

    public float getAccuracy() {
        return accuracy;
    }

    /**
     * Returns the stored routeId field, which the constructor sets to an empty string.
     */
    public String getRouteIdValue() {
        return routeId;
    }

    public void setRouteDistance(double routeDistance) {
        this.routeDistance = routeDistance;
    }

    public float getSpeed() {
        return speed;
    }

    public long getGpsTime() {
        return gpsTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getStatus() {
        return status;
    }

    public float getAltitudeAccuracy() {
        return altitudeAccuracy;
    }

    public double getRouteDistance() {
        return routeDistance;
    }

    public int getFixType() {
        return fixType;
    }

    public void setVdrConfidence(float vdrConfidence) {
        this.vdrConfidence = vdrConfidence;
    }

    public float getDilution() {
        return dilution;
    }

    /**
     * Has no range check, so any int is stored, including values outside the STATE_ constants.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getBearing() {
        return bearing;
    }

    public float getVdrConfidence() {
        return vdrConfidence;
    }

    public int getSatelliteCount() {
        return satelliteCount;
    }

    public void setDilution(float dilution) {
        this.dilution = dilution;
    }

    public float getCrossTrackError() {
        return crossTrackError;
    }

    public void setCrossTrackError(float crossTrackError) {
        this.crossTrackError = crossTrackError;
    }

    // Compares position, accuracy, altitude, speed and bearing only.
    public boolean isSameAs(GpsLocation gpsLocation) {
        if (gpsLocation == null) {
            return false;
        }
        // Uses exact == on each field, so a NaN in any field makes the result false and 0.0 equals
        // -0.0. No tolerance is applied to readings that are nearly equal.
        return longitude == gpsLocation.longitude && latitude == gpsLocation.latitude && accuracy == gpsLocation.accuracy && altitude == gpsLocation.altitude && speed == gpsLocation.speed && bearing == gpsLocation.bearing;
    }

    public void setSatelliteCount(int satelliteCount) {
        this.satelliteCount = satelliteCount;
    }

    @Override
    public String toString() {
        // Emits a bracketed, comma-separated list in a fixed order. Only vdrConfidence gets a
        // label (nvdrc:), and the altitude, speed, offset, route and altitude-accuracy fields are
        // left out.
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(latitude);
        sb.append(", ");
        sb.append(longitude);
        sb.append(", ");
        sb.append(bearing);
        sb.append(", ");
        sb.append(gpsTime);
        sb.append(", ");
        sb.append(sequenceId);
        sb.append(", ");
        sb.append(provider);
        sb.append(", ");
        sb.append(accuracy);
        sb.append(", ");
        sb.append(dilution);
        sb.append(", nvdrc:");
        sb.append(vdrConfidence);
        sb.append(", ");
        sb.append(fixType);
        sb.append(", ");
        sb.append(status);
        sb.append(", ");
        sb.append(source);
        sb.append(", ");
        sb.append(satelliteCount);
        sb.append(", ");
        sb.append(valid);
        sb.append("]");
        return sb.toString();
    }

    /**
     * STATE_ERROR and SOURCE_VDR are both 4, so a bare 4 cannot tell the two apart.
     */
    public static final int STATE_ERROR = 4;
    public static final int STATE_LOADING = 2;
    public static final int FIX_3D = 2;
    public static final int STATE_UNKNOWN = -1;
    public static final int FIX_2D = 1;
    public static final int STATE_TIMEOUT = 3;
    public static final int STATE_ONLINE = 1;
    public static final int STATE_OFFLINE = 0;
}
