package com.peltelin.driver.order_serving.serving.component.stopoverpoint.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The arrive-at-stopover card on the passenger card. */
open class ArriveStopoverPointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
