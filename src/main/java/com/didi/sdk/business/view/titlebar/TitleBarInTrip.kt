package com.didi.sdk.business.view.titlebar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The title bar of the in-trip screens. */
open class TitleBarInTrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
