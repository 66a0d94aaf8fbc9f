// Stand-in for the POI SDK's place (the SDK is not part of this project): its base info, valid
// once it is set.
package com.sdk.poibase.model;

public class RpcPoi {
    public RpcPoiBaseInfo base_info;

    public boolean isBaseInfoValid() {
        return base_info != null;
    }
}
