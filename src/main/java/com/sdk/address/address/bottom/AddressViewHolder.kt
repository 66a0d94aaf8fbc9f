/*
 * Binds one RpcPoi to the row's text views and wires its three click targets. The click lambdas
 * read the listener and delete callback from fields at click time, so these can be set before or
 * after bindData. The visibility of the delete button, the report-wrong button and the tag is set
 * apart from binding.
 */
package com.sdk.address.address.bottom

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

/**
 * A row of the address picker: the place's name, address and city tag, with delete and
 * report-wrong buttons where they are enabled. Clicks go to the item action listener.
 */
internal class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val name: TextView = itemView.findViewById(R.id.poi_one_address_item_name)
    private val address: TextView = itemView.findViewById(R.id.poi_one_address_item_address)
    private val tag: TextView = itemView.findViewById(R.id.poi_one_address_item_tag)
    private val delete: View = itemView.findViewById(R.id.poi_one_address_item_delete)
    private val reportWrong: View = itemView.findViewById(R.id.poi_one_address_item_report_wrong)
    private var listener: OnItemActionListener? = null
    private var deleteCallback: AddressDeleteCallback? = null

    fun bindData(poi: RpcPoi, param: PoiSelectParam<*, *>?, isRec: Boolean, track: RpcRecSug.RecPoiSugSearchInfo?, position: Int) {
        name.text = poi.base_info?.displayname
        address.text = poi.base_info?.address
        tag.text = poi.base_info?.city_name
        // Row clicks always pass subIndex -1.
        itemView.setOnClickListener { listener?.onItemClick(isRec, poi, track, position, -1) }
        // The callback is handed to the listener, which decides when to call it.
        delete.setOnClickListener { listener?.deleteAddress(poi, deleteCallback) }
        reportWrong.setOnClickListener { listener?.reportWrong(poi) }
    }

    fun setReportWrongEnable(enable: Boolean) {
        reportWrong.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setDeleteEnable(enable: Boolean) {
        delete.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setHidePoiTag(hide: Boolean) {
        // This reads the text that bindData set, so call it after binding; an empty city name
        // hides the tag even when hide is false.
        tag.visibility = if (hide || tag.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setOnItemActionListener(listener: OnItemActionListener?) {
        this.listener = listener
    }

    fun setDeleteCallback(callback: AddressDeleteCallback?) {
        deleteCallback = callback
    }

    companion object {
        const val holderTag = "AddressViewHolder"
    }
}
