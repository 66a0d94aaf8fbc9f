// Stand-in for the host's permission API types (the host program is not part of this project): a
// request for runtime permissions under a request code, and the callback told its outcome.
package com.didi.sdk.business.api

interface PermissionApi {
    class PermissionRequest(val requestCode: Int, private vararg val permissions: String) {
        fun getPermissions(): Array<String> = arrayOf(*permissions)
    }

    interface PermissionCallback {
        fun onGranted(request: PermissionRequest)

        fun onDenied(request: PermissionRequest)
    }
}
