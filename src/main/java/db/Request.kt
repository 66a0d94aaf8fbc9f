package db

import android.net.Uri

/** A hybrid resource request handed down the offline interceptors, with its lookup metrics. */
class Request(val url: Uri?) {
    val metrics: Metrics? = Metrics()

    /** Whether an offline package served the request (1) or not (0), and how long the lookup took. */
    class Metrics {
        var hit = 0
        var duration = 0L
    }
}
