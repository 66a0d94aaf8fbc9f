package com.didi.sdk.business.core.broadorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.TopSpeedInfo;
import com.didi.sdk.foundation.tools.ActivityStackManager;

/**
 * Utility for handling top-speed order.
 *
 */
class TopSpeedOrderProcessor {

    /**
     * Extra key under which a TopSpeedInfo parcelable is read and then removed from the intent.
     */
    public static final String TOP_SPEED_KEY = "topSpeed";

    public static final String TAG = "TopSpeedOrderProcessor";

    public final BroadOrderCache cache;

    public TopSpeedOrderProcessor(BroadOrderCache cache) {
        this.cache = cache;
    }

    /**
     * Extract "top-speed order" information from {@link Intent}, it returns null if given intent not
     * contains any "top-speed order" information.
     *
     * @param intent intent
     * @return "top-speed order" information, or null.
     */
    @Nullable
    public TopSpeedInfo extractTopSpeedInfo(@NonNull Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return null;
        }
        Parcelable topSpeed = bundle.getParcelable(TOP_SPEED_KEY);
        // instanceof also rejects a missing key (null) and any other Parcelable type stored under
        // the same key.
        if (topSpeed instanceof TopSpeedInfo) {
            TopSpeedInfo topSpeedInfo = (TopSpeedInfo) topSpeed;
            // getExtras returns a copy, so removeExtra is what clears the intent itself; a second
            // call on the same intent returns null.
            bundle.remove(TOP_SPEED_KEY);
            intent.removeExtra(TOP_SPEED_KEY);
            return topSpeedInfo;
        } else {
            return null;
        }
    }

    /**
     * Hands the order over to serving and clears the cached broadcast orders.
     *
     * @param order {@link BroadOrder}
     */
    public void processOrderToServing(final BroadOrder order) {
        // order must be non-null, since getOid is called before anything else.
        BusinessLogger.getLogger().info(TAG, "processOrderToServing: " + order.getOid());

        // Clear activity stack.
        ActivityStackManager.getInstance().clear();
        com.didi.sdk.foundation.tools.AppStateTools.reset();

        FlavorBroadOrderManager.handleServing(order);

        // Clear BroadOrderCache.
        cache.clear();
    }

}
