package com.peltelin.driver.order_serving.serving.model;

/** An order the driver serves. */
public class NOrderInfo {
    public String mOrderId;
    public int mStatus;

    public int getOrderStatus() {
        return mStatus;
    }

    /** Status 1 is the drive to the pick-up (TrackUtil's 接驾页), where arrival is applied. */
    public boolean isArrivable() {
        return mStatus == 1;
    }

    /** A pushed arrival intercept applies while arrival can be applied. */
    public boolean canIntercept() {
        return isArrivable();
    }
}
