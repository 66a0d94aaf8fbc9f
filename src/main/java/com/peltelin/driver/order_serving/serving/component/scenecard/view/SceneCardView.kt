package com.peltelin.driver.order_serving.serving.component.scenecard.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The scene card on the passenger card. */
open class SceneCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
