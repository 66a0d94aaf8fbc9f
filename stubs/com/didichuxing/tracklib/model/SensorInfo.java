// Stand-in for the security-tracker SDK's sensor description (the SDK can't be had here): a sensor's
// category bits.
package com.didichuxing.tracklib.model;

public class SensorInfo {
    private final int sensorCategory;

    public SensorInfo(int sensorCategory) {
        this.sensorCategory = sensorCategory;
    }

    public int getSensorCategory() {
        return sensorCategory;
    }
}
