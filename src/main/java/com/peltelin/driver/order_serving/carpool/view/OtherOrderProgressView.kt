package com.peltelin.driver.order_serving.carpool.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The progress of the other carpool orders. */
open class OtherOrderProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs)
