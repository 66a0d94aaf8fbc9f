package com.didi.sdk.tools.utils

import android.view.View
import android.view.ViewGroup

/** Sets the view's top margin in pixels (a view without margin layout params is left as it is). */
fun View.setTopMargin(px: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = px
    layoutParams = params
}
