package binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.R
import me.drakeet.multitype.ItemViewBinder
import selection.SelectItems

/**
 * A seat count of the hitch confirm dialog, marked when chosen. The first disableCount counts
 * can't be chosen; a tap on any other hands it to onClick.
 */
class SeatItemViewBinder(private val disableCount: Int, private val onClick: (SelectItems.SeatSelect) -> Unit) :
    ItemViewBinder<SelectItems.SeatSelect, SeatItemViewBinder.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.hh_sfc_item_seat, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, item: SelectItems.SeatSelect) {
        holder.text.text = item.seatCount.toString()
        holder.text.isSelected = item.isSelected
        holder.text.isEnabled = item.seatCount > disableCount
        holder.text.setOnClickListener { if (it.isEnabled) onClick(item) }
    }
}
