package com.didiglobal.watermark.net

import com.didiglobal.watermark.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response
import config.WatermarkConfigHolder
import java.io.IOException

/**
 * Interceptor that redirects requests to the request URL from the watermark config, when one is set.
 *
 * @see Interceptor
 */
class WatermarkInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestUrl = WatermarkConfigHolder.config()?.requestUrl()
        return if (requestUrl == null) {
            chain.proceed(chain.request())
        } else {
            // The whole URL, including path and query, is swapped for the configured one, so every
            // request through this interceptor goes there; the method, headers and body are kept.
            val newRequest = chain.request().newBuilder().url(requestUrl).build()
            Logger.info("WatermarkInterceptor", "intercept: newRequestUrl: $requestUrl currentThread: ${Thread.currentThread()}")
            chain.proceed(newRequest)
        }
    }
}
