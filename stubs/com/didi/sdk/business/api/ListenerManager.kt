// Stand-in for the host's listener registry (the host program is not part of this project): with no
// host, no app event is sent, so a registered listener is not kept.
package com.didi.sdk.business.api

class ListenerManager private constructor() {
    fun registerListener(listener: AppCallback.Listener) {
    }

    companion object {
        private val manager = ListenerManager()

        @JvmStatic
        fun getInstance(): ListenerManager = manager
    }
}
