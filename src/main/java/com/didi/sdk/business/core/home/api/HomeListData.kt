package com.didi.sdk.business.core.home.api

/**
 * The home feed's data.
 */
class HomeListData {
    /** One row of the feed: its card type and what the card shows (a HomeMsg for message cards). */
    class Item(private val type: Int, private val data: Any?) {
        fun getType(): Int = type

        fun getData(): Any? = data
    }
}
