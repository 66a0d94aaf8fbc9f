// Stand-in for the POI SDK's place model (the SDK is not part of this project); the files built
// here only name the type.
package com.sdk.poibase.model;

public class RpcPoiBaseInfo {
}
