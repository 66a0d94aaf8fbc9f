package com.didi.sdk.business.core.orderselector.model

/**
 * A way the order list can be sorted: its type sent to the server and the name the driver sees.
 */
class OrderSelectorSortType(val sortType: Int, val name: String) {
    override fun toString(): String = name
}
