// Stand-in for the MultiType library's adapter (not served): a RecyclerView adapter whose rows are
// made by the binder registered for each item's class.
package me.drakeet.multitype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A row's view type is the index of the first registered class its item is an instance of, so a
 * superclass registered earlier wins; MultiType looks for the exact class first.
 */
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val classes = ArrayList<Class<*>>()
    private val binders = ArrayList<ItemViewBinder<Any, RecyclerView.ViewHolder>>()
    private var items: List<Any> = emptyList()

    @Suppress("UNCHECKED_CAST")
    fun <T> register(clazz: Class<out T>, binder: ItemViewBinder<T, *>) {
        classes.add(clazz)
        binders.add(binder as ItemViewBinder<Any, RecyclerView.ViewHolder>)
    }

    fun setItems(items: List<Any>) {
        this.items = items
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = classes.indexOfFirst { it.isInstance(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        binders[viewType].onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, emptyList())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) =
        binders[holder.itemViewType].onBindViewHolder(holder, items[position], payloads)
}
