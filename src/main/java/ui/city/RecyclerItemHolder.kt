package ui.city

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row that shows the data of one item. */
abstract class RecyclerItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open class Item(val data: Any?)

    abstract fun bind(item: Item?, position: Int)
}
