// Stand-in for the host's listener registry (the host program is not part of this project): keeps
// the registered listeners; with no host, no app event reaches them.
package com.didi.sdk.business.api

class ListenerManager private constructor() {
    private val listeners = ArrayList<AppCallback.Listener>()

    fun registerListener(listener: AppCallback.Listener) {
        listeners.add(listener)
    }

    companion object {
        private val manager = ListenerManager()

        @JvmStatic
        fun getInstance(): ListenerManager = manager
    }
}
