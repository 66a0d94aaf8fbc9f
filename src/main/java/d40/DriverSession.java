/*
 * Holds the current driver's identity and location settings, copied from an ITrackerContext and
 * optional ExtraData by load. saveToPrefs writes country and coordinate under driver-specific
 * keys, encoded with StringCodec; getSavedCountry and getSavedCoordinate read them back for the
 * isSaved equality checks. getCompositeId joins the optional prefix with driverId.
 */
package d40;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.ExtraData;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;

import codec.StringCodec;
import q40.CommonUtils;
import util.KeyUtils;

public class DriverSession {

    public String token = null;
    public String driverId = null;
    public String country;
    public String coordinate;
    public int bizType = -1;
    public String prefix = "";
    public String extraValue;
    public int dataSourceType;

    public void load(ITrackerContext context, ExtraData extraData) {
        // A null context leaves every context field as it was; country and coordinate also keep
        // old values when the context returns null for them.
        if (context != null) {
            token = context.getToken();
            driverId = context.getDriverId();
            bizType = context.getBizType();
            dataSourceType = context.getDataSourceType();

            Country countryInfo = context.getCountry();
            if (countryInfo != null) {
                country = countryInfo.getValue();
            }

            GPSCoordinate gpsCoordinate = context.getGPSCoordinate();
            if (gpsCoordinate != null) {
                coordinate = gpsCoordinate.getValue();
            }

            // prefix becomes "C" only for the hitchhiking app source combined with biz type 259;
            // no branch resets it, so a later load for another source keeps the old prefix.
            if (context.getAppSource() == AppSource.DIDI_HITCHHIKING && bizType == SecurityTrackerConstants.BizTypes.HITCHHIKING) {
                prefix = "C";
            }
        }

        if (extraData != null) {
            extraValue = extraData.getValue();
        }
    }

    public void loadFromContext(ITrackerContext context) {
        this.load(context, null);
    }

    public void saveToPrefs(Context context) {
        SharedPreferences.Editor editor = CommonUtils.getEditor(context);
        // Empty values are skipped, leaving any earlier saved value in place; keys are driverId
        // followed by the constant, passed through KeyUtils.buildKey, so each driver has its own
        // entries.
        if (!TextUtils.isEmpty(country)) {
            editor.putString(KeyUtils.buildKey(driverId + SecurityTrackerConstants.DRIVER_COUNTRY_KEY), StringCodec.encode(country));
        }
        if (!TextUtils.isEmpty(coordinate)) {
            editor.putString(KeyUtils.buildKey(driverId + SecurityTrackerConstants.DRIVER_COORDINATE_KEY), StringCodec.encode(coordinate));
        }
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        editor.apply();
    }

    public boolean isSavedCountryEqual(Context context) {
        // TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(this.country, getSavedCountry(context));
    }

    public boolean isSavedCoordinateEqual(Context context) {
        return TextUtils.equals(this.coordinate, getSavedCoordinate(context));
    }

    public final String getSavedCountry(Context context) {
        SharedPreferences prefs = CommonUtils.getDriverPreferences(context);
        String encodedCountry = prefs.getString(
                KeyUtils.buildKey(driverId + SecurityTrackerConstants.DRIVER_COUNTRY_KEY), null);
        return StringCodec.decode(encodedCountry);
    }

    public final String getSavedCoordinate(Context context) {
        SharedPreferences prefs = CommonUtils.getDriverPreferences(context);
        String encodedCoordinate = prefs.getString(
                KeyUtils.buildKey(driverId + SecurityTrackerConstants.DRIVER_COORDINATE_KEY), null);
        return StringCodec.decode(encodedCoordinate);
    }

    public String getToken() { return token; }
    public int getBizType() { return bizType; }
    public int getDataSourceType() { return dataSourceType; }
    public String getCountry() { return country; }
    public String getCoordinate() { return coordinate; }
    public String getExtraValue() { return extraValue; }
    /**
     * With prefix "C" and driverId "123" this gives "C123"; with an empty prefix, driverId alone.
     */
    public String getCompositeId() { return TextUtils.isEmpty(prefix) ? driverId : prefix + driverId; }
}
