// Stand-in for a route model of the navigation SDK (the SDK is not part of this project); the
// files built here only name the type.
package com.didi.navi.outer.json;

public class hundredninemeatorlxn_2 {
}
