// Stand-in for the host's toggle service (the host program is not part of this project): reads the
// toggles from Apollo. With no config server no toggle changes later, so a listener is told the
// toggle's state once, when it registers.
package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IToggle

class Toggle private constructor() {
    fun get(name: String?): IToggle = Apollo.getToggle(name)

    fun addListener(name: String?, callback: ExperimentSupport.ToggleCallback) {
        callback.onToggleChanged(get(name))
    }

    companion object {
        private val toggle = Toggle()

        @JvmStatic
        fun getInstance(): Toggle = toggle
    }
}
