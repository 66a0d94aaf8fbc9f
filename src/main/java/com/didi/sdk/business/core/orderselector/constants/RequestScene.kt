package com.didi.sdk.business.core.orderselector.constants

/**
 * Why the order list is requested: the first load, a refresh the driver asks for, or an automatic one.
 */
enum class RequestScene {
    FIRST_IN, REFRESH_MANUAL, REFRESH_AUTO
}

/**
 * What the driver (or the list) did that led to the request.
 */
enum class OperationType {
    FIRST_IN, PULL_TO_REFRESH, AUTO_REFRESH, SORT_TYPE_CHANGED, ORDER_GRAB_FAIL, PULL_TO_LOAD_MORE
}
