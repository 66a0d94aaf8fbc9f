/*
 * Collects a corner radius, a border and two gradient colours in a chained builder, then makes one
 * GradientDrawable that runs from the start colour to the end colour. The orientation is top to
 * bottom unless set. Each setter returns the same builder, so the calls can come in any order
 * before build.
 */
package vt

import android.graphics.drawable.GradientDrawable
import com.didi.sdk.foundation.tools.dpToPx
import com.didi.sdk.foundation.tools.dpToPxF

/**
 * Builds a rounded gradient shape with a border; radius and border width are in dp.
 */
class GradientDrawableBuilder {
    class Builder {
        private var cornerRadius = 0
        private var strokeColor = 0
        private var strokeWidth = 0
        private var startColor = 0
        private var endColor = 0
        private var orientation = GradientDrawable.Orientation.TOP_BOTTOM

        fun setCornerRadius(dp: Int) = apply { cornerRadius = dp }
        fun setStrokeColor(color: Int) = apply { strokeColor = color }
        fun setStrokeWidth(dp: Int) = apply { strokeWidth = dp }
        fun setStartColor(color: Int) = apply { startColor = color }
        fun setEndColor(color: Int) = apply { endColor = color }
        fun setOrientation(orientation: GradientDrawable.Orientation) = apply { this.orientation = orientation }

        fun build(): GradientDrawable =
            GradientDrawable(orientation, intArrayOf(startColor, endColor)).apply {
                // The radius is converted from dp to float pixels, and the stroke width to whole
                // pixels.
                cornerRadius = this@Builder.cornerRadius.dpToPxF()
                // With the defaults left as they are, width 0 and colour 0 draw no visible border,
                // and both gradient colours are transparent.
                setStroke(strokeWidth.dpToPx(), strokeColor)
            }
    }
}
