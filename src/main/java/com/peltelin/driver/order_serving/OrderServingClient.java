package com.peltelin.driver.order_serving;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

/** Client side of order serving. */
public final class OrderServingClient {
    private OrderServingClient() {
    }

    /** The order being served, or null when there is none. */
    public static NOrderInfo getServingOrder() {
        return OrderCache.getInstance().getCurrentOrder();
    }
}
