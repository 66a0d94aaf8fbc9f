// Stand-in for the location SDK's manager (the SDK is not part of this project): the last known fix
// comes from Android's LocationManager, GPS before network; a GPS fix counts as reliable. Without
// the location permission there is none.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class DIDILocationManager {
    private final Context context;

    private DIDILocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DIDILocationManager getInstance(Context context) {
        return new DIDILocationManager(context);
    }

    public DIDILocation getLastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null) {
                    return new DIDILocation(fix.getLatitude(), fix.getLongitude(), LocationManager.GPS_PROVIDER.equals(provider));
                }
            } catch (SecurityException e) {
                return null;
            }
        }
        return null;
    }
}
