/*
 * Drives the main menu activity under Robolectric and checks where its tiles, options menu,
 * dialogs, volume handling, update flow and background fetches lead. The static helpers reset the
 * launch counter, advance the main looper in 50 ms steps while the choreographer is paused, poll
 * for conditions, search view trees for text and read the next started activity.
 * MessageCheckerTest imports these helpers too. WebStandIn runs from before the first test to
 * after the last one, so the web fetches the activity starts while it is created are answered in
 * every test.
 */
package com.priverix._1firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.priverix.R;
import com.priverix._14stations.About_me;
import com.priverix._14stations.Additional_Info;
import com.priverix._14stations.BenedictionHtmls;
import com.priverix._14stations.Helphtml;
import com.priverix._14stations.PrayingHolyRosary;
import com.priverix._14stations.StationsHtmls;
import com.priverix._1doctr_page.DoctrineActivity;
import com.priverix.bible.BibleActivity;
import com.priverix.daily_missal.CalenderActivity;
import com.priverix.divine_mercy.ActivityDb;
import com.priverix.hymnz.Hymn0;
import com.priverix.inter_rosary.Interactive_Bead;
import com.priverix.inter_rosary.Interactive_Rosary;
import com.priverix.order_of_mass.Mass;
import com.priverix.prayers.Prayers;
import com.priverix.rate_app_nit_mode.Update;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import webstandin.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void up() throws Exception {
        // Runs once for the whole class, before any test, so the fetches made at menu creation,
        // such as the permission value and the message record, have something to answer them.
        WebStandIn.start();
    }

    @AfterClass
    public static void down() {
        WebStandIn.stop();
    }

    @Before
    public void paused() {
        // With the choreographer paused, animation frames only advance when the looper is idled,
        // so dialogs, snackbars and popups move in step with the idle calls of each test.
        ShadowChoreographer.setPaused(true);
    }

    /** Starts the main menu as a fresh process would (first launch). */
    static MainActivity menu(Intent intent) throws Exception {
        // launchCount is static, so it outlives one activity and carries over between tests in the
        // same process; setting it to 0 on the class (null target) makes every start here behave
        // as a first launch.
        Field count = MainActivity.class.getDeclaredField("launchCount");
        count.setAccessible(true);
        count.setInt(null, 0);
        // setup() takes the activity through create, start and resume before it is returned.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // 300 ms is six 50 ms steps, which gives dialogs and animations posted during startup time
        // to appear.
        idle(300);
        return activity;
    }

    /**
     * The loop rounds up to whole 50 ms steps: idle(120) runs steps at t = 0, 50 and 100, so 150
     * ms of looper time pass.
     */
    static void idle(long ms) {
        // Small steps: with the choreographer paused, each step runs one animation frame.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * At most 100 rounds; each one sleeps 50 ms of real time for work on other threads and then
     * runs 100 ms of looper time. That caps a wait at about 5 s of real time and 10 s of looper
     * time.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(100);
        }
        // Asserting once more after the loop fails the test if the condition never became true,
        // rather than letting it go on with stale state.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text contains the
     * string, or null. Buttons are TextViews, so button labels match too.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The showing dialog that holds the text, or null. */
    static Dialog dialogWith(String text) {
        // getShownDialogs also lists dialogs that have since been dismissed, so isShowing filters
        // those out.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                return d;
            }
        }
        return null;
    }

    static Class<?> started(Activity activity) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call reads
        // the next start. When nothing was started it returns null and this throws a
        // NullPointerException.
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tilesAndMenuOpenTheirScreens() throws Exception {
        MainActivity a = menu(new Intent());
        // Clearing the queue drops any starts made during startup, so started() only sees what the
        // clicks below cause.
        shadowOf(a).clearNextStartedActivities();
        // Each row pairs a tile's text view id with the activity its tap must open. The click goes
        // to the text view's parent, the tile itself.
        Object[][] tiles = {
            {R.id.txt_missal, CalenderActivity.class}, {R.id.txt_hymn, Hymn0.class},
            {R.id.txt_mass, Mass.class}, {R.id.txt_bible, BibleActivity.class},
            {R.id.txt_doctrine, DoctrineActivity.class}, {R.id.txt_cross, StationsHtmls.class},
            {R.id.txt_adoration, BenedictionHtmls.class}, {R.id.txt_novena, Prayers.class},
            {R.id.txt_mercy, ActivityDb.class}, {R.id.txt_game, GameLevelActivity.class}};
        for (Object[] tile : tiles) {
            ((View) a.findViewById((Integer) tile[0]).getParent()).performClick();
            assertEquals(tile[1], started(a));
        }
        ((View) find(a.findViewById(R.id.t1), "Additional Info").getParent()).performClick();
        assertEquals(Additional_Info.class, started(a));
        ((View) find(a.findViewById(R.id.t1), "More Apps").getParent()).performClick();
        // More Apps opens a web URI rather than a component of the app, so only its data string is
        // checked.
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("developer?id="));

        // The options menu is inflated into a RoboMenu by hand so that clickMenuItem can find the
        // items by id.
        a.onCreateOptionsMenu(new RoboMenu(a));
        Object[][] items = {{R.id.menu_About_1, About_me.class}, {R.id.menu_Help_1, Helphtml.class},
            {R.id.menu_mass, Mass.class}, {R.id.menu_privacy, Update.class}};
        for (Object[] item : items) {
            shadowOf(a).clickMenuItem((Integer) item[0]);
            assertEquals(item[1], started(a));
        }
        // Share opens the same developer page URI as the More Apps tile.
        shadowOf(a).clickMenuItem(R.id.menu_share_1);
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("developer?id="));
    }

    @Test
    public void offlineShowsSnackbars() throws Exception {
        MainActivity a = menu(new Intent());
        // With no active network the activity finds itself offline. Each of the three actions
        // below must then show its snackbar text in the decor view and start nothing.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(a).clearNextStartedActivities();
        View root = a.getWindow().getDecorView();
        a.findViewById(R.id.game).performClick();
        // 2000 ms of idling lets the snackbar finish appearing before its text is searched for.
        idle(2000);
        assertNotNull(find(root, "Online Data Required"));
        ((View) find(a.findViewById(R.id.t1), "More Apps").getParent()).performClick();
        idle(2000);
        assertNotNull(find(root, "Requires Online Data"));
        a.onCreateOptionsMenu(new RoboMenu(a));
        shadowOf(a).clickMenuItem(R.id.menu_privacy);
        idle(2000);
        assertNotNull(find(root, "Required A Working Network To View It"));
        // Null here means none of the three offline actions queued a start.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void rosaryChooserOpensEachChoice() throws Exception {
        // Index choice + 1 maps the loop's -1..2 onto this array. Choice -1 confirms without
        // picking an item and must open the same screen as item 0.
        Class<?>[] screens = {Interactive_Bead.class, Interactive_Bead.class, Interactive_Rosary.class,
            PrayingHolyRosary.class};
        for (int choice = -1; choice < 3; choice++) {
            // A fresh menu in each round, since confirming closes the chooser dialog.
            MainActivity a = menu(new Intent());
            shadowOf(a).clearNextStartedActivities();
            ((View) a.findViewById(R.id.txt_rosary).getParent()).performClick();
            idle(100);
            AlertDialog dialog = (AlertDialog) dialogWith("TAP TO SELECT");
            if (choice >= 0) {
                // performItemClick on the dialog's list selects that row of the single-choice list
                // before OK is pressed.
                dialog.getListView().performItemClick(null, choice, choice);
            }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(100);
            assertEquals(screens[choice + 1], started(a));
        }
    }

    @Test
    public void menuKeepsMusicBelowMaximumAndGivesBackTheUsersLevel() throws Exception {
        // The activity is built but not yet set up, so the volume of 3 is in place before onCreate
        // runs.
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class);
        AudioManager audio = (AudioManager) menu.get().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        menu.setup();
        // While the menu is alive the music stream must stay below its maximum.
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        menu.destroy();
        // Destroying the menu must put the level of 3 back.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void specialDaysDialogClosesWithHide() throws Exception {
        MainActivity a = menu(new Intent());
        // The dialog title is the current year followed by " SPECIAL DAYS", and its message is the
        // string resource named "str" plus that year. If no resource has that name, getIdentifier
        // returns 0 and getString throws.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        AlertDialog dialog = (AlertDialog) dialogWith(year + " SPECIAL DAYS");
        int text = a.getResources().getIdentifier("str" + year, "string", a.getPackageName());
        assertEquals(a.getString(text), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button is Hide and must close the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void permissionValueIsStoredAndAdsGoThroughTheStandIn() throws Exception {
        MainActivity a = menu(new Intent());
        // The permission value is stored only after the fetch finishes, so the test polls for the
        // key before reading it, with -1 as a value that can never pass the check.
        waitFor(() -> a.getSharedPreferences("permissionPref", 0).contains("permissions"));
        assertEquals(1, a.getSharedPreferences("permissionPref", 0).getInt("permissions", -1));

        // Play services are missing here: no banner, but the resume interstitial loads.
        assertNotEquals(0, GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(a));
        // Without Play services the banner view is never created.
        assertNull(a.mAdView);
        // interstitialAd is private and is filled in asynchronously, so it is read by reflection
        // inside a poll. The lambda turns the checked exception into an unchecked one because a
        // BooleanSupplier cannot throw it.
        Field ad = MainActivity.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        waitFor(() -> {
            try {
                return ad.get(a) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void gamesPopupOpensPartnerPageWhenSwitchIsOpen() throws Exception {
        MainActivity a = menu(new Intent());
        shadowOf(a).clearNextStartedActivities();
        // The game tile opens a popup, and the quiz button inside it leads to the partner page.
        a.findViewById(R.id.game).performClick();
        idle(200);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_quiz).performClick();
        // The page opens after an asynchronous step, so the test polls with
        // peekNextStartedActivity, which leaves the intent in the queue for the exact check below.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("https://PARTNER_ID.play.quizzop.com/", shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void downloadedUpdateShowsDialogUpdateCompletesLaterCloses() throws Exception {
        MainActivity a = menu(new Intent());
        // The fake update manager replaces the activity's own manager after creation. The listener
        // is registered on the fake by hand because the activity registered it with the original
        // manager.
        FakeAppUpdateManager fake = new FakeAppUpdateManager(a);
        Field manager = MainActivity.class.getDeclaredField("appUpdateManager");
        manager.setAccessible(true);
        manager.set(a, fake);
        fake.registerListener(a.installStateUpdatedListener);
        // Version code 2 with update type 0, which in Play Core is the flexible flow, so the
        // download runs while the app stays in use.
        fake.setUpdateAvailable(2, 0);
        AppUpdateInfo info = fake.getAppUpdateInfo().getResult();
        fake.startUpdateFlowForResult(info, 0, a, 11);
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        // Once the download completes the install state becomes downloaded and the listener shows
        // updateDialog. The 100 ms idle that follows lets that reach the UI.
        fake.downloadCompletes();
        idle(100);
        assertTrue(a.updateDialog.isShowing());
        // The update button must start the install, which the fake reports as its install splash
        // screen.
        a.updateButton.performClick();
        assertTrue(fake.isInstallSplashScreenVisible());
        // Later must dismiss the dialog without starting anything else.
        a.laterButton.performClick();
        assertFalse(a.updateDialog.isShowing());
    }
}
