/*
 * Fills the card from a CommonAddressResult and works out its state from the layout, not from
 * calls. updateAddressResult shows or hides the list, and the resulting resize reaches
 * onSizeChanged, which reports the state to the listener. Clicks on listed places go straight to
 * the adapter's listener.
 */
package com.sdk.address.address.confirm.search.card

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.poibase.model.RpcPoi

/**
 * Confirm card of the destination search page: the chosen place, the places offered beside it
 * (not for a place picked by dragging the map) and the confirm button. A change of the card's
 * height is its state change: collapsed without the list, expanded with it.
 */
class SearchConfirmBottomGuideLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    interface BottomCardStateChangeListener {
        fun onSlide(offset: Float)
        fun onStateChanged(oldState: Int, newState: Int, offset: Int)
    }

    private val name: TextView
    private val address: TextView
    private val poiList: RecyclerView
    private val confirm: View
    private val poiAdapter = ConfirmPoiListAdapter()
    private var stateListener: BottomCardStateChangeListener? = null
    /**
     * The card starts collapsed, so the first size change reports collapsed as the old state.
     */
    private var state = STATE_COLLAPSED

    /** The place the card shows, or null before one is given. */
    var confirmAddress: RpcPoi? = null
        private set

    /**
     * The measured height, which is 0 before the first layout.
     */
    val guideBestViewCardHeight: Int
        get() = height

    init {
        orientation = VERTICAL
        // Inflates into this layout itself; the views looked up below exist only after this call.
        LayoutInflater.from(context).inflate(R.layout.search_confirm_bottom_guide_layout, this)
        name = findViewById(R.id.confirm_guide_name)
        address = findViewById(R.id.confirm_guide_address)
        poiList = findViewById(R.id.confirm_guide_poi_list)
        confirm = findViewById(R.id.confirm_guide_destination)
        poiList.layoutManager = LinearLayoutManager(context)
        poiList.adapter = poiAdapter
    }

    fun setBottomCardStateChangeListener(listener: BottomCardStateChangeListener?) {
        stateListener = listener
    }

    fun setItemClickListener(listener: ConfirmPoiListAdapter.ItemClickListener?) {
        poiAdapter.itemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateAddressResult(result: CommonAddressResult?, isDrag: Boolean) {
        // A null result clears the name, the address and the list.
        confirmAddress = result?.address
        name.text = confirmAddress?.base_info?.displayname
        address.text = confirmAddress?.base_info?.address
        // Example: with three offered places and isDrag false, three rows show; with isDrag true,
        // none show whatever the result holds.
        poiAdapter.pois = if (isDrag) emptyList() else result?.poiList.orEmpty()
        poiAdapter.notifyDataSetChanged()
        // Hiding the empty list changes the card's height, and that resize is what drives the
        // state change.
        poiList.visibility = if (poiAdapter.pois.isEmpty()) GONE else VISIBLE
    }

    fun setConfirmButtonClickableAndEnable(isClickableAndOn: Boolean) {
        confirm.isClickable = isClickableAndOn
        confirm.isEnabled = isClickableAndOn
    }

    /**
     * The listener is told on every size change, even when the state stays the same, and gets the
     * new height as its offset.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val oldState = state
        // The state is decided by the list's visibility, not by the size itself.
        state = if (poiList.visibility == VISIBLE) STATE_EXPANDED else STATE_COLLAPSED
        stateListener?.onStateChanged(oldState, state, h)
    }

    companion object {
        const val STATE_COLLAPSED = 1
        const val STATE_EXPANDED = 2
    }
}
