package com.peltelin.driver.order_serving.voiceassistant.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The voice assistant's place on the passenger card. */
open class VoiceAssistantView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
