package com.priverix._1firstpage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import notifications.MessageTitleHandler;

public class MyFirebaseMessagingService extends FirebaseMessagingService {



    /**
     * Every call reuses id 0 and request code 0, so a new message replaces the one before.
     */
    private void showNotification(String title, String messageBody) {
        // Create an intent to open your MainActivity when the notification is clicked
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // Create the notification
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), "default_channel")
                        .setSmallIcon(android.R.drawable.ic_dialog_info)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_HIGH);
        // Create a NotificationManager to manage the notifications
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // For Android Oreo and above, create a notification channel
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Created just before notify so the "default_channel" channel exists on Android O and
            // later.
            NotificationChannel channel = new NotificationChannel("default_channel",
                    "Default Notifications",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // Display the notification
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    // Override the onMessageReceived method to handle incoming messages
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // These defaults remain only when neither payload sets the value; a notification payload
        // may still set null.
        String title = "Default Title";
        String messageBody = "Default Message";
        // Check if the incoming message contains a notification payload
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            messageBody = remoteMessage.getNotification().getBody();
        }
        // Check if the incoming message contains a data payload
        if (remoteMessage.getData().size() > 0) {
            if (remoteMessage.getData().containsKey("title")) {
                title = remoteMessage.getData().get("title");
            }
            if (remoteMessage.getData().containsKey("message")) {
                messageBody = remoteMessage.getData().get("message");
            }
        }
        // Pass the title to the message title handler
        MessageTitleHandler titleHandler = new MessageTitleHandler(getApplicationContext());
        // The title is passed on before the notification is shown.
        titleHandler.handleTitle(title);
        // Show the notification to the user
        showNotification(title, messageBody);
    }
}
