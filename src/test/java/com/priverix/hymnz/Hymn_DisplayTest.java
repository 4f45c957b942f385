/*
 * Opens Hymn_Display the way a user does: it clicks a row of a freshly set-up Hymn0 and builds the
 * page from the intent the list recorded. It then checks the lyrics HTML, the MP3 fetched into app
 * files, and the media player states that menu items drive. Every test runs with WebStandIn
 * started and AsyncTask work inline, unless a test swaps the executor to hold the download, cut
 * the network or seed a partial file. ShadowMediaPlayer needs a MediaInfo registered for each data
 * source, or it cannot prepare it, so each source is registered before its menu item is clicked.
 */
package com.priverix.hymnz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.priverix.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import webstandin.WebStandIn;

/** The hymn page opened from a row of the list. */
@RunWith(RobolectricTestRunner.class)
public class Hymn_DisplayTest {

    @Before
    public void setUp() throws Exception {
        WebStandIn.start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Large free-space figures for the data directory, so the download's StatFs check finds
        // room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    /**
     * Row 0 is hymn 42A, whose MP3 the server has; row 1 is hymn 35, which it lacks, as the tests
     * below assert.
     */
    private static Hymn_Display openRow(int row) {
        Hymn0 list = Robolectric.buildActivity(Hymn0.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView listView = list.findViewById(R.id.listView);
        listView.performItemClick(listView.getChildAt(row), row, row);
        // The page is built from the intent the list recorded, so it receives exactly what a row
        // click passes.
        Hymn_Display page = Robolectric.buildActivity(Hymn_Display.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * The private mediaPlayer field is read again after every click, so assertions see whichever
     * player the page holds at that moment.
     */
    private static MediaPlayer player(Hymn_Display page) {
        return ReflectionHelpers.getField(page, "mediaPlayer");
    }

    @Test
    public void lyricsThenMp3DownloadsPlaysAndPausesAndPianoPlaysClip() throws Exception {
        Hymn_Display page = openRow(0);
        // The lyrics are loaded as HTML data with a base URL. The checks look for the red bold
        // title with its bracketed number and the first verse in a div.
        String html = shadowOf((WebView) page.findViewById(R.id.simpleWebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<b class='red'>Come Into This House  </b><span><sup>[42A]</sup>"));
        assertTrue(html, html.contains("<div>Come into this house, all you who seek,"));

        // Opening the page alone downloads the MP3 into the app's files folder, and its bytes must
        // match the stub exactly.
        File mp3 = new File(page.getFilesDir(), "mycatholicapps/hymns/hymn42a_1.mp3");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/web/audio.example/hymns/hymn42a_1.mp3")),
                Files.readAllBytes(mp3.toPath()));
        // The first dialog shown is the download's progress dialog, which ends at 100.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals(100, progress.getProgress());

        // MediaInfo(3000, 0) gives the MP3 source a 3000 ms duration and no preparation delay, so
        // prepare completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new MediaInfo(3000, 0));
        // playMp3 toggles: the first tap starts playback and the second pauses it.
        shadowOf(page).clickMenuItem(R.id.playMp3);
        assertEquals(State.STARTED, shadowOf(player(page)).getState());
        shadowOf(page).clickMenuItem(R.id.playMp3);
        assertEquals(State.PAUSED, shadowOf(player(page)).getState());

        // The piano clip is the raw resource mid_42a, addressed by an android.resource URI with
        // the package name; that URI must match the one the page gives the player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.priverix/" + R.raw.mid_42a),
                new MediaInfo(2000, 0));
        shadowOf(page).clickMenuItem(R.id.piano);
        assertEquals(State.STARTED, shadowOf(player(page)).getState());
        assertEquals(R.raw.mid_42a, shadowOf(player(page)).getSourceResId());
        // pauseAudio also toggles: it pauses a playing clip and starts a paused one again.
        shadowOf(page).clickMenuItem(R.id.pauseAudio);
        assertEquals(State.PAUSED, shadowOf(player(page)).getState());
        shadowOf(page).clickMenuItem(R.id.pauseAudio);
        assertEquals(State.STARTED, shadowOf(player(page)).getState());
    }

    @Test
    public void playAfterPianoStartsTheMp3() throws Exception {
        Hymn_Display page = openRow(0);
        File mp3 = new File(page.getFilesDir(), "mycatholicapps/hymns/hymn42a_1.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new MediaInfo(3000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.priverix/" + R.raw.mid_42a),
                new MediaInfo(2000, 0));
        shadowOf(page).clickMenuItem(R.id.piano);
        // With the piano clip playing, playMp3 must switch the player's source back to the MP3
        // file rather than pause the clip.
        shadowOf(page).clickMenuItem(R.id.playMp3);
        assertEquals(State.STARTED, shadowOf(player(page)).getState());
        assertEquals(DataSource.toDataSource(mp3.getPath()), shadowOf(player(page)).getDataSource());
    }

    @Test
    public void backDuringADownloadCanWait() {
        ShadowPausedAsyncTask.overrideExecutor(task -> { }); // the download is still running
        Hymn_Display page = openRow(0);
        // Back during an unfinished download shows a dialog. Its positive button keeps the user on
        // the page, so the page must not be finishing.
        page.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
    }

    @Test
    public void downloadFailingBeforeAnyLengthIsNotAvailableAlready() {
        // fileLength is static and could keep a value from an earlier test, so it is reset to zero
        // to model a failure before any length is read.
        ReflectionHelpers.setStaticField(Hymn_Display.class, "fileLength", 0);
        // The wrapper drops the active network just before the download task runs, so the task
        // fails before reading a length.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            // The network drops as the download begins.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            task.run();
        });
        Hymn_Display page = openRow(0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TextView message = page.findViewById(R.id.snackbar_text);
        // The message reports 0 of 0, and no subtitle is set, when nothing was ever known to be
        // available.
        assertEquals("HYMN 42A  Failed to Download Completely! 0 of 0", message.getText().toString());
        assertNull(page.getSupportActionBar().getSubtitle());
    }

    @Test
    public void hymnTheServerLacksIsNotAddedYet() {
        Hymn_Display page = openRow(1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TextView message = page.findViewById(R.id.snackbar_text);
        // When the server lacks the MP3, the page says it is not added yet and leaves no file
        // behind.
        assertEquals("HYMN 35  Not Added Yet For Download", message.getText().toString());
        assertFalse(new File(page.getFilesDir(), "mycatholicapps/hymns/hymn35_1.mp3").exists());
    }

    @Test
    public void interruptedDownloadResumesIntoTheFinalFile() throws Exception {
        byte[] mp3 = Files.readAllBytes(Paths.get("stubs/web/audio.example/hymns/hymn42a_1.mp3"));
        File dir = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "mycatholicapps/hymns");
        // Before the task runs, a .part file holding the first 3000 bytes is written, as if an
        // earlier attempt was cut off. The exists check stops a later task from overwriting a part
        // file that has already grown. The download must continue from it and end with the whole
        // file under its final name.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            File part = new File(dir, "hymn42a_1.mp3.part");
            try {
                if (!part.exists()) Files.write(part.toPath(), java.util.Arrays.copyOf(mp3, 3000));
            } catch (java.io.IOException e) {
                // Runnable cannot throw a checked IOException, so it is wrapped.
                throw new RuntimeException(e);
            }
            task.run();
        });
        Hymn_Display page = openRow(0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertArrayEquals(mp3, Files.readAllBytes(new File(dir, "hymn42a_1.mp3").toPath()));
    }
}
