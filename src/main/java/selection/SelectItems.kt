package selection

import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo

/**
 * The choosable rows of the hitch confirm dialog, each with whether it is chosen.
 */
class SelectItems {
    class CarSelect(val carItem: ConfirmInfo.CarItem, var isSelected: Boolean)

    class SeatSelect(val seatCount: Int, var isSelected: Boolean)
}
