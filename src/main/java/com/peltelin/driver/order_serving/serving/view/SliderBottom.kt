package com.peltelin.driver.order_serving.serving.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The slide-to-confirm bar at the bottom of the serving screens. */
open class SliderBottom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
