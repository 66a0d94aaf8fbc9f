/*
 * Wraps the search confirm card in a vertical container and relays its events outward: init
 * inflates the layout, finds the card and hooks its slide, state-change, confirm-click and
 * list-item-click callbacks to one optional listener. Each callback checks for the listener when
 * the event fires, so the listener may be set or replaced at any time after construction. The
 * show, hide and enable calls and both height getters go straight to the card.
 */
package com.sdk.address.address.confirm.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.address.address.confirm.search.card.ConfirmPoiListAdapter
import com.sdk.address.address.confirm.search.card.SearchConfirmBottomGuideLayout
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi

class SearchBottomLayout @JvmOverloads constructor(
  context: Context?,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  interface OnDestinationBottomLayoutListener {
    fun onSlide(slideOffset: Float)
    fun onStateChanged(oldState: Int, newState: Int, offset: Int)
    fun onConfirmClick(address: RpcPoi?)
    fun onItemClick(info: RpcPoi?)
  }

  
  private var destinationListener: OnDestinationBottomLayoutListener? = null

  
  private var poiSelectParam: PoiSelectParam<*, *>? = null

  
  /**
   * The height comes from the card's last layout bounds, so before its first layout both bounds
   * are 0 and this gives 0.
   */
  val confirmCardHeight: Int
    get() = bottomGuideConfirmCard.bottom - bottomGuideConfirmCard.top

  
  /**
   * This is assigned in init from the inflated layout; the cast throws if that id is missing or
   * names another view type.
   */
  private val bottomGuideConfirmCard: SearchConfirmBottomGuideLayout

  fun setOnDestinationBottomLayoutListener(listener: OnDestinationBottomLayoutListener?) {
    destinationListener = listener
  }

  fun setPoiSelectParam(param: PoiSelectParam<*, *>?) {
    poiSelectParam = param
  }

  /**
   * Both this layout and the card are made visible because hideConfirmCard hides only the card;
   * the button is then re-enabled so an earlier disable does not carry over.
   */
  fun showConfirmCard(isDrag: Boolean, commonAddressResult: CommonAddressResult?) {
    visibility = VISIBLE
    bottomGuideConfirmCard.visibility = VISIBLE
    bottomGuideConfirmCard.updateAddressResult(commonAddressResult, isDrag)
    setConfirmButtonClickableAndEnable(true)
  }

  fun hideConfirmCard() {
    bottomGuideConfirmCard.visibility = GONE
  }

  fun setConfirmButtonClickableAndEnable(isClickableAndON: Boolean) {
    bottomGuideConfirmCard.setConfirmButtonClickableAndEnable(isClickableAndON)
  }

  val guideBestViewCardHeight: Int
    get() = bottomGuideConfirmCard.guideBestViewCardHeight

  init {
    // Inflating with this as root attaches the children here, which findViewById below needs.
    LayoutInflater.from(context).inflate(R.layout.search_bottom_layout
    , this)
    bottomGuideConfirmCard = findViewById<View>(R.id.search_guide_confirm_layout) as SearchConfirmBottomGuideLayout
    bottomGuideConfirmCard.setBottomCardStateChangeListener(object : SearchConfirmBottomGuideLayout.BottomCardStateChangeListener {
      override fun onSlide(offset: Float) {
        if (null != destinationListener) {
          destinationListener!!.onSlide(offset)
        }
      }

      override fun onStateChanged(oldState: Int, newState: Int, offset: Int) {
        // offset 是当前卡片的高度
        if (null != destinationListener) {
          destinationListener!!.onStateChanged(oldState, newState, offset)
        }
      }
    })
    // The card's confirmAddress is read at click time, and it may be null.
    bottomGuideConfirmCard.findViewById<View>(R.id.confirm_guide_destination).setOnClickListener {
      if (destinationListener != null) {
        destinationListener!!.onConfirmClick(bottomGuideConfirmCard.confirmAddress)
      }
    }
    bottomGuideConfirmCard.setItemClickListener(object : ConfirmPoiListAdapter.ItemClickListener {
      override fun onItemClick(info: RpcPoi?) {
        if (destinationListener != null) {
          destinationListener!!.onItemClick(info)
        }
      }
    })
  }
}
