package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import com.didi.sdk.tools.widgets.KfTextView

/**
 * Two texts of a message card: the main one, then the extra one when there is one.
 */
abstract class HomeMsgCardTextPairView(context: Context, attrs: AttributeSet?, orientation: Int) : LinearLayout(context, attrs) {
    val mainView = KfTextView(context).apply { ellipsize = TextUtils.TruncateAt.END }
    val extraView = KfTextView(context).apply { ellipsize = TextUtils.TruncateAt.END }

    init {
        this.orientation = orientation
        addView(mainView)
        addView(extraView)
    }

    fun setData(main: String?, extra: String?) {
        mainView.text = main
        extraView.text = extra
        extraView.visibility = if (extra.isNullOrEmpty()) GONE else VISIBLE
    }
}
