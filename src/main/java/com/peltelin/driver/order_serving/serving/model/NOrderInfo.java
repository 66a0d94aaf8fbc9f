package com.peltelin.driver.order_serving.serving.model;

/** An order the driver serves. */
public class NOrderInfo {
    public String mOrderId;
    public int mStatus;

    public int getOrderStatus() {
        return mStatus;
    }
}
