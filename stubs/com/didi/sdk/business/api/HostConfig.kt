// Stand-in for the host's server-address settings (the host program is not part of this project).
// No analytics host is configured here (empty); the host id is the running app's package, and the
// business server is the URL set under "base_url" in the app's preferences file "business_urls".
package com.didi.sdk.business.api

class HostConfig private constructor() {

    fun masHost(): String = ""

    fun omegaHost(): String = ""

    fun hostId(): String = AppInfo.instance().packageName

    /** The business server's base URL, or null when none is set. */
    fun getBaseUrl(): String? = BusinessApiManager.getInstance().urlProvider.getUrl("base_url")

    companion object {
        private val config = HostConfig()

        @JvmStatic
        fun instance(): HostConfig = config

        @JvmStatic
        fun getInstance(): HostConfig = config
    }
}
