package com.peltelin.driver.ui.tag

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row of tags. */
open class CustomTagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
