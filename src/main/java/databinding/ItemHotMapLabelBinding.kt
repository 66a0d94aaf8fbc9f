package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.peltelin.driver.R

/**
 * A label of a recommended hot-map spot, in the hot-map cards' label layout
 * (hh_hotmapv2_item_label_layout): the text view itself.
 */
class ItemHotMapLabelBinding(val root: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemHotMapLabelBinding(inflater.inflate(R.layout.hh_hotmapv2_item_label_layout, parent, false) as TextView)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
