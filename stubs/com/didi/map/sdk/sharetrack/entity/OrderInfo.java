// Stand-in for the share-track SDK's order model (the SDK is not part of this project); the files
// built here only name the type.
package com.didi.map.sdk.sharetrack.entity;

public class OrderInfo {
}
