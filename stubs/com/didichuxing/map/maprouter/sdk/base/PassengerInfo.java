// Stand-in for the map router SDK's passenger record (the SDK is not part of this project); the
// files built here only name the type.
package com.didichuxing.map.maprouter.sdk.base;

public class PassengerInfo {
}
