package com.peltelin.driver.order_serving.serving.component.passengerinfo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The top part of the passenger card. */
open class PassengerCardTopViewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
