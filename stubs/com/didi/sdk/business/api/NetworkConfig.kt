// Stand-in for the host's analytics network settings (the host program is not part of this project):
// holds the hosts and the app-parameter source that TrackerProvider.init is given.
package com.didi.sdk.business.api

import android.content.Context

class NetworkConfig private constructor(
    val masHost: String?,
    val omegaHost: String?,
    val paramsProvider: ParamsProvider?
) {
    /** Supplies the app's ids each time the tracker asks for them. */
    interface ParamsProvider {
        fun getCompanyId(): String

        fun getPackageName(): String

        fun getAccessKey(): String

        fun getAppId(): String
    }

    class Builder {
        private var masHost: String? = null
        private var omegaHost: String? = null
        private var paramsProvider: ParamsProvider? = null

        /** The tracker here needs no context: it is not kept. */
        fun setContext(context: Context?) = this

        fun setMasHost(host: String?) = apply { masHost = host }

        fun setOmegaHost(host: String?) = apply { omegaHost = host }

        fun setParamsProvider(provider: ParamsProvider?) = apply { paramsProvider = provider }

        fun build() = NetworkConfig(masHost, omegaHost, paramsProvider)
    }
}
