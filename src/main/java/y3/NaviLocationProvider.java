/*
 * Converts GPS fixes into LocationResult objects for a LocationObserver and also answers pull
 * requests for the current position. Pushed fixes go through onLocationChanged, which drops
 * failed, invalid or near-duplicate fixes, updates LocationCache, converts the fix, remembers it
 * as lastLocation and forwards it. getLocationResult prefers the attached LatestLocationListener
 * and falls back to lastLocation. Both paths share lastLocation, which also supplies the bearing
 * when a new fix reports almost zero. Setting or removing the observer clears lastLocation.
 */
package y3;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.location.LocationObserver;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import aa.GpsLocation;
import aa.LatestLocationListener;
import gps.LocationCache;
import provider.LocationProvider;
import result.LocationResult;

/**
 * 获取定位信息，将获取到的数据封装为定位结果
 */
public class NaviLocationProvider implements LocationProvider {

    /**
     * Threshold compared with the gpsTime difference between consecutive fixes in
     * onLocationChanged.
     */
    public static final int MIN_LOCATION_INTERVAL_MS = 700;

    public LocationObserver locationObserver;
    public GpsLocation lastLocation;

    /**
     * Optional pull source that getLocationResult checks first; while it is null, only pushed
     * fixes are used.
     */
    public LatestLocationListener locationSource = null;

    public void setLocationSource(LatestLocationListener source) {
        this.locationSource = source;
    }

    @Override
    public void removeLocationObserver(LocationObserver observer) {
        // The argument is not compared with the stored observer, so any call clears both the
        // observer and the remembered fix.
        locationObserver = null;
        lastLocation = null;
    }

    @Override
    public LocationResult getLocationResult() {
        GpsLocation loc = null;
        // A fix from the source always becomes lastLocation, even when it is invalid and
        // conversion returns null.
        if (locationSource != null) {
            loc = this.locationSource.getLatestLocation();
            if (loc != null) {
                // Converts before assigning lastLocation so the bearing fallback uses the previous
                // fix, not this one.
                LocationResult result = toLocationResult(loc);
                lastLocation = loc;
                return result;
            }
        }
        // If the source gives nothing and no fix was ever kept, callers get null.
        if (lastLocation == null) {
            return null;
        }
        return toLocationResult(lastLocation);
    }

    @Override
    public void setLocationObserver(LocationObserver observer) {
        // Clearing the fix means the next one is neither deduplicated nor given an inherited
        // bearing.
        lastLocation = null;
        locationObserver = observer;
    }

    /**
     * Returns null for null or invalid input. Otherwise it copies the position, quality and
     * map-matching fields, writes the fix time into both time and localTime, and sets type to 2.
     */
    public final LocationResult toLocationResult(GpsLocation gpsLocation) {
        if (gpsLocation == null || !gpsLocation.isValid()) {
            return null;
        }

        LocationResult locationResult = new LocationResult();
        locationResult.type = 2;
        locationResult.longitude = gpsLocation.getLongitude();
        locationResult.latitude = gpsLocation.getLatitude();
        locationResult.accuracy = gpsLocation.getAccuracy();
        locationResult.time = gpsLocation.getTime();
        locationResult.localTime = gpsLocation.getTime();
        locationResult.bearing = gpsLocation.getBearing();
        locationResult.speed = gpsLocation.getSpeed();
        locationResult.altitude = gpsLocation.getAltitude();
        locationResult.satelliteNum = gpsLocation.getSatelliteNum();
        locationResult.vdrConfidence = gpsLocation.getVdrConfidence();
        locationResult.coordinateType = gpsLocation.getCoordinateType();
        locationResult.locationType = gpsLocation.getLocationType();
        locationResult.flag = gpsLocation.flag;
        locationResult.offset = gpsLocation.offset;
        locationResult.roadType = gpsLocation.roadType;
        locationResult.linkId = gpsLocation.linkId;
        locationResult.extra = gpsLocation.extra;
        locationResult.buildingId = gpsLocation.buildingId;
        locationResult.floor = gpsLocation.floor;
        // 方向接近0时沿用上一次定位的方向
        if (lastLocation != null && (Math.abs(gpsLocation.getBearing()) < 1E-5)) {
            locationResult.bearing = lastLocation.getBearing();
        }
        // s1 and s2 are only logged here; s2 is also the constant matched for sourceType 4 below.
        String s1 = gpsLocation.getProvider();
        String s2 = DIDILocation.l;
        HWLog.log("hw", "getLocationResult_s1=" + s1 + ",s2=" + s2);
        // Only the first two checks form an if/else; the later ifs run independently, so a later
        // match overwrites sourceType. The mapping is m to 1, n to 2, o, p, t and u to 3, and l to
        // 4. A provider that matches none leaves sourceType as LocationResult initialised it.
        if (gpsLocation.getProvider().equals(DIDILocation.m)) {
            locationResult.sourceType = 1;
        } else if (gpsLocation.getProvider().equals(DIDILocation.n)) {
            locationResult.sourceType = 2;
        }
        if (gpsLocation.getProvider().equals(DIDILocation.o)) {
            locationResult.sourceType = 3;
        }
        if (gpsLocation.getProvider().equals(DIDILocation.p)) {
            locationResult.sourceType = 3;
        }
        if (gpsLocation.getProvider().equals(DIDILocation.t)) {
            locationResult.sourceType = 3;
        }
        if (gpsLocation.getProvider().equals(DIDILocation.u)) {
            locationResult.sourceType = 3;
        }
        if (gpsLocation.getProvider().equals(s2)) {
            locationResult.sourceType = 4;
        }
        return locationResult;
    }

    @Override
    public double getSpeed() {
        // Goes through getLocationResult, so it may update lastLocation from the source; with no
        // position it reports 0.
        LocationResult locationResult = this.getLocationResult();
        if (locationResult == null) {
            return 0;
        }
        return locationResult.speed;
    }

    public void onLocationChanged(GpsLocation location, int status, String extra) {
        // Only status 0 with a non-null, valid fix continues.
        if (status != 0 || location == null || !location.isValid()) {
            return;
        }

        // 与上一次定位间隔过短且位置相同时忽略
        if ((lastLocation != null) && (location.gpsTime > 0) && location.gpsTime - lastLocation.gpsTime < MIN_LOCATION_INTERVAL_MS && lastLocation.isSameAs(location)) {
            HWLog.log("hw", "onLocationChanged return.");
            return;
        }

        // The cache is updated before conversion, so it also gets fixes that do not reach the
        // observer.
        LocationCache.update(location);

        LocationResult loc = toLocationResult(location);
        lastLocation = location;
        // Copied to a local so that the null check and the call use the same reference.
        LocationObserver observer = locationObserver;
        if (observer != null && loc != null) {
            observer.onLocationChanged(loc);
        } else {
            HWLog.log("hw", "mLocationObserver == null && loc == null");
        }

    }
}
