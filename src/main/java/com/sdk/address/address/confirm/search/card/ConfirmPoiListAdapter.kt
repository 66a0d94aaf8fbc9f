/*
 * Shows each place's display name in the platform's one-line list row. The adapter keeps no copy
 * of pois, so whoever assigns a new list must also notify it.
 */
package com.sdk.address.address.confirm.search.card

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.poibase.model.RpcPoi

/** The places offered on the confirm card, one name a row; a click hands the place on. */
class ConfirmPoiListAdapter : RecyclerView.Adapter<ConfirmPoiListAdapter.Holder>() {
    interface ItemClickListener {
        fun onItemClick(info: RpcPoi?)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var pois: List<RpcPoi> = emptyList()
    var itemClickListener: ItemClickListener? = null

    override fun getItemCount() = pois.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val poi = pois[position]
        holder.text.text = poi.base_info?.displayname
        // The listener is read at click time, so it can be set after binding.
        holder.text.setOnClickListener { itemClickListener?.onItemClick(poi) }
    }
}
