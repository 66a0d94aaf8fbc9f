// Stand-in for the POI SDK's place-picker parameters (the SDK is not part of this project): plain
// data.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

public class PoiSelectParam<T, C> implements Serializable {
    public RpcPoiBaseInfo currentAddress;
    public String confirmEntrancePage;
    public int entranceDepartureConfirmPageType;
}
