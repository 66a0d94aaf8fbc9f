package viewstyle

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.didi.sdk.foundation.tools.dpToPx
import gradient.GradientParams
import im.BackgroundHelper

/** Gives the view the gradient background of params (see BackgroundHelper for bgShapeRes and delOld). */
fun View.applyGradientBackground(@DrawableRes bgShapeRes: Int, delOld: Boolean, params: GradientParams) =
    BackgroundHelper.applyBackground(this, bgShapeRes, delOld, params.toDrawable())

/** Colours a button's text and draws its shape bgShapeRes with a border (width in dp). */
fun TextView.applyButtonStyle(@DrawableRes bgShapeRes: Int, delOld: Boolean, borderWidth: Int, borderColor: Int, textColor: Int) {
    setTextColor(textColor)
    val shape = ContextCompat.getDrawable(context, bgShapeRes)?.mutate() as? GradientDrawable
    shape?.setStroke(borderWidth.dpToPx(), borderColor)
    BackgroundHelper.applyBackground(this, bgShapeRes, delOld, shape)
}
