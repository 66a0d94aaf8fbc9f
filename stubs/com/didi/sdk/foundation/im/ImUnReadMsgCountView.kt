// Stand-in for the IM SDK's unread-count view (the IM SDK is not part of this project): a plain
// text view; the layouts that name it only place it.
package com.didi.sdk.foundation.im

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** Shows the count of unread IM messages. */
open class ImUnReadMsgCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs)
