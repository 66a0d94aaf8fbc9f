/*
 * The row keeps its item type, listener and shown place in fields. setItemTypeAndListener must be
 * called before clicks reach anyone, and updateView sets both the text and which callback a click
 * takes.
 */
package com.sdk.address.commute.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.sdk.address.R
import com.sdk.poibase.model.common.RpcCommonPoi

/**
 * One row of the home/company page: home (item type 3) or company (4), its place or "Not set". A
 * click asks to set the place when there is none, and opens the edit menu when there is one.
 */
class HomeCompanyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    interface Listener {
        fun onClickMenu(itemType: Int)
        fun onClickToSet(itemType: Int)
    }

    private val title: TextView
    private val address: TextView
    private val action: TextView
    /**
     * 0 until setItemTypeAndListener runs.
     */
    private var itemType = 0
    private var listener: Listener? = null
    private var poi: RpcCommonPoi? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.commute_home_company_item, this)
        title = findViewById(R.id.home_company_item_title)
        address = findViewById(R.id.home_company_item_address)
        action = findViewById(R.id.home_company_item_action)
        setOnClickListener {
            // Decided at click time from the last place given to updateView.
            if (poi == null) listener?.onClickToSet(itemType) else listener?.onClickMenu(itemType)
        }
        // The row starts in the not-set state.
        updateView(null)
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setItemTypeAndListener(itemType: Int, listener: Listener) {
        this.itemType = itemType
        this.listener = listener
        // Any type other than 3 gets the company title.
        title.setText(if (itemType == 3) R.string.poi_one_address_home_param else R.string.poi_one_address_company_param)
    }

    fun updateView(poi: RpcCommonPoi?) {
        this.poi = poi
        // A place without a display name shows as not set, though its action still reads edit.
        address.text = poi?.displayName ?: context.getString(R.string.poi_one_address_not_set)
        action.setText(if (poi == null) R.string.poi_one_address_to_set else R.string.poi_one_address_edit)
    }
}
