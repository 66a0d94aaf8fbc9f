package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.util.AttributeSet

/**
 * A message card's content: the text (two lines at most unless auto-adjusted), then the subtext
 * when there is one.
 */
class HomeMsgCardContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HomeMsgCardTextPairView(context, attrs, VERTICAL) {
    init {
        mainView.maxLines = 2
    }

    /** 1 lets the text take all the lines it needs; any other value keeps it to two. */
    fun setTextLineAutoAdjust(autoAdjust: Int) {
        mainView.maxLines = if (autoAdjust == 1) Int.MAX_VALUE else 2
    }
}
