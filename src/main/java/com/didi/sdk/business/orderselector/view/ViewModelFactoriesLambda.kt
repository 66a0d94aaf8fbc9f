/*
 * Singleton function object mapping the HH_SELECTOR tab to an order selector view model.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.orderselector.constants.OrderTabType

internal object ViewModelFactoriesLambda : () -> Map<OrderTabType, OrderSelectorViewModel> {
    override fun invoke(): Map<OrderTabType, OrderSelectorViewModel> {
        // Each call constructs a fresh view model; nothing is cached between invocations.
        return mapOf(
            OrderTabType.HH_SELECTOR to OrderSelectorViewModel()
        )
    }
}
