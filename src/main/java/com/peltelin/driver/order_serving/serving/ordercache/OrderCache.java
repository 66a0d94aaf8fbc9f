/*
 * A single process-wide holder, reached through getInstance, whose getCurrentOrder returns the
 * order it holds, or null when none is held.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/** Holds the order the driver is serving now. */
public final class OrderCache {
    private static final OrderCache INSTANCE = new OrderCache();

    private NOrderInfo currentOrder;

    private OrderCache() {
    }

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    public NOrderInfo getCurrentOrder() {
        return currentOrder;
    }
}
