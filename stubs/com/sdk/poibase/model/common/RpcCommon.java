// Stand-in for the POI SDK's common-address answer (the SDK is not part of this project): plain
// data, an error number and the addresses.
package com.sdk.poibase.model.common;

import java.util.ArrayList;

public class RpcCommon {
    public int errno;
    public ArrayList<RpcCommonPoi> commonAddresses;
}
