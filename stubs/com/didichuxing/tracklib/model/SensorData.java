// Stand-in for the security-tracker SDK's sensor sample (the SDK can't be had here): the values of
// one sensor event and when it came.
package com.didichuxing.tracklib.model;

public class SensorData extends TimestampedData {
    private final float[] data;

    public SensorData(long timeStamp, float[] data) {
        super(timeStamp);
        this.data = data;
    }

    public float[] getData() {
        return data;
    }
}
