/*
 * Extends the platform Notification.Builder so its overridden setters return the subtype and so
 * chosen settings can be read back later. The small-icon setters forward to the platform and also
 * record the resource id, level or Icon object in public fields. setGroupKey, setLevel,
 * setExtraLabel and setExtraFlag only store values on this object and never reach the platform
 * builder. All other overrides just call super and return this. A NotificationDispatcher holds one
 * of these builders and hands it to the poster.
 */
package p70;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

/**
 * Container class only; its one member is the nested builder.
 */
public class NotificationBuilders {

    /**
     * Each override keeps the platform behaviour by calling super and returns this typed as the
     * subtype, so a chain such as new
     * ExtendedNotificationBuilder(ctx).setContentTitle("t").setLevel(3) compiles; with the
     * inherited return type the chain would lose access to setLevel.
     */
    public static class ExtendedNotificationBuilder extends Notification.Builder {
        /**
         * Drawable id from the last setSmallIcon(int) or setSmallIcon(int, int) call; 0 until then
         * and not cleared by setSmallIcon(Icon).
         */
        public int smallIconRes;
        /**
         * Written only by setLevel and kept apart from smallIconLevel; the platform builder never
         * sees it.
         */
        public int level;
        /**
         * Icon level from the last setSmallIcon(int, int); setSmallIcon(int) leaves it unchanged,
         * so after setSmallIcon(5, 2) then setSmallIcon(7) this still reads 2.
         */
        public int smallIconLevel;
        /**
         * Icon from the last setSmallIcon(Icon) call; null until then and kept when an int
         * resource is set afterwards.
         */
        public Icon iconObject;
        /**
         * Stored by setExtraLabel only; like the other public fields it can also be written
         * directly, skipping the setter.
         */
        public String extraLabel;
        /**
         * Written only by setGroupKey; setGroup forwards its key to the platform without touching
         * this field, so the two values can differ.
         */
        public String groupKey;
        /**
         * Stored by setExtraFlag only; 0 until set.
         */
        public int extraFlag;

        /**
         * Passes the channel id to the two-argument platform constructor, which exists only from
         * API 26, hence the annotation; older devices must use the one-argument form.
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        public ExtendedNotificationBuilder(Context context, String string) {
            super(context, string);
        }

        /**
         * One-argument form with no channel set; a channel can be added through setChannelId.
         */
        public ExtendedNotificationBuilder(Context context) {
            super(context);
        }

        /**
         * The getters return the mirrored fields as last written, or the 0 and null defaults when
         * never set; they read nothing back from the platform builder.
         */
        public int getSmallIconRes() {
            return smallIconRes;
        }

        public int getLevel() {
            return level;
        }

        public int getSmallIconLevel() {
            return smallIconLevel;
        }

        public Icon getIconObject() {
            return iconObject;
        }

        public String getExtraLabel() {
            return extraLabel;
        }

        public String getGroupKey() {
            return groupKey;
        }

        public int getExtraFlag() {
            return extraFlag;
        }

        @Override
        public ExtendedNotificationBuilder setActions(Notification.Action... actions) {
            super.setActions(actions);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setAllowSystemGeneratedContextualActions(boolean allowed) {
            super.setAllowSystemGeneratedContextualActions(allowed);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setLocalOnly(boolean localOnly) {
            super.setLocalOnly(localOnly);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setGroup(String groupKey) {
            super.setGroup(groupKey);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setGroupSummary(boolean isGroupSummary) {
            super.setGroupSummary(isGroupSummary);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setSortKey(String sortKey) {
            super.setSortKey(sortKey);
            return this;
        }

        /**
         * Marked deprecated like the platform method; every deprecated override here still
         * forwards its arguments unchanged.
         */
        @Override
        @Deprecated
        public ExtendedNotificationBuilder setLights(@ColorInt int argb, int onMs, int offMs) {
            super.setLights(argb, onMs, offMs);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder addPerson(String uri) {
            super.addPerson(uri);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setDeleteIntent(PendingIntent pendingIntent) {
            super.setDeleteIntent(pendingIntent);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setChronometerCountDown(boolean countDown) {
            super.setChronometerCountDown(countDown);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setLocusId(LocusId locusId) {
            super.setLocusId(locusId);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setBubbleMetadata(Notification.BubbleMetadata bubbleMetadata) {
            super.setBubbleMetadata(bubbleMetadata);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setContentIntent(PendingIntent pendingIntent) {
            super.setContentIntent(pendingIntent);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setAutoCancel(boolean autoCancel) {
            super.setAutoCancel(autoCancel);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setCustomBigContentView(RemoteViews remoteViews) {
            super.setCustomBigContentView(remoteViews);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setContent(RemoteViews remoteViews) {
            super.setContent(remoteViews);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setCustomHeadsUpContentView(RemoteViews remoteViews) {
            super.setCustomHeadsUpContentView(remoteViews);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setSound(Uri uri, int streamType) {
            super.setSound(uri, streamType);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setVibrate(long[] pattern) {
            super.setVibrate(pattern);
            return this;
        }

        /**
         * Older icon-title-intent form; the Notification.Action overload further down is the
         * non-deprecated way to add an action.
         */
        @Override
        @Deprecated
        public ExtendedNotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
            super.addAction(icon, title, intent);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setTicker(CharSequence tickerText, RemoteViews views) {
            super.setTicker(tickerText, views);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder extend(Notification.Extender extender) {
            super.extend(extender);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setSound(Uri uri, AudioAttributes audioAttributes) {
            super.setSound(uri, audioAttributes);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setContentText(CharSequence text) {
            super.setContentText(text);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setShowWhen(boolean show) {
            super.setShowWhen(show);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setUsesChronometer(boolean usesChronometer) {
            super.setUsesChronometer(usesChronometer);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setLargeIcon(Icon icon) {
            super.setLargeIcon(icon);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setPublicVersion(Notification notification) {
            super.setPublicVersion(notification);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setPriority(int priority) {
            super.setPriority(priority);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setRemoteInputHistory(CharSequence[] text) {
            super.setRemoteInputHistory(text);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setGroupAlertBehavior(int groupAlertBehavior) {
            super.setGroupAlertBehavior(groupAlertBehavior);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setColorized(boolean colorize) {
            super.setColorized(colorize);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setBadgeIconType(int icon) {
            super.setBadgeIconType(icon);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setNumber(int number) {
            super.setNumber(number);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setLargeIcon(Bitmap bitmap) {
            super.setLargeIcon(bitmap);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setSettingsText(CharSequence text) {
            super.setSettingsText(text);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setTicker(CharSequence tickerText) {
            super.setTicker(tickerText);
            return this;
        }

        /**
         * Merges the bundle into the existing extras, whereas setExtras further down replaces
         * them.
         */
        @Override
        public ExtendedNotificationBuilder addExtras(Bundle bundle) {
            super.addExtras(bundle);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setContentTitle(CharSequence title) {
            super.setContentTitle(title);
            return this;
        }

        /**
         * Duration is in milliseconds and is handed to the platform unchanged.
         */
        @Override
        public ExtendedNotificationBuilder setTimeoutAfter(long durationMs) {
            super.setTimeoutAfter(durationMs);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setChannelId(String channelId) {
            super.setChannelId(channelId);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setColor(int argb) {
            super.setColor(argb);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            super.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder addPerson(Person person) {
            super.addPerson(person);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setVisibility(int visibility) {
            super.setVisibility(visibility);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setWhen(long when) {
            super.setWhen(when);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setSound(Uri uri) {
            super.setSound(uri);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setProgress(int max, int progress, boolean indeterminate) {
            super.setProgress(max, progress, indeterminate);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setExtras(Bundle bundle) {
            super.setExtras(bundle);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setFullScreenIntent(PendingIntent intent, boolean highPriority) {
            super.setFullScreenIntent(intent, highPriority);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder addAction(Notification.Action action) {
            super.addAction(action);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setShortcutId(String shortcutId) {
            super.setShortcutId(shortcutId);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setSubText(CharSequence text) {
            super.setSubText(text);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setStyle(Notification.Style style) {
            super.setStyle(style);
            return this;
        }

        /**
         * Forwards the Icon and records it in iconObject; smallIconRes and smallIconLevel keep any
         * earlier values, so getters can report both an Icon and a resource id.
         */
        @Override
        public ExtendedNotificationBuilder setSmallIcon(Icon icon) {
            super.setSmallIcon(icon);
            iconObject = icon;
            return this;
        }

        /**
         * Records only the resource id; smallIconLevel and iconObject keep earlier values.
         */
        @Override
        public ExtendedNotificationBuilder setSmallIcon(@DrawableRes int icon) {
            super.setSmallIcon(icon);
            smallIconRes = icon;
            return this;
        }

        /**
         * Not an override: stores the key here only and does not call setGroup, so this call alone
         * sets no group on the built notification.
         */
        public ExtendedNotificationBuilder setGroupKey(String groupKey) {
            this.groupKey = groupKey;
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setOngoing(boolean ongoing) {
            super.setOngoing(ongoing);
            return this;
        }

        /**
         * Forwards both values and records them together; the only method that writes
         * smallIconLevel.
         */
        @Override
        public ExtendedNotificationBuilder setSmallIcon(@DrawableRes int icon, int iconLevel) {
            super.setSmallIcon(icon, iconLevel);
            this.smallIconRes = icon;
            this.smallIconLevel = iconLevel;
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setDefaults(int defaults) {
            super.setDefaults(defaults);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setCustomContentView(RemoteViews remoteViews) {
            super.setCustomContentView(remoteViews);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setContentInfo(CharSequence info) {
            super.setContentInfo(info);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setCategory(String category) {
            super.setCategory(category);
            return this;
        }

        public ExtendedNotificationBuilder setExtraLabel(String extraLabel) {
            this.extraLabel = extraLabel;
            return this;
        }

        /**
         * Writes level, not smallIconLevel; an icon level reaches the platform only through
         * setSmallIcon(int, int).
         */
        public ExtendedNotificationBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        public ExtendedNotificationBuilder setExtraFlag(int extraFlag) {
            this.extraFlag = extraFlag;
            return this;
        }
    }
}
