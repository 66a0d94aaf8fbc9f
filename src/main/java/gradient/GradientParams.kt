/*
 * Collects the corner radius, border colour and width, gradient colours and orientation on a
 * GradientDrawableBuilder.Builder and hands that builder to GradientParams, whose toDrawable
 * builds the drawable.
 */
package gradient

import android.graphics.drawable.GradientDrawable
import vt.GradientDrawableBuilder

/**
 * A rounded gradient background with a border, as a drawable (radius and border width in dp).
 */
class GradientParams private constructor(private val builder: GradientDrawableBuilder.Builder) {
    /**
     * Builds from the builder object shared with the Builder, so setters called after build() also
     * reach it.
     */
    fun toDrawable(): GradientDrawable = builder.build()

    class Builder {
        private val builder = GradientDrawableBuilder.Builder()

        fun cornerRadius(dp: Int) = apply { builder.setCornerRadius(dp) }
        fun strokeColor(color: Int) = apply { builder.setStrokeColor(color) }
        fun strokeWidth(dp: Int) = apply { builder.setStrokeWidth(dp) }
        fun startColor(color: Int) = apply { builder.setStartColor(color) }
        fun endColor(color: Int) = apply { builder.setEndColor(color) }
        fun orientation(orientation: GradientDrawable.Orientation) = apply { builder.setOrientation(orientation) }
        fun build() = GradientParams(builder)
    }
}
