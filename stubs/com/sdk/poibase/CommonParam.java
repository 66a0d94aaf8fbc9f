// Stand-in for the POI SDK's common request parameters (the SDK is not part of this project):
// plain data.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

public class CommonParam {
    public boolean isGlobalRequest;
    public RpcPoiBaseInfo currentAddress;
}
