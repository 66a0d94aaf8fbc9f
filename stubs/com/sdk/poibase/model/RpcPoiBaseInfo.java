// Stand-in for the POI SDK's place model (the SDK is not part of this project): its coordinates.
package com.sdk.poibase.model;

public class RpcPoiBaseInfo {
    public double lat;
    public double lng;
}
