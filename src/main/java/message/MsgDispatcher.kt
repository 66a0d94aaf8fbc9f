/*
 * Turns a home message into a notification on the hh_home_msg channel that shows the message's
 * title and text and clears on tap. It then hands the builder to NotificationDispatcher to post.
 */
package message

import android.app.PendingIntent
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.tools.ContextHolder
import p70.NotificationBuilders
import p70.NotificationDispatcher

/**
 * Shows each home message that arrives as a notification (title and text) that opens the app; no
 * message shows nothing.
 */
object MsgDispatcher {
    private const val CHANNEL_ID = "hh_home_msg"

    @JvmStatic
    fun dispatch(msg: HomeMsg?) {
        if (msg == null) return
        val context = ContextHolder.getContext()
        // When the package has no launch intent, the notification gets no tap action.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val builder = NotificationBuilders.ExtendedNotificationBuilder(context, CHANNEL_ID)
            .setContentTitle(msg.mTitle)
            .setContentText(msg.mText)
            .setAutoCancel(true)
            .setContentIntent(launch?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
        NotificationDispatcher.getInstance().setBuilder(builder).dispatch(null)
    }
}
