package com.peltelin.driver.splash

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/** The splash screen's picture. */
class SplashImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs)
