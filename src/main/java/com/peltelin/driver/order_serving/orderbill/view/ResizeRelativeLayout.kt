package com.peltelin.driver.order_serving.orderbill.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The order bill's root layout. */
open class ResizeRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
