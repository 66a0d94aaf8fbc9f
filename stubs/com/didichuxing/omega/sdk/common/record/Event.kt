// Stand-in for the Omega analytics SDK's event record (the SDK is not part of this project): its
// id and attributes, with the network type the device is on.
package com.didichuxing.omega.sdk.common.record

import android.content.Context
import android.net.ConnectivityManager
import com.didi.sdk.tools.utils.ktx.appContext

class Event(val eventId: String) {
    val attrs = LinkedHashMap<String, Any?>()

    fun putAttr(key: String, value: Any?) {
        attrs[key] = value
    }

    fun putAllAttrs(map: Map<String, Any?>) {
        attrs.putAll(map)
    }

    @Suppress("DEPRECATION")
    fun putNetType() {
        val connectivity = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        attrs["net_type"] = connectivity.activeNetworkInfo?.typeName ?: "none"
    }

    override fun toString() = "$eventId $attrs"
}
