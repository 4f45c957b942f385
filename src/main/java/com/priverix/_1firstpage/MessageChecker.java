/*
 * Fetches one JSON message from a server and shows it when its serial_number is above the last one
 * the user acknowledged. Foreground callers use checkForMessages, which checks the network,
 * readies the shared Volley queue and shows a dialog. The nested worker, scheduled every 15
 * minutes by each constructor call, posts a notification instead. The acknowledged serial lives in
 * the "MessagePrefs" preferences and is written only by the dialog's button. The queue is static
 * and built once from the first context that needs it, while preferences are per instance.
 */
package com.priverix._1firstpage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.priverix.R;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class MessageChecker {
    private final Context context;

    /**
     * volatile, so the double-checked null test in initPrefs sees a fully assigned value from
     * other threads.
     */
    private volatile SharedPreferences prefs;
    private static volatile RequestQueue requestQueue;

    // Constructor to initialize context, schedule work and create the notification channel
    public MessageChecker(Context context) {
        this.context = context;
        // With the KEEP policy, a schedule already enqueued under "message_check_work" survives,
        // so constructing many checkers, including the one each worker run builds, does not reset
        // the 15-minute timer.
        scheduleWork();  // Schedule the periodic work in the background
        createChannel(); // Initialize notification channel for Android O and above
    }

    // Initialize shared preferences in a lazy-loaded, synchronized way
    private void initPrefs() {
        if (prefs == null) {
            synchronized (this) {
                // Initialize SharedPreferences if not already initialized
                if (prefs == null) {
                    prefs = context.getSharedPreferences("MessagePrefs", Context.MODE_PRIVATE);
                }
            }
        }
    }


    // Initialize the one Volley request queue of the process in a lazy-loaded, synchronized way
    private void initQueue() {
        // Double-checked locking on the class: the unsynchronized check skips the lock once the
        // queue exists, and the second check stops two threads from each building one.
        if (requestQueue == null) {
            synchronized (MessageChecker.class) {
                // Initialize the request queue if not already initialized
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(context);
                }
            }
        }
    }

    // Fetch the latest message from the server and handle the response
    private void fetchMessages(final boolean isWorkerCall) {
        // handleResponse reads prefs, so they are loaded before the request is sent.
        initPrefs();
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                "https://www.app-backend.example/my_apps_msg/json.nd",
                response -> handleResponse(isWorkerCall, response),
                error -> handleError(isWorkerCall, error)
        );

        // requestQueue must already exist; checkForMessages and the worker constructor call
        // initQueue first. Volley delivers both callbacks on the main thread, so handleResponse
        // can show a dialog or Toast.
        requestQueue.add(stringRequest);
    }

    // Check if network is available before making a request
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * The body is repaired by escapeMessageQuotes and then parsed. serial_number, title, message
     * and hints are all required, so a missing key or bad JSON lands in the catch. For example, a
     * server serial of 5 with 4 stored shows the message, while 4 or below is ignored.
     */
    private void handleResponse(boolean isWorkerCall, String response) {
        Log.d("MessageChecker", "Raw response: " + response);
        try {
            String modifiedResponse = escapeMessageQuotes(response);
            Log.d("MessageChecker", "Cleaned response: " + modifiedResponse);

            JSONObject jsonObject = new JSONObject(modifiedResponse);
            int serverSerialNumber = jsonObject.getInt("serial_number");
            int lastAcknowledgedSerial = prefs.getInt("lastAcknowledgedSerial", 0);

            if (serverSerialNumber > lastAcknowledgedSerial) {
                String title = jsonObject.getString("title");
                String message = jsonObject.getString("message");
                String hints = jsonObject.getString("hints");

                // Since only the dialog stores the serial, a message sent as a notification stays
                // new on later worker runs until it is acknowledged in a dialog.
                if (isWorkerCall) {
                    showNotification(title, message, hints, serverSerialNumber);
                } else {
                    showDialog(title, message, hints, serverSerialNumber);
                }
                Log.d("MessageChecker", "New message fetched: Serial=" + serverSerialNumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MessageChecker", "Error parsing response: " + e.getMessage());
            // Only foreground checks show a Toast for the error; worker failures are just logged.
            if (!isWorkerCall) {
                Toast.makeText(context, "Error parsing message data", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Inside the "message" value, quote 1 (its opening) is kept as-is, a quote followed by a comma
     * and the next key, or by the closing brace, is kept and ends the value, and any other quote is
     * escaped as \".
     */
    private String escapeMessageQuotes(String response) {
        // For example, in {"message":"Say "hi"","hints":"x"} the quote closing the key starts the
        // value and the value's opening quote is kept. The quotes before and after hi are escaped,
        // since neither is followed by a comma and key or by a brace, and the quote before
        // ,"hints" closes the value, giving "Say \"hi\"".
        StringBuilder processed = new StringBuilder();
        boolean insideMessage = false;
        int quoteCount = 0;

        for (int i = 0; i < response.length(); i++) {
            char currentChar = response.charAt(i);

            if (insideMessage && currentChar == '\"') {
                quoteCount++;

                if (quoteCount == 1) {
                    processed.append(currentChar); // Keep the first quote
                    continue;
                } else if (response.substring(i + 1).matches("(?s)\\s*(,\\s*\".*|}.*)")) {
                    processed.append(currentChar); // Keep the closing quote
                    insideMessage = false;
                    continue;
                } else {
                    processed.append("\\\""); // Escape intermediate quotes
                    continue;
                }
            } else if (currentChar == '\"') {
                // The 8 characters before a quote and the quote itself are searched for "message",
                // so the quote that closes that key starts the value.
                int lookBehind = 8;
                // max keeps the start at 0 when a quote sits within the first 8 characters. The
                // 9-character window is exactly the length of "message" with its quotes, so only
                // that exact key ending at this quote matches.
                int startIndex = Math.max(0, i - lookBehind);
                String preceding = response.substring(startIndex, i + 1);

                if (preceding.contains("\"message\"")) {
                    processed.append(currentChar);
                    insideMessage = true;
                    // Resetting the count makes the next quote, the value's opening one, count as
                    // quote 1.
                    quoteCount = 0;
                    continue;
                }
            }
            processed.append(currentChar);
        }

        return processed.toString(); // Return fully processed response
    }

    /**
     * Foreground and worker failures alike are only logged, with "Unknown error" when Volley gives
     * no message.
     */
    private static void handleError(boolean isWorkerCall, VolleyError error) {
        String errorMsg = "Error fetching message: " + (error.getMessage() != null ? error.getMessage() : "Unknown error");
        Log.e("MessageChecker", errorMsg);
    }

    /**
     * apply writes asynchronously; later fetches then treat this serial and any lower one as
     * already seen.
     */
    private void acknowledge(int serialNumber, AlertDialog dialog, View v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("lastAcknowledgedSerial", serialNumber);
        editor.apply();
        dialog.dismiss();
        Toast.makeText(context, "Message acknowledged", Toast.LENGTH_SHORT).show();
    }

    // Method to show a dialog with the received message
    public void showDialog(String title, String message, String hints, int serialNumber) {
        // showDialog is public and may run before any fetch has loaded prefs, which acknowledge
        // needs.
        initPrefs();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_dialog_layout, null);

        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        TextView dialogSerial = dialogView.findViewById(R.id.dialog_serial);
        TextView dialogMessage = dialogView.findViewById(R.id.dialog_message);
        TextView dialogHints = dialogView.findViewById(R.id.dialog_hints);
        Button dialogButton = dialogView.findViewById(R.id.dialog_ok_button);

        dialogTitle.setText(title);
        dialogSerial.setText("Serial: " + serialNumber);
        dialogMessage.setText(message);
        dialogHints.setText(hints);

        dialogHints.setAutoLinkMask(Linkify.WEB_URLS); // Automatically link all URLs
        dialogHints.setMovementMethod(LinkMovementMethod.getInstance()); // Make the links clickable
        dialogHints.setLinkTextColor(context.getResources().getColor(android.R.color.holo_blue_light)); // Optional: Set link color



        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogTheme);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        dialog.show();

        // For example, a 1080 px wide screen gives a dialog 972 px wide and 1172 px tall, applied
        // after show.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);

        dialog.getWindow().setLayout(width, width + 200);

        // setCancelable(false) blocks Back and outside taps, so this button is the way out and the
        // only place the serial is stored.
        dialogButton.setOnClickListener(v -> acknowledge(serialNumber, dialog, v));

        dialog.setCancelable(false);
    }


    private void scheduleWork() {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

        // 15 minutes is the shortest period WorkManager allows, and the CONNECTED constraint holds
        // runs until a network is up.
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(
                MessageCheckWorker.class,
                15L,
                TimeUnit.MINUTES
        ).setConstraints(constraints).build();

        WorkManager manager = WorkManager.getInstance(context);
        manager.enqueueUniquePeriodicWork(
                "message_check_work",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
        );

        Log.d("MessageChecker", "Periodic work scheduled");
    }

    private void createChannel() {
        // Channels exist only from Android O; creating one again with the same id still leaves a
        // single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "message_channel",
                    "Message Updates",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription("Notifications for new messages");

            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }
    private void showNotification(String title, String message, String hints, int serialNumber) {
        initPrefs();

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Tapping the notification opens MainActivity in a fresh task, with the old task cleared,
        // carrying title, serialNumber, message and hints as extras.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("serialNumber", serialNumber);
        intent.putExtra("message", message);
        intent.putExtra("hints", hints);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Using serialNumber as both request code and notification id keeps messages with
        // different serials apart, while a repeat of the same serial updates the extras and
        // replaces the shown notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, serialNumber, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "message_channel")
                        .setSmallIcon(android.R.drawable.ic_dialog_info)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message + "\n" + hints)) // Expanded text
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);

        notificationManager.notify(serialNumber, builder.build());
        Log.d("MessageChecker", "Notification shown for Serial=" + serialNumber);
    }


    /**
     * Foreground entry point: offline it only shows a Toast; online it readies the queue and
     * fetches with isWorkerCall false, so a new message opens a dialog.
     */
    public void checkForMessages() {
        if (isNetworkAvailable()) {
            initQueue();
            fetchMessages(false);
        } else {
            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
            Log.w("MessageChecker", "Network not available");
        }
    }

    /**
     * WorkManager builds this worker through its two-argument constructor. Each run creates a new
     * checker, whose rescheduling with KEEP changes nothing, and readies the queue and prefs that
     * fetchMessages needs.
     */
    public static class MessageCheckWorker extends Worker {
        private final MessageChecker checker;

        public MessageCheckWorker(Context context, WorkerParameters params) {
            super(context, params);
            checker = new MessageChecker(context);
            checker.initQueue();
            checker.initPrefs();
        }

        @Override
        public ListenableWorker.Result doWork() {
            // The request finishes asynchronously on the queue, so success is returned before the
            // response arrives, and a failed fetch never makes the work retry.
            checker.fetchMessages(true);
            return ListenableWorker.Result.success();
        }
    }
}
