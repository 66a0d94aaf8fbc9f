// Stand-in for the host's config service types (the host program is not part of this project).
package com.didi.sdk.business.api

interface ConfigServiceProvider {
    /** A request the server configured to be sent back to it: its url and its params. */
    class ApiCallbackInfo(var callbackUrl: String?, var callbackParam: MutableMap<String, Any?>?)
}
