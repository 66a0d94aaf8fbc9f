// Stand-in for the location SDK's cell identity model (the SDK is not part of this project); the
// files built here only name the type.
package com.didichuxing.bigdata.dp.locsdk

class Cgi
