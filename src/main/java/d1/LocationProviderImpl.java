/*
 * Extends LocationProvider, and nearly every override ignores its input, with getLinkInfo
 * returning null and isRunning returning false. The only state is a status integer and a
 * DLocationListener. outputLocation copies an incoming location, converts its longitude and
 * latitude through CoordinateTransform, and hands the copy to the listener. It does nothing until
 * setListener has stored a listener. setLogger writes a static field of FlpLogUtils, so it affects
 * every user of that class and not just this instance.
 */
package d1;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Build;

import com.didi.flp.utils.FlpLogUtils;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.util.Map;

import coordinate.CoordinateTransform;
import flplog.FlpLog;

public class LocationProviderImpl extends LocationProvider {
    /**
     * The status starts at -1 until setStatus is called. getStatus returns the value last set,
     * with no range check.
     */
    public int currentStatus = -1;  //当前status
    public DLocationListener listener;
    public LocationProviderImpl() {

    }

    @Override
    public void onFixType(int type) {

    }

    @Override
    public void setLocationCallback(LocationSource.LocationCallback callback) {

    }

    @Override
    public int getStatus() {
        return currentStatus;
    }

    @Override
    public void setStatus(int status) {
        currentStatus = status;
    }

    @Override
    public void onText(String text) {
    }

    @Override
    public void onGpsSetInfo(long location_time, String gps_set_info_str) {
    }

    @Override
    public void setListener(DLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLogger(LocationLogger logger) {
        FlpLogUtils.logger = logger;
    }

    @Override
    public void onGnssStatus(GnssStatus a, long gnss_set_info_time_ms) {
    }

    @Override
    public void onRawLocation(Location location) {

    }

    @Override
    public void onLinkInfo(VDRLinkInfo vdrLinkInfo) {
    }

    @Override
    public VDRLinkInfo getLinkInfo() {
        return null;
    }

    @Override
    public void onLogEvent(int type, String mode, String info) {

    }

    @Override
    public void onAvRecInfo(byte[] avRecInfoData) {

    }

    @Override
    public void onGeoPoints(GeoPoint[] geoPoints) {

    }

    @Override
    public void init() {

    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void outputLocation(Location location) {
        /*------输出 定位信息至for fus ---------*/
        if (listener != null) {
            // The copy made with Location's copy constructor lets the caller's object keep its
            // coordinates when they are overwritten below.
            Location location2 = null;
            // On API level 25 and below the copy is guarded: a failure is only logged, location2
            // stays null and the listener is not called. Above 25, an exception from the copy
            // propagates to the caller.
            if (Build.VERSION.SDK_INT <= 25) {
                try {
                    location2 = new Location(location);
                } catch (Exception e) {
                    FlpLog.getInstance().log("cloneLocation fail:" + e.getMessage());
                }
            } else {
                location2 = new Location(location);
            }
            if (location2 != null) {
                // Altitude is passed in, but only result elements 0 and 1 are written back, as
                // longitude and latitude, so the copy keeps its original altitude.
                double[] wgs84 = CoordinateTransform.transform(location2.getLongitude(),
                        location2.getLatitude(), location2.getAltitude());
                location2.setLongitude(wgs84[0]);
                location2.setLatitude(wgs84[1]);
                listener.onLocationChanged(location2);
            }
        }
    }

    @Override
    public void onOutputElapsedTimes(long[] outputElapsedTime, long engineEnabledTime) {
    }

    @Override
    public void onTimestamp(long timestamp) {
    }

    @Override
    public void setLevel(int level) {
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onError(int error) {

    }

    @Override
    public void onGpsStatus(GpsStatus gpsStatus, long gps_set_info_time_ms) {

    }

    @Override
    public void onTimeChanged(int time) {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
    }

    @Override
    public void onWifiLocation(DidiWifiLocation wifiLocation) {
    }

    @Override
    public void onStatusMapChanged(boolean isHorizonAuthEnable, Map<String, String> params) {
    }
}
