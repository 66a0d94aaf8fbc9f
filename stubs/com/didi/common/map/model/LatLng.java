// Stand-in for the map SDK's common coordinate model (the SDK is not part of this project): the
// same latitude and longitude in degrees as the outer map model's LatLng.
package com.didi.common.map.model;

public class LatLng extends com.didi.map.outer.model.LatLng {
    public LatLng(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
