package com.didi.sdk.business.core.orderselector.constants

/**
 * The steps of the grab-order dialog.
 */
enum class GrabDialogRes {
    CHECK_INTERCEPT_STATUS,
    GRAB_NORMAL,
    PK,
    GRAB_NUTUAL_SELECTION,
    ASK_IF_PSG_AGREE,
    QUERY_IF_PSG_AGREE
}
