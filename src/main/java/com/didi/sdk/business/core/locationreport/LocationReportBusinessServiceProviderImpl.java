/*
 * Service entry point for location reporting, registered through @ServiceProvider as the
 * LocationReportBusinessServiceProvider. The upload, order and status calls go to the
 * CollectLocationInfoManager singleton only while the business feature switch is enabled; when the
 * switch is off they do nothing. init, the report-listener methods and the static log helpers work
 * regardless of the switch. Report listeners are kept in a concurrent set, and callers receive a
 * copied list.
 */
package com.didi.sdk.business.core.locationreport;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.BusinessConfig;
import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessServiceProvider;
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener;
import com.didi.sdk.business.core.locationreport.db.TrackManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import provider.ServiceProvider;

@ServiceProvider(LocationReportBusinessServiceProvider.class)
public class LocationReportBusinessServiceProviderImpl implements LocationReportBusinessServiceProvider {
    
    /**
     * A set backed by ConcurrentHashMap: adds and removes can run from several threads without
     * outside locking, and a duplicate add is ignored. A null listener throws NullPointerException
     * because the map rejects null keys.
     */
    public Set<IReportListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<IReportListener, Boolean>());

    public LocationReportBusinessServiceProviderImpl() {
    }

    public static void logInfo(String tag, String log) {
        BusinessLogger.getInstance().info(tag, log);
    }

    public static void logError(String tag, String log, Throwable throwable) {
        BusinessLogger.getInstance().error(tag, log, throwable);
    }

    /**
     * Location-filter logs all use the fixed tag 'loc-report'.
     */
    public static void logLocation(String msg) {
        BusinessLogger.getInstance().info("loc-report", msg);
    }

    @Override
    public void removeReportListener(IReportListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void startUpload() {
        // The switch is read on every call, so a change applies from the next call. While it stays
        // off, these paths never create the manager singleton, so its listeners are not
        // registered.
        if(BusinessConfig.getInstance().getFeatureSwitch().isEnabled()) {
            CollectLocationInfoManager.getInstance().startUpload();
        }
    }

    @Override
    public void sendNotifyUpload() {
        if(BusinessConfig.getInstance().getFeatureSwitch().isEnabled()) {
            CollectLocationInfoManager.getInstance().sendNotifyUpload();
        }
    }

    @Override
    public void resetFinishServingStatus() {
        if(BusinessConfig.getInstance().getFeatureSwitch().isEnabled()) {
            CollectLocationInfoManager.getInstance().resetFinishServingStatus();
        }
    }

    @Override
    public List<IReportListener> getReportListeners() {
        // Returns a snapshot copy, so callers can iterate while listeners are added or removed.
        return new ArrayList<IReportListener>(listeners);
    }

    @Override
    public void updateCurrentOrder(@Nullable FilterOrderI filterOrder) {
        if(BusinessConfig.getInstance().getFeatureSwitch().isEnabled()) {
            CollectLocationInfoManager.getInstance().updateCurrentOrder(filterOrder);
        }
    }

    @Override
    public void instantUpload() {
        if(BusinessConfig.getInstance().getFeatureSwitch().isEnabled()) {
            CollectLocationInfoManager.getInstance().instantUpload();
        }
    }

    @Override
    public void init() {
        // The track store is initialized whether or not the feature switch is on.
        TrackManager.init();
    }

    @Override
    public void addReportListener(IReportListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onStatusChanged(int state) {
        if(BusinessConfig.getInstance().getFeatureSwitch().isEnabled()) {
            CollectLocationInfoManager.getInstance().onStatusChanged(state);
        }
    }
}
