package com.didi.sdk.foundation.pay

import com.didi.sdk.business.api.PayServiceApi
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's payment service: the listeners told when an order is paid.
 */
object PayServiceProviderImpl {
    val listeners = CopyOnWriteArrayList<PayServiceApi.Listener>()
}
