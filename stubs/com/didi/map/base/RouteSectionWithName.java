// Stand-in for the map SDK's named route section (the SDK is not part of this project); the files
// built here only name the type.
package com.didi.map.base;

public class RouteSectionWithName {
}
