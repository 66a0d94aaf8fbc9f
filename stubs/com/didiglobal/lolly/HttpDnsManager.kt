// Stand-in for the lolly HTTP-DNS SDK's manager (the SDK is not part of this project): the state its
// task executor records, a worker-thread error and when the manager was set up.
package com.didiglobal.lolly

object HttpDnsManager {
    @Volatile
    var threadError = false

    val initTime = System.currentTimeMillis()
}
