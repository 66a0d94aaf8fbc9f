package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.util.AttributeSet

/**
 * A message card's title line: the title, then the subtitle when there is one, on one line each.
 */
class HomeMsgCardTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HomeMsgCardTextPairView(context, attrs, HORIZONTAL) {
    init {
        mainView.setSingleLine()
        extraView.setSingleLine()
    }

    /** At most titleEms for the title; for the subtitle at most subTitleEms and what the title leaves of totalEms. */
    fun setMaxEms(titleEms: Int, subTitleEms: Int = titleEms, totalEms: Int = titleEms) {
        mainView.maxEms = titleEms
        extraView.maxEms = minOf(subTitleEms, maxOf(totalEms - mainView.text.length, 0))
    }
}
