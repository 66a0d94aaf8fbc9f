/*
 * RecyclerView adapter that shows a list of RpcPoi addresses, one AddressViewHolder per row,
 * inflated from a single item layout. setData swaps in the list, the tracking info, the param and
 * the display flags, then redraws every row. onBindViewHolder passes those values to the holder
 * and gives it a delete callback. That callback removes the row through removeAddress, so
 * deletions update this adapter's list in place.
 */
package com.sdk.address.address.bottom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

internal class AddressAdapter : RecyclerView.Adapter<AddressViewHolder>() {

    private var track: RpcRecSug.RecPoiSugSearchInfo? = null
    private var data: ArrayList<RpcPoi> = ArrayList()
    private var isRec: Boolean = true
    private var onItemActionListener: OnItemActionListener? = null
    private var param: PoiSelectParam<*,*>? = null
    private var deleteEnable: Boolean = true
    private var isHidePoiTag: Boolean = false
    private var reportWrongEnable: Boolean = false

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Does nothing for null or for an address not in the list. Both indexOf and remove match by
     * equals, so with duplicates the first equal entry goes. The index is read before removal so
     * notifyItemRemoved gets the vacated row.
     */
    fun removeAddress(address:RpcPoi?) {
        if (address == null) return
        val index = data.indexOf(address)
        if (index != -1) {
            data.remove(address)
            notifyItemRemoved(index)
        }
    }

    fun setData(isRec: Boolean, addresses: ArrayList<RpcPoi>,track: RpcRecSug.RecPoiSugSearchInfo?,param: PoiSelectParam<*,*>?,isHidePoiTag:Boolean,deleteEnable:Boolean,reportWrongEnable:Boolean,onItemActionListener:OnItemActionListener?) {
        this.isRec = isRec
        // The caller's list itself is kept, not a copy, so later removals also change that list.
        this.data = addresses
        this.track = track
        this.param = param
        this.isHidePoiTag = isHidePoiTag
        this.deleteEnable = deleteEnable
        this.reportWrongEnable = reportWrongEnable
        this.onItemActionListener = onItemActionListener
        notifyDataSetChanged()
    }
    /**
     * Each bind installs a fresh delete callback, so a recycled holder always deletes from this
     * adapter's current list.
     */
    override fun onBindViewHolder(holder:AddressViewHolder, position: Int) {
        holder.apply {
            this.setReportWrongEnable(reportWrongEnable)
            this.setDeleteEnable(deleteEnable)
            val rpcPoi = data[position]
            this.bindData(rpcPoi,param,isRec,track,position)
            this.setOnItemActionListener(onItemActionListener)
            this.setHidePoiTag(isHidePoiTag)
            this.setDeleteCallback(object : AddressDeleteCallback {
                override fun onDelete(address: RpcPoi?) {
                    this@AddressAdapter.removeAddress(address)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        AddressViewHolder.holderTag
        return AddressViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.poi_one_address_poi_select_address_item,parent,false)
        )
    }
}
