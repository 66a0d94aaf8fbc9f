/*
 * Builds the whole tag once, in its constructor, from one RecommendTag. Nothing updates it
 * afterwards, so a changed tag needs a new view.
 */
package com.didi.sdk.business.core.hotmap.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.TextView
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.didi.sdk.foundation.tools.parseColorOrResource
import com.didi.sdk.foundation.tools.setColors
import com.peltelin.driver.R

/**
 * A recommend tag of a hot-map row: its text on a rounded background, in the tag's colours.
 */
@SuppressLint("ViewConstructor")
class HotMapV2CardItemTagView(tag: RecommendTag, context: Context) : TextView(context) {
    init {
        text = tag.text
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        setTextColor(tag.textColor.parseColorOrResource(R.color.color_666666))
        // Adds 4dp on the left and right and none on the top or bottom, so the height follows the
        // 11sp text.
        val padding = resources.getDimensionPixelSize(R.dimen._4_dp)
        setPadding(padding, 0, padding, 0)
        // The same 4dp dimension rounds all four corners equally.
        val radius = resources.getDimensionPixelSize(R.dimen._4_dp).toFloat()
        background = GradientDrawable().setColors(
            tag.bgColor.parseColorOrResource(R.color.color_666666_alpha_8),
            topLeftRadius = radius, topRightRadius = radius, bottomRightRadius = radius, bottomLeftRadius = radius,
        )
    }
}
