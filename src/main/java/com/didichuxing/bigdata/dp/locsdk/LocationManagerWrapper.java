/*
 * Process-wide singleton that answers whether a location provider is enabled, caching each answer
 * in AnrCacheValueManager under a key built from the provider name. The system LocationManager is
 * held by weak reference and fetched again through HookUtil when it has been collected or after a
 * failed query.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;
import com.peltelin.driver.util.HookUtil;

import java.lang.ref.WeakReference;

public class LocationManagerWrapper {

    /**
     * The nested holder creates the instance on its first use, giving lazy initialisation without
     * explicit locking.
     */
    public static class Holder {
        public static final LocationManagerWrapper instance = new LocationManagerWrapper();

        private Holder() {
        }

        public static LocationManagerWrapper getInstance() {
            return instance;
        }
    }

    public static LocationManagerWrapper getInstance() {
        return Holder.getInstance();
    }

    public WeakReference<LocationManager> locationManagerRef;

    private LocationManagerWrapper() {
    }

    public synchronized boolean isProviderEnabled(@NonNull final Context context, @NonNull final String provider) {
        boolean resultValue = false;
        String cacheKey = "LocationManagerWrapper_isProviderEnabled_" + provider;
        // A cached value for this provider short-circuits the system call entirely.
        if (AnrCacheValueManager.getInstance().contains(cacheKey)) {
            return AnrCacheValueManager.getInstance().getBoolean(cacheKey, false);
        }
        LocationManager locationManager = null;
        if (locationManagerRef != null) {
            locationManager = locationManagerRef.get();
        }
        if (locationManager == null) {
            locationManager = (LocationManager) HookUtil.getSystemService(context, Context.LOCATION_SERVICE);
            locationManagerRef = new WeakReference<>(locationManager);
        }

        if (locationManager != null) {
            try {
                resultValue = locationManager.isProviderEnabled(provider);
            } catch (Exception e) {
                LogHelper.logException(e);
                e.printStackTrace();

                // Dropping the reference makes the next uncached call fetch the service again; the
                // false result is still cached below.
                if (locationManagerRef != null) {
                    locationManagerRef.clear();
                    locationManagerRef = null;
                }
            }
        }
        // Both a failed query and a missing LocationManager store false under this key.
        AnrCacheValueManager.getInstance().putBoolean(cacheKey, resultValue);
        return resultValue;
    }
}
