package im

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Gives a view a themed background. delOld drops the view's old background first; without a
 * drawable the view keeps its old one, or gets defaultRes when it has none.
 */
object BackgroundHelper {
    @JvmStatic
    fun applyBackground(view: View, @DrawableRes defaultRes: Int, delOld: Boolean, drawable: Drawable?) {
        if (delOld) view.background = null
        view.background = drawable ?: view.background ?: ContextCompat.getDrawable(view.context, defaultRes)
    }
}
