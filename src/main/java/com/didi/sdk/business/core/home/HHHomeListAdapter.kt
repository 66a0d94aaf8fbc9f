/*
 * Each item's getType() serves directly as the RecyclerView view type. onCreateViewHolder picks
 * the holder class from that type, and onBindViewHolder hands the item and its position to the
 * holder's bindData. Each holder therefore unpacks getData() itself.
 */
package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeListData
import qh.WeakMsgCardHolder
import viewholder.HomeNormalNewMsgViewHolder

/**
 * The home feed: a weak-message card for items of TYPE_WEAK_MSG, the normal message card for the
 * other message types.
 */
class HHHomeListAdapter(private val items: List<HomeListData.Item>) : RecyclerView.Adapter<HHHomeListAdapter.BaseHolder>() {

    abstract class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindData(itemData: HomeListData.Item, position: Int)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than 20, including unknown ones, gets the normal message holder, whose
        // bindData then receives that item's data.
        return if (viewType == TYPE_WEAK_MSG) WeakMsgCardHolder.create(inflater, parent)
        else HomeNormalNewMsgViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) = holder.bindData(items[position], position)

    companion object {
        const val TYPE_WEAK_MSG = 20
    }
}
