// Stand-in for the Omega analytics SDK (not served, and its backend can't be had here):
// hands every event and its attributes to android.util.Log.
package com.didichuxing.omega.sdk

import android.util.Log

object Omega {
    @JvmStatic
    fun trackEvent(eventId: String?, attrs: Map<String, *>?) {
        Log.i("Omega", "$eventId ${attrs ?: emptyMap<String, Any>()}")
    }
}
