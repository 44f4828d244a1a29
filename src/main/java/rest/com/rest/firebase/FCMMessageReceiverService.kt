package rest.com.rest.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import au.com.pelrilix.konductor.services.fcm.FirebaseInstanceIdService
import com.google.firebase.messaging.RemoteMessage
import de.greenrobot.event.EventBus
import rest.com.rest.R
import rest.com.rest.login.SplashActivity
import rest.com.rest.util.LoadEvent
import rest.com.rest.util.MessageBoard

/**
 * Receives push messages, puts their data on the message board and posts a notification for each
 * one. It is the one MESSAGING_EVENT service, so new tokens go to Konductor through its parent.
 */
class FCMMessageReceiverService : FirebaseInstanceIdService() {

    /**
     * Helper method to get an integer to represent the new notification ID
     */
    private val generateNotificationId: Int
        get() = SystemClock.uptimeMillis().toInt()

    /**
     * Shows a notification that opens the splash screen with the given target screen
     */
    private fun showNotification(title: String?, message: String?, screen : String, channelId: String?) {

        val resultIntent = Intent(this, SplashActivity::class.java)
        resultIntent.putExtra("screen", screen)
        resultIntent.putExtra("push_notification", true)
        // CLEAR_TOP with SINGLE_TOP reuses a SplashActivity already on top of the stack instead of
        // stacking a new one, so the extras then arrive through onNewIntent.
        resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        // Your pending intents for android component
        val homePendingIntent = PendingIntent.getActivity(this, generateNotificationId, resultIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        //Set the contents of the notification
        val notificationBuilder = NotificationCompat.Builder(this, channelId ?: return)
        notificationBuilder.setContentIntent(homePendingIntent)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(message)
        notificationBuilder.setSmallIcon(R.drawable.icon_notification)
        notificationBuilder.setColor(ResourcesCompat.getColor(resources, R.color.ocean_blue, null))
        notificationBuilder.setAutoCancel(true)

        val manager = getSystemService(android.content.Context.NOTIFICATION_SERVICE) as NotificationManager
        // From Android 8 a notification shows only on a channel that exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // The ID is uptime in milliseconds truncated to Int. Two notifications posted in the same
        // millisecond share an ID, so the later one replaces the earlier.
        manager.notify(generateNotificationId, notificationBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data: MutableMap<String, String?> = remoteMessage.data
        val messageVendor = data["vendor"]
        // A message without channel_id reaches showNotification as null, and no notification is posted for it.
        val channelId = data["channel_id"]

        var bodyMessage: String? = ""
        var title: String? = ""
        // Title and body from the notification payload take priority. They stay empty strings when
        // the message carries only data.
        remoteMessage.notification?.let {
            bodyMessage = it.body
            title = it.title
        }

        // A missing vendor is handled the same way as an external vendor.
        messageVendor?.let {
            // Data notification handling for in-house vendors
            if ("loveconnect".equals(it, true) || "lovecontrol".equals(it, true)) {
                // Data parameters are overwritten by Vendor title and body
                if (bodyMessage.isNullOrEmpty()) {
                    bodyMessage = data["notification-body"]
                }

                if (title.isNullOrEmpty()) {
                    title = data["notification-title"]
                }

            } else {
                // Data notification handling for External vendor's
                data["notification-body"] = bodyMessage
                data["notification-title"] = title
                data["screen"] = data["screen"]
            }

        } ?: run {
            // Data notification handling for External vendor's
            data["notification-body"] = bodyMessage
            data["notification-title"] = title
            data["screen"] = data["screen"]
        }

        // Put into message board for later retrieval
        MessageBoard.getInstance().clear()
        MessageBoard.getInstance().setData(data)
        EventBus.getDefault().post(LoadEvent.PUSH_NOTIFICATION_RECEIVED)

        // Take screen value from static accessor
        val screen: String = MessageBoard.getInstance().screen

        showNotification(title, bodyMessage, screen, channelId)
    }

    override fun onNewToken(tokenName: String) {
        super.onNewToken(tokenName)
        Log.e("NEW_TOKEN", "New token received");
    }
}
