/*
 * Sends an analytics event through Omega.trackEvent, first adding order fields from OrderStore's
 * current pay params when those params exist.
 */
package com.kf.universal.base.omega;

import androidx.annotation.Nullable;

import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaUtils {

    public static void track(String eventId) {
        track(eventId, null);
    }

    public static void track(String eventId, @Nullable Map<String, Object> params) {
        UniversalPayParams payParams = OrderStore.INSTANCE.getPayParams();
        if (payParams != null) {
            // A new map is made only when there are pay params to add; without them a null map
            // goes to Omega as passed.
            if (null == params) {
                params = new HashMap<>();
            }
            // These puts write into the caller's own map and overwrite any keys of the same name
            // it already set.
            params.put(OmegaConstant.EventKey.BUSINESS_ID, payParams.bid);
            params.put(OmegaConstant.EventKey.ORDER_ID, payParams.oid);
            params.put(OmegaConstant.EventKey.ORDER_STATUS, payParams.orderStatus);
            params.put(OmegaConstant.EventKey.CAR_LEVEL, payParams.carLevel);
            // Prepay orders always report source 1; for example, isPrepay true with source 3 logs
            // 1.
            params.put(OmegaConstant.EventKey.SOURCE, payParams.isPrepay ? 1 : payParams.source);
        }
        Omega.trackEvent(eventId, params);
    }
}
