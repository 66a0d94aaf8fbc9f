package h20

import com.didichuxing.omega.sdk.Omega

/**
 * Track events of the package-download module: an event type and its params, sent as one
 * Omega event.
 */
object DownloadTrack {
    const val EVENT_ID = "pkg_download_track"

    class Builder(type: Int) {
        private val params = hashMapOf<String, Any?>("type" to type)

        fun add(key: String, value: Any?): Builder {
            params[key] = value
            return this
        }

        fun send() {
            Omega.trackEvent(EVENT_ID, params)
        }
    }
}
