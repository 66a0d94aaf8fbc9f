// Stand-in for the security-tracker SDK's time-stamped record (the SDK can't be had here).
package com.didichuxing.tracklib.model;

public class TimestampedData {
    private final long timeStamp;

    public TimestampedData(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /** True once expire ms or more have passed since the time stamp (device clock). */
    public boolean isExpire(long expire) {
        return System.currentTimeMillis() - timeStamp >= expire;
    }
}
