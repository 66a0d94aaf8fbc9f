// Stand-in for the POI SDK's place (the SDK is not part of this project): plain data as the POI
// server sends it, its base info valid once it is set.
package com.sdk.poibase.model;

import java.io.Serializable;

public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
    public String searchId;

    public boolean isBaseInfoValid() {
        return base_info != null;
    }
}
