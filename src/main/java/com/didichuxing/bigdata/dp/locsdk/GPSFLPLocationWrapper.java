/*
 * Holds a single DIDILocation in a public field that the constructor sets and getLocation returns.
 */
package com.didichuxing.bigdata.dp.locsdk;

public class GPSFLPLocationWrapper {
    public DIDILocation location;

    public GPSFLPLocationWrapper(DIDILocation location) {
        this.location = location;
    }

    public DIDILocation getLocation() {
        return location;
    }

}
