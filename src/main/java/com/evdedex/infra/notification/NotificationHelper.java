/*
 * Builds and posts notifications with a fixed title and text. Builders come from
 * NotificationFactory. On API 26 and above it creates the named channel before returning a
 * channel-bound builder, and on older versions it returns a builder without a channel. show posts
 * the base notification under a fixed id, while buildProgressNotification returns an indeterminate
 * progress builder for the caller to post. The icon and content-intent setters chain, and they
 * must be called before building, because each build reads those fields at that moment.
 */
package com.evdedex.infra.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import com.evdedex.infra.StringResources;

public class NotificationHelper {
    private final Context context;
    private PendingIntent contentIntent;
    /**
     * Stays 0 until setSmallIconRes is called.
     */
    private int smallIconRes;
    private final String text;
    private final String title;

    public NotificationHelper(Context context, String title, String text) {
        this.context = context;
        this.title = title;
        this.text = text;
    }

    private Notification.Builder buildBaseNotification() {
        String channelId = this.context.getString(StringResources.BASE_CHANNEL_ID);
        String channelName = this.context.getString(StringResources.BASE_CHANNEL_NAME);
        Notification.Builder builder = NotificationFactory.createBuilder(this.context, channelId, channelName);
        // Defaults 5 combines DEFAULT_SOUND and DEFAULT_LIGHTS; "msg" is CATEGORY_MESSAGE and
        // priority 1 is PRIORITY_HIGH. The stored content intent, if any, is attached here.
        builder.setContentTitle(this.title).setAutoCancel(true).setDefaults(5).setSmallIcon(this.smallIconRes).setContentText(this.text).setCategory("msg").setPriority(1).setContentIntent(this.contentIntent);
        return builder;
    }

    public Notification.Builder buildProgressNotification() {
        String channelId = this.context.getString(StringResources.PROGRESS_CHANNEL_ID);
        String channelName = this.context.getString(StringResources.PROGRESS_CHANNEL_NAME);
        Notification.Builder builder = NotificationFactory.createBuilder(this.context, channelId, channelName);
        // Progress 0 of 0 with indeterminate set to true shows a running bar with no percentage.
        // Unlike the base notification, this one is not auto-cancelled and has no content text.
        return builder.setContentTitle(this.title).setSmallIcon(this.smallIconRes).setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), this.smallIconRes)).setContentIntent(this.contentIntent).setProgress(0, 0, true);
    }

    public NotificationHelper setSmallIconRes(int smallIconRes) {
        this.smallIconRes = smallIconRes;
        return this;
    }

    public NotificationHelper setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }

    public void show() {
        Notification notification = buildBaseNotification().build();
        // The id is constant, so each show replaces the notification from the previous call rather
        // than adding another.
        NotificationFactory.getNotificationManager(this.context).notify(1212322, notification);
    }

    public static class NotificationFactory {
        public static Notification.Builder createBuilder(Context context, String channelId, String channelName) {
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT < 26) {
                builder = new Notification.Builder(context);
            } else {
                // Runs on every builder request, and creating a channel whose id already exists
                // does not add a second channel.
                createChannel(context, channelId, channelName);
                builder = new Notification.Builder(context, channelId);
            }
            return builder;
        }

        @RequiresApi(api = 26)
        @VisibleForTesting
        public static void createChannel(Context context, String channelId, String channelName) {
            // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, 3);
            getNotificationManager(context).createNotificationChannel(notificationChannel);
        }

        @VisibleForTesting
        public static NotificationManager getNotificationManager(Context context) {
            // "notification" is the value of Context.NOTIFICATION_SERVICE.
            return (NotificationManager) context.getSystemService("notification");
        }

        /**
         * Cancels by the given tag together with the same fixed id that show uses.
         */
        public static void cancelNotification(Context context, String notificationTag) {
            ((NotificationManager) context.getSystemService("notification")).cancel(notificationTag, 1212322);
        }
    }
}
