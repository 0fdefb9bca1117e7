/*
 * Turns each incoming push into a system notification that opens the app's launch activity, but
 * only while the stored notification preference is enabled. The service overrides handleIntent, so
 * the message text is read straight from the raw intent extras instead of through
 * onMessageReceived. onCreate injects SharedPreferences from the application component, and each
 * call to handleIntent reads it. Notification ids come from a counter in the companion object, so
 * each push is posted as a new notification instead of replacing the last one.
 */
package com.jalratix.app.gcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat
import com.jalratix.app.AppComponent
import com.jalratix.app.JalratixApplication
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.rbxdev.jalratix.R
import javax.inject.Inject

class MessageListenerService(): FirebaseMessagingService() {

    /**
     * Filled by onCreate, so it is ready before handleIntent builds a NotificationPreference from
     * it.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences


    override fun onMessageReceived(message: RemoteMessage) {

    }


    companion object {

        /**
         * Bumped after each notify, so the first push posts id 1 and the next posts id 2. It
         * restarts at 1 whenever the process restarts.
         */
        private var notificationId = 1
        private val facebookSource = "facebook"
        private val internalSource = "internal"
    }

    override fun handleIntent(intent: Intent) {
        // Any failure drops the push and shows nothing, with its cause logged: missing extras, a
        // failed cast, or no launch intent.
        try {
            val extras = intent.extras
            val notificationPreference = NotificationPreference(sharedPreferences)
            if (notificationPreference.isEnabled && extras != null && extras.size() > 0) {
                // A missing or non-String "type" is read as null, since only "message" is
                // displayed.
                val type = extras.get("type") as? String
                val message = extras.get("message") as String

                // The !! throws when the package has no launcher activity, which the catch below
                // absorbs.
                val launchIntent = packageManager
                        .getLaunchIntentForPackage(packageName)!!
                        .setPackage(null)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

                val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // From Android O a notification is only shown on an existing channel. Creating the
                // same id on every push does not add a second channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val id = "jalratix"
                    val name = "Jalratix"
                    val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
                    manager.createNotificationChannel(channel)
                }

                // The id "jalratix" must match the channel created above, or the notification has
                // no channel on O and later.
                val notificationBuilder = NotificationCompat.Builder(this, "jalratix")
                notificationBuilder.setSmallIcon(R.drawable.notification_icon)
                notificationBuilder.color = ContextCompat.getColor(this, R.color.colorAccent2)
                notificationBuilder.setDefaults(Notification.DEFAULT_ALL)
                val bigTextStyle = NotificationCompat.BigTextStyle()
                notificationBuilder.setStyle(bigTextStyle.bigText(message))
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                notificationBuilder.setContentTitle("Jalratix")
                notificationBuilder.setContentText(message)
                notificationBuilder.setAutoCancel(true)
                // Every push uses request code 0 and the same launch intent, so each notification
                // opens the same activity entry point.
                val pendingIntent = PendingIntent.getActivity(applicationContext, 0, launchIntent, 0)
                notificationBuilder.setContentIntent(pendingIntent)
                manager.notify(notificationId++, notificationBuilder.build())
            }
        } catch (e: Exception) {
            timber.log.Timber.e(e, "Error")
        }

    }

    fun inject(component: AppComponent) = component.injectMessageListenerService(this)

    /**
     * Injection runs here, before any push reaches handleIntent, so sharedPreferences is
     * initialised when it is read.
     */
    override fun onCreate() {
        super.onCreate()
        (application as JalratixApplication).component.apply {
            inject(this)
        }
    }
}
