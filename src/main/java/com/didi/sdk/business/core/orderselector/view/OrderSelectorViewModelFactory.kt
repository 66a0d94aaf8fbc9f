/*
 * Gets a view model for an order tab by looking its type up in a lazily built creator map; only
 * HH_SELECTOR is registered, and any other type yields null.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel

class OrderSelectorViewModelFactory {
    private val factories by lazy {
        mapOf(
                OrderTabType.HH_SELECTOR to object : ViewModelCreator {
                    override fun create(owner: ViewModelStoreOwner): InstantOrderListViewModel {
                        // The model is scoped to the owner's ViewModelStore, so repeat calls with
                        // the same owner return the same instance instead of a new one.
                        return ViewModelProvider(owner).get(InstantOrderListViewModel::class.java)
                    }
                }
        )
    }

    fun createViewModel(tabType: OrderTabType, owner: ViewModelStoreOwner): InstantOrderListViewModel? {
        return factories[tabType]?.create(owner)
    }

    interface ViewModelCreator {
        fun create(owner: ViewModelStoreOwner): OrderSelectorActivity.OrderListViewModelHolder?
    }
}
