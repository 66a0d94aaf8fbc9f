/*
 * Inflates the city row detached, adds it to the parent only on request, and exposes the row and
 * its city name view through the ViewBinding contract.
 */
package gk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.peltelin.driver.R

/** Binding for the city row layout city_item: the city name. */
class CityItemBinding(private val rootView: View, val cityName: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CityItemBinding {
            val root = inflater.inflate(R.layout.city_item, parent, false)
            if (attachToParent) parent?.addView(root)
            // The root passed on is the row itself, because inflate was called without attaching.
            return CityItemBinding(root, root.findViewById(R.id.city_name))
        }
    }
}
