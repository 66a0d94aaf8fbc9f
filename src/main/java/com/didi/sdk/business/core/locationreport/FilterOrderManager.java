/*
 * Keeps an ordered list of FilterListener objects and asks them in insertion order.
 * findReportModel returns the report model of the first listener that matches a filter order.
 * filterOrder applies the first matching listener's filter type to a broadcast order through
 * BroadOrderBusinessService. Adding listeners is synchronized, while both lookups iterate without
 * a lock.
 */
package com.didi.sdk.business.core.locationreport;

import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService;
import com.didi.sdk.business.core.broadorder.api.FilterListener;
import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;

import java.util.ArrayList;

public class FilterOrderManager {

    public final ArrayList<FilterListener> listeners = new ArrayList<FilterListener>();

    public FilterReportModelI findReportModel(FilterOrderI filterOrderModel) {
        // No listeners, or no matching listener, gives null.
        if (listeners.size() <= 0) {
            return null;
        }
        for (FilterListener listener : listeners) {
            if (listener.match(filterOrderModel)) {
                return listener.getReportModel();
            }
        }
        return null;
    }

    public synchronized boolean addListener(FilterListener list) {
        // Null is refused with false. Duplicates are accepted because the list does not check
        // membership.
        if (list == null){
            return false;
        }
        return listeners.add(list);
    }

    public boolean filterOrder(BroadOrderI broadOrderModel) {
        if (broadOrderModel == null) {
            // A null order counts as filtered and returns true without asking any listener.
            return true;
        }

        LocationReportBusinessServiceProviderImpl.logLocation("filterOrder OrderId:" + broadOrderModel.getOrderId());

        if (listeners.size() > 0) {
            for (FilterListener listener : listeners) {

                if (listener.match(broadOrderModel)) {
                    // Only the first matching listener applies its filter type. True means the
                    // order was filtered; false means no listener matched.
                    BroadOrderBusinessService.getInstance().applyFilterResult(broadOrderModel, listener.getFilterType().getValue());
                    return true;
                }
            }
        }
        return false;
    }

}
