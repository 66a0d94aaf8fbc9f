/*
 * Inflates the recommended-spot row and looks up its views once, so callers reach them as fields
 * instead of by id. The row is never attached during inflation; it is added to the parent
 * afterwards when asked.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

/**
 * The views of a recommended hot-map spot row (layout hh_item_hot_map_recommend).
 */
class ItemHotMapRecommendBinding(
    val root: View,
    val clickArea: View,
    val tvTitle: TextView,
    val tvAddress: TextView,
    val ivArrow: ImageView,
    val llLabels: LinearLayout,
    val llGuide: LinearLayout,
    val ivRfIcon: NetImageView,
    val tvGuideText: TextView,
    val tvGuideSub: TextView,
    val ivRfGuideIcon: NetImageView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemHotMapRecommendBinding {
            // Inflating with attach false returns the row itself rather than the parent, so root
            // is always the row.
            val root = inflater.inflate(R.layout.hh_item_hot_map_recommend, parent, false)
            if (attachToParent) parent?.addView(root)
            // The arguments are positional and must follow the constructor order; the non-null
            // view types make a view missing from the layout fail here.
            return ItemHotMapRecommendBinding(
                root, root.findViewById(R.id.click_area), root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_address),
                root.findViewById(R.id.iv_arrow), root.findViewById(R.id.ll_labels), root.findViewById(R.id.ll_guide),
                root.findViewById(R.id.iv_rf_icon), root.findViewById(R.id.tv_guide_text), root.findViewById(R.id.tv_guide_sub),
                root.findViewById(R.id.iv_rf_guide_icon),
            )
        }
    }
}
