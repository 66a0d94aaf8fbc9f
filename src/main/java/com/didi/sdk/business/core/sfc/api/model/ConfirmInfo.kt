package com.didi.sdk.business.core.sfc.api.model

/**
 * The server's confirm info for a carpool trip.
 */
class ConfirmInfo {
    var seatInfo: SeatInfo? = null

    class SeatInfo {
        var seatCount: Int? = null
        var limit: Int? = null
    }
}
