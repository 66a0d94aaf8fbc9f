// Stand-in for the package-download SDK's update model (the SDK is not part of this project):
// a package's key and type.
package com.didichuxing.pkg.download.pojo

class UpdateBean {
    class PkgsBean {
        var key: String = ""
        var type: String? = null
    }
}
