package widget

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Styles the app's views.
 */
object ViewStyleHelper {
    /**
     * Gives view the drawable res as its background; when rounded, a shape drawable's corners
     * become radiusDp.
     */
    @JvmStatic
    fun applyBackground(view: View, @DrawableRes res: Int, rounded: Boolean, radiusDp: Int) {
        val drawable = ContextCompat.getDrawable(view.context, res)?.mutate()
        if (rounded && drawable is GradientDrawable) {
            drawable.cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, radiusDp.toFloat(), view.resources.displayMetrics)
        }
        view.background = drawable
    }
}
