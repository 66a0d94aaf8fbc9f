/*
 * Renders one hot-map recommendation item as a RecyclerView row through the multitype
 * ItemViewBinder: name, address, up to three labels, an optional guide strip with an optional
 * tap-to-open bubble, and a click area that starts navigation. onCreateViewHolder inflates the row
 * binding once per holder, and onBindViewHolder refills every view on each bind. Because holders
 * are recycled, each optional view is set both visible and hidden in its branches, so no state
 * leaks from a previous item.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.foundation.tools.applyStartEndColorsAllCorners
import com.didi.sdk.foundation.tools.getDimenFromRes
import com.didi.sdk.foundation.tools.parseColorOrResource
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.NetImageView
import databinding.ItemHotMapLabelBinding
import databinding.ItemHotMapRecommendBinding
import tracking.HotMapTrack
import navigation.MapNavHelper
import me.drakeet.multitype.ItemViewBinder

class CommonItemHotMapRecommendViewHolder(
    private val mContext: Context,
    private val callback: (
        navInfo: MapServiceProvider.NavInfo?,
        pos: Int,
    ) -> Unit,
) :
    ItemViewBinder<StateDetectHotMapRecommendResponse.Recommend.Item, CommonItemHotMapRecommendViewHolder.Holder>() {
    /**
     * Holds the generated binding so that binding a row needs no repeated view lookups.
     */
    class Holder(val binding: ItemHotMapRecommendBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself.
         */
        val binding = ItemHotMapRecommendBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: StateDetectHotMapRecommendResponse.Recommend.Item
    ) {
        val binding: ItemHotMapRecommendBinding = holder.binding

        // Built from this item's coordinates and name on each bind and captured by the click
        // listener below, so every row navigates to its own item.
        val navInfo = MapServiceProvider.NavInfo(
            item.lat,
            item.lng,
            item.name
        )

        binding.tvTitle.text = item.name
        binding.tvAddress.text = item.address

        // A null label list becomes empty, which addLabels hides.
        addLabels(binding.llLabels, item.labels.orEmpty())

        item.guide?.let { guide ->
            binding.llGuide.visibility = View.VISIBLE

            // Both gradient ends get the same color, so the fill is solid, with all four corners
            // rounded by the same radius.
            val bgColor = guide.bgColor.parseColorOrResource(R.color.color_FFF4EB)
            val radius = R.dimen._10_dp.getDimenFromRes().toFloat()
            binding.llGuide.background =
                GradientDrawable().applyStartEndColorsAllCorners(
                    bgColor, bgColor,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    radius, radius, radius, radius
                )

            binding.ivRfIcon.loadImage(guide.iconUrl)

            binding.tvGuideText.text = guide.text
            binding.tvGuideText.setTextColor(
                guide.textColor.parseColorOrResource(R.color.color_FB6C02)
            )

            binding.tvGuideSub.text = guide.subText
            binding.tvGuideSub.setTextColor(
                guide.subTextColor.parseColorOrResource(R.color.color_FB6C02)
            )
            // The help icon appears only when bubble text exists; its listener shows that captured
            // text, and the else branch hides an icon left over from a recycled row.
            guide.bubbleText.let { it ->
                if (!it.isNullOrEmpty()) {
                    binding.ivRfGuideIcon.visibility = View.VISIBLE
                    binding.ivRfGuideIcon.loadImage(guide.guideIconUrl)
                    binding.ivRfGuideIcon.setOnClickListener { view ->
                        showBubble(it, binding.ivRfGuideIcon)
                    }
                } else {
                    binding.ivRfGuideIcon.visibility = View.GONE
                }
            }
        } ?: run {
            binding.llGuide.visibility = View.GONE
        }

        binding.clickArea.setOnClickListener {
            // The safe cast yields null when the context is not a FragmentActivity, and that null
            // is what navigate receives.
            MapNavHelper.getInstance().navigate(mContext as? FragmentActivity, navInfo)
            HotMapTrack.trackNavClick(item)
        }

        // INVISIBLE keeps the arrow's space so the row's layout does not shift between items.
        if (item.showFlag) {
            binding.ivArrow.visibility = View.VISIBLE
        } else {
            binding.ivArrow.visibility = View.INVISIBLE
        }

        // Fires on every bind, so a row bound again after scrolling is tracked again.
        HotMapTrack.trackShow(item)
    }

    private fun addLabels(
        container: LinearLayout,
        labels: List<StateDetectHotMapRecommendResponse.Recommend.Item.Label>
    ) {
        // Clearing first keeps a recycled row from piling up labels from earlier items.
        container.removeAllViews()
        if (labels.isNotEmpty()) {
            container.visibility = View.VISIBLE
            labels.forEachIndexed { t, label ->
                // Only the first three labels are shown
                if (t > 2) {
                    // forEachIndexed is inline, so this return leaves addLabels itself; with five
                    // labels, indices 0 to 2 are added and the loop stops at index 3.
                    return
                }
                val binding: ItemHotMapLabelBinding =
                    ItemHotMapLabelBinding.inflate(
                        LayoutInflater.from(container.context),
                        container,
                        false
                    )
                binding.root.text = label.text
                binding.root.setTextColor(
                    label.textColor
                        .parseColorOrResource(
                            R.color.color_666666
                        )
                )
                val bgColor = label.bgColor.parseColorOrResource(R.color.color_14666666)
                val radius = R.dimen._10_dp.getDimenFromRes().toFloat()
                binding.root.background =
                    GradientDrawable().applyStartEndColorsAllCorners(
                        bgColor, bgColor,
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        radius, radius, radius, radius
                    )

                val params = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
                // The first label sits flush at the start and each later one gets a 6dp left
                // margin as spacing.
                if (t > 0) {
                    params?.leftMargin = R.dimen._6_dp.getDimenFromRes()
                    binding.root.layoutParams = params
                }
                container.addView(binding.root)
            }
        } else {
            container.visibility = View.GONE
        }
    }

    private fun showBubble(bubbleText: String, anchorView: View) {
        // An empty text shows no popup.
        if (TextUtil.isEmpty(bubbleText)) {
            return
        }
        // Filled with the anchor's screen x and y; only x (location[0]) is passed to show.
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val popup = GuidePop.Builder()
            .setText(bubbleText)
            .setShowArrow(true)
            .setMaxWidth(R.dimen._198_dp.getDimenFromRes())
            .setOutsideTouchable(true)
            .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .setOffset(0)
            .build(anchorView.context)

        // Shown on the anchor with an x offset of 0, a y offset from the __6_dp dimension, and the
        // anchor's screen x as the last argument.
        popup.show(
            anchorView, 0,
            R.dimen.__6_dp.getDimenFromRes(), location[0]
        )
    }

}
