package com.didi.sdk.business.core.sfc.api.model

/**
 * The server's confirm info for a carpool trip: the dialog's title, the car types to choose from
 * and the seats.
 */
class ConfirmInfo {
    var title: String? = null
    var carItems: List<CarItem>? = null
    var seatInfo: SeatInfo? = null

    class CarItem {
        var id: String? = null
        var name: String? = null
    }

    class SeatInfo {
        var title: String? = null
        var seatCount: Int? = null
        var limit: Int? = null
    }
}
