/*
 * Singleton function object mapping the HH_SELECTOR tab to an order selector fragment.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.orderselector.constants.OrderTabType

internal object FragmentFactoriesLambda : () -> Map<OrderTabType, OrderSelectorFragment> {
    override fun invoke(): Map<OrderTabType, OrderSelectorFragment> {
        // Each call constructs a fresh fragment; nothing is cached between invocations.
        return mapOf(
            OrderTabType.HH_SELECTOR to OrderSelectorFragment()
        )
    }
}
