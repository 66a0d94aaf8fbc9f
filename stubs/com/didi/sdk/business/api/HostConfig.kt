// Stand-in for the host's server-address settings (the host program is not part of this project).
// No host is configured here, so every address is empty.
package com.didi.sdk.business.api

class HostConfig private constructor() {

    fun masHost(): String = ""

    fun omegaHost(): String = ""

    companion object {
        private val config = HostConfig()

        @JvmStatic
        fun instance(): HostConfig = config
    }
}
