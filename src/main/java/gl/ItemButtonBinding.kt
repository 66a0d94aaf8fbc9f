/*
 * Inflates a state-detection row that carries a button and adds it to the parent only when asked.
 * It finds the title, subtitle and button views by id once, so the caller keeps them.
 */
package gl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peltelin.driver.R

/**
 * The views of a state-detection row with a button (layout hh_state_detection_item_button).
 */
class ItemButtonBinding(val root: View, val title: TextView, val subtitle: TextView, val button: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemButtonBinding {
            val root = inflater.inflate(R.layout.hh_state_detection_item_button, parent, false)
            // A null parent leaves the row detached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return ItemButtonBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.subtitle), root.findViewById(R.id.button))
        }
    }
}
