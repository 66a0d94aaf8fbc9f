/*
 * Runs DNS work on one lazily created single-thread executor, so blocks run one at a time in
 * submission order; a throwing block sets HttpDnsManager.threadError and is logged and reported.
 */
package com.didiglobal.lolly

import com.didichuxing.omega.sdk.Omega
import java.util.concurrent.Executors
import lollylog.Log

private const val tag = "manager"
internal val dnsExecutor by lazy { Executors.newSingleThreadExecutor() }

internal fun execute(run: () -> Unit) {
    dnsExecutor.submit(Runnable {
        try {
            run()
        } catch (e: Throwable) {
            HttpDnsManager.threadError = true
            try {
                Log.error(tag, "thread error", e)
                // after_init is the milliseconds elapsed since HttpDnsManager.initTime.
                Omega.trackEvent(
                        "tech_lolly_dns_thread_error",
                        hashMapOf<String, Any?>("thread_error" to e.message,
                                "after_init" to (System.currentTimeMillis() - HttpDnsManager.initTime)))
            } catch (ignore: Throwable) {
            }
        }
    })
}
