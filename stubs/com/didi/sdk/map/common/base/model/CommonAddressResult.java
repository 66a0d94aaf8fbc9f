// Stand-in for the map SDK's address result (the SDK is not part of this project): plain data, the
// place found and the places offered beside it.
package com.didi.sdk.map.common.base.model;

import com.sdk.poibase.model.RpcPoi;

import java.util.List;

public class CommonAddressResult {
    public RpcPoi address;
    public List<RpcPoi> poiList;

    public CommonAddressResult(RpcPoi address, List<RpcPoi> poiList) {
        this.address = address;
        this.poiList = poiList;
    }
}
