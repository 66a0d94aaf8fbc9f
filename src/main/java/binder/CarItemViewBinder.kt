package binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.R
import me.drakeet.multitype.ItemViewBinder
import selection.SelectItems

/**
 * A car type of the hitch confirm dialog: its name, marked when chosen; a tap hands it to onClick.
 */
class CarItemViewBinder(private val onClick: (SelectItems.CarSelect) -> Unit) :
    ItemViewBinder<SelectItems.CarSelect, CarItemViewBinder.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.hh_sfc_item_car, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, item: SelectItems.CarSelect) {
        holder.text.text = item.carItem.name
        holder.text.isSelected = item.isSelected
        holder.text.setOnClickListener { onClick(item) }
    }
}
