/*
 * Inflates the notification row detached, adds it to the parent only when asked, and finds its
 * title, time and action text views by id once, so callers keep them without further lookups.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peltelin.driver.R

/**
 * The views of a notification row (layout notify_item).
 */
class NotifyItemBinding(val root: View, val title: TextView, val time: TextView, val action: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NotifyItemBinding {
            val root = inflater.inflate(R.layout.notify_item, parent, false)
            // With a null parent, attachToParent does nothing and the row stays detached.
            if (attachToParent) parent?.addView(root)
            return NotifyItemBinding(root, root.findViewById<TextView>(R.id.title), root.findViewById<TextView>(R.id.time), root.findViewById<TextView>(R.id.action))
        }
    }
}
