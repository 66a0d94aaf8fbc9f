package jump

import android.content.Context
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/**
 * Opens the link of a tapped home message: the action button's for a button tap (type 1), the
 * bottom line's for a bottom tap (type 2), the card's otherwise; nothing opens without a link.
 */
object HomeMsgJumper {
    @JvmStatic
    fun jump(context: Context, msg: HomeMsg, type: Int) {
        val url = when (type) {
            1 -> msg.mActionButton?.mUrl
            2 -> msg.mBottom?.mUrl
            else -> msg.mUrl
        }
        if (!url.isNullOrEmpty()) {
            BrowserLauncher.getInstance().openUrl(context, url)
        }
    }
}
