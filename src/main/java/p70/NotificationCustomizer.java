/*
 * Callback that NotificationDispatcher hands, together with its builder, to
 * NotificationPoster.post.
 */
package p70;

import android.app.Notification;

import java.util.List;

public interface NotificationCustomizer {
    void customize(boolean isBroadcast, Notification.Builder builder, List<String> processList);
}
