/*
 * Builds a new fragment for an order tab by looking its type up in a lazily built creator map;
 * only HH_SELECTOR is registered.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment

class OrderSelectorFragmentFactory {

    private val factories by lazy {
        mapOf(
                OrderTabType.HH_SELECTOR to object : FragmentCreator {
                    override fun create(): InstantOrderListFragment {
                        return InstantOrderListFragment()
                    }
                }
        )
    }

    /**
     * Returns null for tab types with no creator; each call builds a new fragment, and nothing is
     * cached.
     */
    fun createFragment(tabType: OrderTabType): InstantOrderListFragment? {
        return factories[tabType]?.create()
    }

    interface FragmentCreator {
            fun create(): Fragment
    }
}
