/*
 * A guide bubble built in code rather than from a layout: Builder collects the text, the arrow,
 * the gravity and the touch flags, and build() hands them to the private constructor. The
 * constructor stacks an arrow glyph and the bubble TextView in a vertical LinearLayout that serves
 * as the popup's content, ordering them by gravity. show() then measures that content and places
 * it at screen coordinates next to the anchor. Gravity is read only once, at construction, so a
 * later Builder change has no effect on a popup already built.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.didi.sdk.tools.utils.ktx.px

/**
 * A guide bubble: a short text in a dark rounded bubble, with an arrow pointing at the view it
 * explains, shown below or above that view.
 */
class GuidePop private constructor(context: Context, builder: Builder) :
    PopupWindow(LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * Any vertical gravity other than TOP counts as below, so the default BOTTOM, CENTER_VERTICAL
     * and no vertical gravity at all all place the bubble under the anchor.
     */
    private val below = builder.gravity and Gravity.VERTICAL_GRAVITY_MASK != Gravity.TOP
    /**
     * Only an exact CENTER_HORIZONTAL centres the bubble; LEFT, RIGHT or no horizontal gravity
     * keep its left edge at anchorX plus xOffset.
     */
    private val centered = builder.gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL

    private val textView = TextView(context).apply {
        text = builder.text
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        val padding = 10.px
        setPadding(padding, padding / 2, padding, padding / 2)
        // A maxWidth of 0 or less leaves the TextView's own limit in place.
        if (builder.maxWidth > 0) maxWidth = builder.maxWidth
        background = GradientDrawable().apply {
            setColor(BUBBLE_COLOR)
            cornerRadius = 6.px.toFloat()
        }
    }

    init {
        val layout = contentView as LinearLayout
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL
        // The arrow is centred by the layout's gravity and then shifted by offset px. A hidden
        // arrow is GONE, so it takes no space and the bubble sits right against the yOffset.
        val arrow = TextView(context).apply {
            text = if (below) "▲" else "▼"
            setTextColor(BUBBLE_COLOR)
            translationX = builder.offset.toFloat()
            visibility = if (builder.showArrow) View.VISIBLE else View.GONE
        }
        // The arrow must sit on the side nearest the anchor: first when the bubble is below it,
        // last when the bubble is above it.
        if (below) {
            layout.addView(arrow)
            layout.addView(textView)
        } else {
            layout.addView(textView)
            layout.addView(arrow)
        }
        isTouchable = builder.touchable
        isOutsideTouchable = builder.outsideTouchable
        // The window itself is transparent, so only the bubble's rounded background and the arrow
        // show.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shows the bubble at anchorX (the anchor's left on screen) plus xOffset, centred on the
     * anchor when its gravity says so, and yOffset past the anchor's bottom (or top).
     */
    fun show(anchor: View, xOffset: Int, yOffset: Int, anchorX: Int) {
        // The popup has not been laid out yet, so it is measured here first; without this step
        // measuredWidth and measuredHeight would be 0 and the centring and the above placement
        // would be off.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // x comes from the caller's anchorX, not from the anchor's own screen position. Example:
        // anchorX 100, xOffset 0, anchor 200 px wide, bubble 120 px wide, centred gives 100 + (200
        // - 120) / 2 = 140.
        val x = anchorX + xOffset + if (centered) (anchor.width - contentView.measuredWidth) / 2 else 0
        // Example: anchor top 500, height 80, yOffset 10. Below gives 500 + 80 + 10 = 590; above,
        // with a bubble 60 px high, gives 500 - 60 - 10 = 430.
        val y = if (below) location[1] + anchor.height + yOffset else location[1] - contentView.measuredHeight - yOffset
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }

    /**
     * By default the bubble is shown below and centred, with no arrow and no width limit, and is
     * touchable but not outside-touchable.
     */
    class Builder {
        internal var text: CharSequence? = null
        internal var showArrow = false
        internal var maxWidth = 0
        internal var touchable = true
        internal var outsideTouchable = false
        internal var gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        internal var offset = 0

        fun setText(text: CharSequence?) = apply { this.text = text }

        fun setShowArrow(show: Boolean) = apply { showArrow = show }

        fun setMaxWidth(px: Int) = apply { maxWidth = px }

        fun setTouchable(touchable: Boolean) = apply { this.touchable = touchable }

        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }

        /** Moves the arrow this many px from the bubble's centre. */
        fun setOffset(px: Int) = apply { offset = px }

        fun build(context: Context) = GuidePop(context, this)
    }

    private companion object {
        /**
         * toInt() is needed because this hex literal is too large for an Int and is read as a
         * Long; the arrow uses the same colour so that it matches the bubble.
         */
        const val BUBBLE_COLOR = 0xE6000000.toInt()
    }
}
