// Stand-in for the host's experiment-support types (the host program is not part of this project).
package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.IToggle

interface ExperimentSupport {
    fun interface ToggleCallback {
        fun onToggleChanged(toggle: IToggle)
    }
}
