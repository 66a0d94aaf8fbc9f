// Stand-in for the POI SDK's address-page parameters (the SDK is not part of this project): plain
// data.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

public class AddressParam<T, C> implements Serializable {
    public boolean isGlobalRequest;
    public RpcPoiBaseInfo currentAddress;
}
