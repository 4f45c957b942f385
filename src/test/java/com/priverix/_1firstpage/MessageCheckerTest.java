/*
 * Tests the parish message path from both ends: a worker fetches the message record and posts a
 * notification, and the main menu shows the message in a dialog until its OK stores the serial
 * number as acknowledged. The default record has serial 3, which is also the notification id
 * checked here, while a record written to a temporary web root has serial 4. A further test sends
 * a Firebase push and follows the store-page start it causes on the next menu launch. The menu,
 * dialog and polling helpers come from MainActivityTest.
 */
package com.priverix._1firstpage;

import static com.priverix._1firstpage.MainActivityTest.dialogWith;
import static com.priverix._1firstpage.MainActivityTest.idle;
import static com.priverix._1firstpage.MainActivityTest.menu;
import static com.priverix._1firstpage.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.android.volley.NetworkDispatcher;
import com.google.firebase.messaging.RemoteMessage;
import com.priverix.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import webstandin.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class MessageCheckerTest {
    /**
     * The application context, through which the notification manager and shared preferences are
     * reached.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void up() throws Exception {
        WebStandIn.start();
    }

    @AfterClass
    public static void down() {
        WebStandIn.stop();
    }

    @Before
    public void paused() {
        ShadowChoreographer.setPaused(true);
    }

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Counts showing dialogs whose views contain the text. This tells the message dialog shown
     * once apart from the same message shown a second time.
     */
    private static int shown(String text) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += d.isShowing() && MainActivityTest.find(d.getWindow().getDecorView(), text) != null ? 1 : 0;
        }
        return n;
    }

    @Test
    public void newMessageShowsDialogAndOkKeepsItFromShowingAgain() throws Exception {
        MainActivity a = menu(new Intent());
        // The dialog only appears after the fetch completes, so the test polls for it.
        waitFor(() -> dialogWith("Parish News") != null);
        Dialog dialog = dialogWith("Parish News");
        dialog.findViewById(R.id.dialog_ok_button).performClick();
        idle(100);
        // OK stores the record's serial, 3, under lastAcknowledgedSerial.
        assertEquals(3, a.getSharedPreferences("MessagePrefs", 0).getInt("lastAcknowledgedSerial", 0));

        // A second menu sees the stored serial. 1500 ms of real time plus 500 ms of looper time
        // give its check time to finish before the test asserts that no dialog came back.
        Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(1500);
        idle(500);
        assertNull(dialogWith("Parish News"));
    }

    private MessageChecker.MessageCheckWorker worker() {
        // The parameters are built directly, with empty input data and no tags, so doWork can be
        // called without WorkManager. Runnable::run runs executor tasks on the calling thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, Runnable::run,
                null, null, null, null);
        return new MessageChecker.MessageCheckWorker(context, params);
    }

    /**
     * Counts live Volley NetworkDispatcher threads. Each Volley RequestQueue starts its own
     * dispatchers, so a count that stays flat across runs means the runs reuse one queue.
     */
    private static long volleyDispatchers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof NetworkDispatcher && t.isAlive()).count();
    }

    @Test
    public void workerPostsNotificationThatOpensMenuWithMessage() throws Exception {
        // doWork reports success at once while the notification is posted later, hence the poll on
        // id 3.
        ListenableWorker.Result result = worker().doWork();
        assertEquals(ListenableWorker.Result.success(), result);
        waitFor(() -> shadowOf(notifications()).getNotification(3) != null);
        Notification n = shadowOf(notifications()).getNotification(3);
        assertEquals("Parish News", n.extras.getString(Notification.EXTRA_TITLE));

        // Tapping it opens the main menu with the message; Hide on the special days shows it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        menu(tap);
        waitFor(() -> shown("Parish News") == 1);
        AlertDialog days = (AlertDialog) dialogWith("SPECIAL DAYS");
        days.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> shown("Parish News") == 2);
    }

    @Test
    public void messageWithQuotesInItIsShown() throws Exception {
        // The record is written under a temporary root at host/path, and webstandin.root points
        // WebStandIn there. The message holds unescaped inner quotes, and the notification text
        // must keep them as they are.
        Path root = Files.createTempDirectory("web");
        Path json = root.resolve("www.app-backend.example/my_apps_msg/json.nd");
        Files.createDirectories(json.getParent());
        Files.write(json, ("{\"serial_number\": 4, \"title\": \"Choir\", \"message\": "
                + "\"Practice \"Ave Maria\" at six.\", \"hints\": \"\"}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("webstandin.root", root.toString());
        try {
            worker().doWork();
            waitFor(() -> shadowOf(notifications()).getNotification(4) != null);
        } finally {
            // Clearing the property in finally puts the default answers back for later tests, even
            // when the wait fails.
            System.clearProperty("webstandin.root");
        }
        assertEquals("Practice \"Ave Maria\" at six.",
                shadowOf(notifications()).getNotification(4).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void workerRunsShareOneRequestQueue() throws Exception {
        // The first run creates the queue, so the dispatcher count is taken only after it.
        worker().doWork();
        long dispatchers = volleyDispatchers();
        worker().doWork();
        worker().doWork();
        waitFor(() -> shadowOf(notifications()).getNotification(3) != null);
        assertEquals(dispatchers, volleyDispatchers());
    }

    @Test
    public void pushPostsNotificationAndUpdateTitleOpensStoreOnce() throws Exception {
        // A push titled "App Update" must post notification 0 that opens the main menu.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "App Update").addData("message", "Version 2 is out").build());
        Notification n = shadowOf(notifications()).getNotification(0);
        assertEquals("Version 2 is out", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // The next menu start opens the store page, which the test polls for.
        MainActivity a = menu(new Intent());
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("https://play.google.com/store/apps/details?id=com.priverix",
                shadowOf(a).getNextStartedActivity().getDataString());
        // A second menu must open nothing: by then the stored status reads "App is updated", so
        // the store page opens only once.
        MainActivity b = menu(new Intent());
        Thread.sleep(1000);
        idle(500);
        assertEquals("App is updated", new v1.UpdateStatus(context).getStatus());
        assertNull(shadowOf(b).getNextStartedActivity());
    }
}
