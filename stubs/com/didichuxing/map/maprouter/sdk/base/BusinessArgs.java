// Stand-in for the map router SDK's scene arguments (the SDK is not part of this project); the
// files built here only name the type.
package com.didichuxing.map.maprouter.sdk.base;

public class BusinessArgs {
}
