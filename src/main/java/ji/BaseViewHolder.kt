/*
 * Fills the sub-views of a hot-map card item: extra-info rows, up to three colored labels,
 * recommend tags that fit the container width, and a tip bubble anchored to an icon.
 * BaseViewHolder extends BaseHolder typed on HotMapCard.Item and gives subclasses helpers that
 * they call with their own LinearLayout containers. Each helper hides its container with GONE when
 * its list is null or empty. addExtraInfoTags wires its icon clicks to showTip.
 */
package ji

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.ExtraInfo
import com.didi.sdk.business.core.hotmap.mode.HotMapCard
import com.didi.sdk.business.core.hotmap.mode.Label
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.didi.sdk.business.core.hotmap.widgets.HotMapV2CardItemTagView
import com.didi.sdk.foundation.tools.applyStartEndColorsAllCorners
import com.didi.sdk.foundation.tools.getDimenPx
import com.didi.sdk.foundation.tools.parseColorOrResource
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

abstract class BaseViewHolder(itemView: View):
    BaseHolder<HotMapCard.Item>(itemView) {

    /**
     * Inflates one feature row per ExtraInfo. The left text is the title, and the right text is
     * text followed by highlightText, colored from colorString.
     */
    fun addExtraInfoTags(parent: LinearLayout, extInfoList: List<ExtraInfo>?) {
        // Clearing first makes a rebind replace the old rows rather than append to them.
        parent.removeAllViews()
        if (extInfoList == null || extInfoList.isEmpty()) {
            parent.visibility = View.GONE
            return
        }
        parent.visibility = View.VISIBLE
        extInfoList.forEachIndexed {index, extInfo ->
            val view = LayoutInflater.from(itemView.context)
                .inflate(R.layout.hh_hotmapv2_main_card_item_feature_tag, parent, false)
            val tvLeft: KfTextView = view.findViewById(R.id.tv_feature_text)
            val tvRight: KfTextView = view.findViewById(R.id.tv_feature_highlight_text)
            val iconView = view.findViewById<NetImageView>(R.id.iv_icon)
            tvLeft.text = extInfo.title
            // When text is empty, the right view keeps whatever the inflated layout gives it, so
            // highlightText alone is never shown.
            if (!TextUtil.isEmpty(extInfo.text)) {
                var featureText = extInfo.text
                if (!TextUtil.isEmpty(extInfo.highlightText)) {
                    featureText += extInfo.highlightText
                }
                tvRight.text = featureText
                tvRight.setTextColor(parseColorOrResource(extInfo.colorString,
                    R.color.color_666666))
            }
            // The icon's visibility depends on tipText, not iconUrl: a row with an icon URL but no
            // tip shows no icon.
            if (extInfo.tipText.isNullOrEmpty()) {
                iconView.visibility = View.GONE
            } else {
                iconView.visibility = View.VISIBLE
                iconView.loadImage(extInfo.iconUrl)
                iconView.setOnClickListener {
                    showTip(extInfo.tipText, iconView)
                }
            }
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            // Only rows from the second on get the 4dp top margin.
            if (index > 0 && params != null) {
                params.topMargin = getDimenPx(R.dimen._4_dp)
            }
            parent.addView(view, params)
        }
    }

    /**
     * Shows at most three labels, each a TextView on a rounded 10dp background whose start and end
     * colors are both bgColor, giving a single flat fill.
     */
    fun addLabels(parent: LinearLayout, recommendLabels: List<Label>?) {
        parent.removeAllViews()
        if (recommendLabels == null || recommendLabels.isEmpty()) {
            parent.visibility = View.GONE
            return
        } else {
            parent.visibility = View.VISIBLE
        }
        recommendLabels.forEachIndexed {index, label ->
            if (index > 2) {
                return@forEachIndexed
            }
            val labelTv = LayoutInflater.from(itemView.context)
                .inflate(R.layout.hh_hotmapv2_item_label_layout, parent, false) as TextView
            labelTv.text = label.text
            labelTv.setTextColor(parseColorOrResource(label.textColor,
                R.color.color_666666))
            val bgColor = parseColorOrResource(label.bgColor,
                R.color.color_666666_alpha_8)
            val rudius = getDimenPx(R.dimen._10_dp).toFloat()
            labelTv.background = GradientDrawable().applyStartEndColorsAllCorners(
                bgColor,
                bgColor,
                GradientDrawable.Orientation.LEFT_RIGHT,
                rudius, rudius, rudius, rudius
            )
            val params: ViewGroup.MarginLayoutParams? = labelTv.layoutParams as? ViewGroup.MarginLayoutParams
            // Labels after the first get a 6dp left margin as spacing.
            if (index > 0) {
                params?.leftMargin = getDimenPx(R.dimen._6_dp)
                labelTv.layoutParams = params
            }
            parent.addView(labelTv)
        }
    }

    /**
     * Unlike the other helpers, this one does not remove children when the list is empty; it only
     * hides the container, and earlier tags stay until a later non-empty call lays out again.
     */
    fun addRecommendTag(parent: LinearLayout, tagsList: List<RecommendTag>?) {
        if (tagsList == null || tagsList.isEmpty()) {
            parent.visibility = View.GONE
            return
        } else {
            parent.visibility = View.VISIBLE
        }
        // Tags are laid out once the parent width is known; tags that no longer fit are skipped
        parent.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener removes itself so the tags are built once per layout pass, while
                // each call to addRecommendTag registers a new listener.
                parent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                parent.removeAllViews()
                // remainWidth starts at the parent's full width, padding included, and shrinks by
                // each accepted tag's width plus its right margin.
                val width = parent.width
                var remainWidth = width
                val lastIndex = tagsList.size - 1
                val defaultMarginWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, itemView.context.resources.displayMetrics).toInt()
                tagsList.forEachIndexed { index, tag ->
                    val boxTagView = HotMapV2CardItemTagView(tag, itemView.context)
                    val params = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Every tag except the last gets a 6dp right margin, which counts toward its
                    // fitted width.
                    if (index != lastIndex) {
                        params.rightMargin = defaultMarginWidth
                    }
                    boxTagView.layoutParams = params
                    // Measuring with UNSPECIFIED gives the tag's natural size before it is
                    // attached.
                    boxTagView.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val measureWidth = boxTagView.measuredWidth + params.rightMargin
                    // A tag that doesn't fit is skipped, but later smaller tags can still fit. For
                    // example, with width 300 and tags of 200, 150 and 80 (margins included), the
                    // first and third are kept and 20 is left.
                    if (measureWidth <= remainWidth) {
                        parent.addView(boxTagView)
                        parent.visibility = View.VISIBLE
                        remainWidth -= measureWidth
                    }
                }
            }
        })
    }

    /**
     * Does nothing for null or empty text. Otherwise it shows a touchable GuidePop bubble with an
     * arrow, capped at 198dp wide.
     */
    fun showTip(bubbleText: String?, anchorView: View) {
        if (TextUtil.isEmpty(bubbleText)) return
        // getLocationOnScreen fills in both x and y, but only x is passed on to show.
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        GuidePop.Builder()
            .setText(bubbleText)
            .setShowArrow(true)
            .setMaxWidth(getDimenPx(R.dimen._198_dp))
            .setTouchable(true)
            .setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
            .setOffset(0)
            .build(anchorView.context)
            .show(anchorView, 0, getDimenPx(R.dimen.__6_dp), location[0])

    }
}
