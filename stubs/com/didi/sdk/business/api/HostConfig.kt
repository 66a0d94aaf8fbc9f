// Stand-in for the host's server-address settings (the host program is not part of this project).
// No host is configured here, so every address is empty; the host id is the running app's package.
package com.didi.sdk.business.api

class HostConfig private constructor() {

    fun masHost(): String = ""

    fun omegaHost(): String = ""

    fun hostId(): String = AppInfo.instance().packageName

    companion object {
        private val config = HostConfig()

        @JvmStatic
        fun instance(): HostConfig = config
    }
}
