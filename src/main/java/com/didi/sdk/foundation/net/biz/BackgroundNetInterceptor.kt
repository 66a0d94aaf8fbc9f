package com.didi.sdk.foundation.net.biz

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * While the app is in the background (speed mode), each request gets short timeouts, so it is
 * answered or given up quickly.
 */
object BackgroundNetInterceptor : Interceptor {
    private const val SPEED_MODE_TIMEOUT_SECONDS = 5

    @Volatile
    var speedMode = false
        private set

    fun changeSpeedModeState(on: Boolean) {
        speedMode = on
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!speedMode) {
            return chain.proceed(chain.request())
        }
        return chain.withConnectTimeout(SPEED_MODE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .withReadTimeout(SPEED_MODE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .withWriteTimeout(SPEED_MODE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .proceed(chain.request())
    }
}
