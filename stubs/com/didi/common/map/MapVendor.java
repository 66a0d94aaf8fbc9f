// Stand-in for the map SDK's vendor list (the SDK is not part of this project).
package com.didi.common.map;

public enum MapVendor {
    DIDI,
    GOOGLE
}
