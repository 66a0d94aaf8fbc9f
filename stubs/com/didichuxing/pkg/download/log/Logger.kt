// Stand-in for the package-download SDK's logger interface (the SDK is not part of this project).
package com.didichuxing.pkg.download.log

interface Logger {
    fun log(msg: String, throwable: Throwable?)
}
