/*
 * Inflates the confirm dialog layout and groups its views: the title and extra text under Header,
 * the car list, seat title and seat list directly, and the confirm button under Bottom. The
 * defaults let a caller pass only the inflater and get a detached root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.R

/**
 * The views of the hitch car-type and seat confirm dialog (layout hh_sfc_travel_confirm): its
 * header, the car and seat lists and the bottom button.
 */
class SfcTravelConfirmBinding(
    val root: View,
    val header: Header,
    val carList: RecyclerView,
    val seatTitle: TextView,
    val seatList: RecyclerView,
    val bottom: Bottom,
) {
    class Header(val title: TextView, val extra: TextView)

    class Bottom(val confirm: TextView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): SfcTravelConfirmBinding {
            // Inflating without attaching returns the layout's own root rather than the parent, so
            // the ids below are looked up inside the dialog view.
            val root = inflater.inflate(R.layout.hh_sfc_travel_confirm, parent, false)
            if (attachToParent) parent?.addView(root)
            return SfcTravelConfirmBinding(
                root,
                Header(root.findViewById(R.id.sfc_confirm_title), root.findViewById(R.id.sfc_confirm_extra)),
                root.findViewById(R.id.sfc_confirm_car_list),
                root.findViewById(R.id.sfc_confirm_seat_title),
                root.findViewById(R.id.sfc_confirm_seat_list),
                Bottom(root.findViewById(R.id.sfc_confirm_button)),
            )
        }
    }
}
