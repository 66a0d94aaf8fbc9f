package com.peltelin.driver.order_serving.tripend.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The row of buttons at the bottom of the trip-end screens. */
open class BottomButtonsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
