package f70

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.didi.sdk.foundation.tools.ContextHolder
import java.util.concurrent.atomic.AtomicInteger
import p70.NotificationCustomizer

/**
 * Shows notifications: lets the customizer adjust the builder (with the app's running processes),
 * creates the builder's channel the first time it is used and posts each notification under a new
 * id. A null builder posts nothing.
 */
class NotificationPoster private constructor() {
    private val nextId = AtomicInteger(1)

    fun post(builder: Notification.Builder?, customizer: NotificationCustomizer?) {
        if (builder == null) return
        val context = ContextHolder.getContext()
        val processes = context.getSystemService(ActivityManager::class.java).runningAppProcesses.orEmpty()
        customizer?.customize(false, builder, processes.map { it.processName })
        val notification = builder.build()
        val manager = context.getSystemService(NotificationManager::class.java)
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notification.channelId else null
        if (channelId != null && manager.getNotificationChannel(channelId) == null) {
            val name = context.applicationInfo.loadLabel(context.packageManager)
            manager.createNotificationChannel(NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT))
        }
        manager.notify(nextId.getAndIncrement(), notification)
    }

    companion object {
        private val poster = NotificationPoster()

        @JvmStatic
        fun getInstance(): NotificationPoster = poster
    }
}
