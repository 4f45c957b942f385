/*
 * Exercises the hymn list screen Hymn0 and the screens it leads to: Gif, DownloadActivity and
 * Download2Activity. Each screen is reached either from the intent the previous screen recorded or
 * from a fresh intent. The open helper runs an activity through its full setup and then advances
 * the paused main looper by a second, so posted and short-delayed work settles before any
 * assertion. assertStarted reads the next intent the shadow recorded. Download tests run AsyncTask
 * work on the calling thread, register free space, and start WebStandIn before the work and stop
 * it in finally, so a failed assertion cannot leave it running.
 */
package com.priverix.hymnz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;

import com.priverix.R;
import com.priverix.StartRunner;
import com.priverix._1firstpage.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import webstandin.WebStandIn;

/** The hymn list, and the three screens the host starts. */
@RunWith(RobolectricTestRunner.class)
public class Hymn0Test {

    /**
     * Runs create, start, resume and visible, then moves virtual time forward one second. Handlers
     * posted with a short delay therefore run too, which a plain idle would leave pending.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Only the component class name is compared. getNextStartedActivity removes the intent it
     * returns, so each start can be checked once, and a missing start fails with a null
     * dereference rather than a mismatch.
     */
    private static void assertStarted(Activity from, Class<?> to) {
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listSearchesFiltersKeepsPlaceAndGoesHome() throws Exception {
        // The tap goes to the parent of txt_hymn rather than to the text view itself. The list is
        // then built from the intent the main screen recorded, which also checks which screen it
        // starts.
        Activity main = StartRunner.start();
        ((View) main.findViewById(R.id.txt_hymn).getParent()).performClick();
        Hymn0 hymns = open(Hymn0.class, shadowOf(main).getNextStartedActivity());
        ListView list = hymns.findViewById(R.id.listView);
        // Five rows make up the unfiltered list; the search counts and the index test below are
        // measured against this total.
        assertEquals(5, list.getCount());

        // onCreateOptionsMenu is called directly on a bare MenuBuilder, which yields the
        // SearchView action view without a real action bar.
        Menu menu = new MenuBuilder(hymns);
        hymns.onCreateOptionsMenu(menu);
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Queries and expected counts are paired by index. Each of the first four narrows the five
        // rows ("choir notes" to two), and the empty query comes last to prove the filter can be
        // undone back to all five.
        String[] queries = {"peace", "42a", "marian", "choir notes", ""};
        int[] counts = {1, 1, 1, 2, 5};
        for (int i = 0; i < queries.length; i++) {
            search.setQuery(queries[i], false);
            // The query is used as the failure message, so a mismatch names the search that broke.
            assertEquals(queries[i], counts[i], list.getCount());
        }

        // Item 3 of the index chooser opens a new list holding one hymn. That list is built from
        // the intent the full list recorded, so whatever the chooser passed reaches it.
        shadowOf(hymns).clickMenuItem(R.id.menu_indexes);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(3);
        Hymn0 communion = open(Hymn0.class, shadowOf(hymns).getNextStartedActivity());
        assertEquals(1, ((ListView) communion.findViewById(R.id.listView)).getCount());
        // Back from a filtered list goes to MainActivity, not to the full list it came from.
        communion.onBackPressed();
        assertStarted(communion, MainActivity.class);

        // Row 1 opens Hymn_Display. A brand-new Hymn0 built afterwards with a plain intent must
        // still start scrolled to row 1, so the clicked position must be kept beyond a single
        // activity instance.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertStarted(hymns, Hymn_Display.class);
        Hymn0 back = open(Hymn0.class, new Intent(hymns, Hymn0.class));
        assertEquals(1, ((ListView) back.findViewById(R.id.listView)).getFirstVisiblePosition());
        // The up arrow, android.R.id.home, also leads to MainActivity.
        shadowOf(back).clickMenuItem(android.R.id.home);
        assertStarted(back, MainActivity.class);
    }

    @Test
    public void chosenOrEmptyIndexReopensTheListWithoutTheOldOne() {
        Hymn0 hymns = open(Hymn0.class, new Intent(RuntimeEnvironment.getApplication(), Hymn0.class));
        shadowOf(hymns).clickMenuItem(R.id.menu_indexes);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // OFFERTORY: no hymn yet
        // Picking an index finishes the current list before starting the next one, so the old list
        // is not left behind.
        assertTrue(hymns.isFinishing());
        // Only create is run here because this list is already finishing after onCreate. The
        // intent it records opens the unfiltered five-row list, which stays open, so an empty
        // index falls back to all hymns instead of an empty screen.
        Hymn0 offertory = Robolectric.buildActivity(Hymn0.class, shadowOf(hymns).getNextStartedActivity()).create().get();
        assertTrue(offertory.isFinishing());
        Hymn0 all = open(Hymn0.class, shadowOf(offertory).getNextStartedActivity());
        assertEquals(5, ((ListView) all.findViewById(R.id.listView)).getCount());
        assertFalse(all.isFinishing());
    }

    @Test
    public void sheetMusicShowsTheNamedGif() throws Exception {
        // The GIF extra carries only a file name. The test places the file in the gifs folder
        // under external storage, which is where Gif must look for it.
        File sheet = new File(Environment.getExternalStorageDirectory(), "Android/data/com.mycatholicapps/gifs/hymn42a.gif");
        sheet.getParentFile().mkdirs();
        // A 7 by 5 image is encoded with ImageIO on the JVM, so a real GIF exists on disk. The
        // width of 7 checked below proves the drawable was decoded from this file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(7, 5, java.awt.image.BufferedImage.TYPE_INT_RGB), "gif", sheet);
        Gif gif = open(Gif.class, new Intent(RuntimeEnvironment.getApplication(), Gif.class).putExtra("GIF", "hymn42a.gif"));
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) gif.findViewById(R.id.img_gif)).getDrawable();
        assertEquals(7, shown.getBitmap().getWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded as on a device
    public void imagesSavedWithWriteAloneOnAShallowStorageRootLeavingOutANonImage() throws Exception {
        // The temp folder is laid out by host name and path, like stubs/web. Four real JPEGs are
        // copied in, and the fifth name is filled with HTML below, so one of the five fetches is
        // not a decodable image.
        Path web = Files.createTempDirectory("web");
        Path pics = web.resolve("www.freeimageslive.com/galleries/transtech/informationtechnology/pics");
        Files.createDirectories(pics);
        for (String name : new String[] {"cross01", "dove02", "bell04", "candle05"}) {
            Files.copy(Paths.get("stubs/web").resolve(web.relativize(pics)).resolve(name + ".jpg"), pics.resolve(name + ".jpg"));
        }
        Files.writeString(pics.resolve("lamb03.jpg"), "<html>Moved</html>"); // a page, not a picture
        // The property is set only while WebStandIn runs and is cleared in finally, so it cannot
        // leak into later tests.
        System.setProperty("webstandin.root", web.toString());
        // Fresh external storage means no files from other tests affect the saved names or the
        // count.
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("sd"));
        WebStandIn.start();
        try {
            // AsyncTask work runs inline, so the downloads finish inside performClick and a single
            // idle afterwards delivers everything they post.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            // Large free-space figures for the data directory, so any StatFs check finds room.
            ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 1000000, 1000000);
            // Write access is granted before the screen opens; the null last request asserted
            // below shows the screen saved without prompting.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            DownloadActivity images = open(DownloadActivity.class, new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class));
            images.findViewById(R.id.btn_do).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The child count and the toast file name reflect only the decodable images; the HTML
            // page served under a .jpg name must not be counted among them.
            assertEquals(8, ((LinearLayout) images.findViewById(R.id.ll)).getChildCount());
            assertEquals("UniqueFileName3.jpg", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(images).getLastRequestedPermission()); // nothing asked again
        } finally {
            System.clearProperty("webstandin.root");
            WebStandIn.stop();
        }
    }

    @Test
    public void hymnDownloadButtonsWorkOnceThePromptIsAllowed() {
        // Only read access is granted, so setup makes the screen ask for more. The test grants
        // exactly what was asked and then calls onRequestPermissionsResult itself, because
        // Robolectric does not deliver that callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<Download2Activity> screen = Robolectric.buildActivity(Download2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Download2Activity.class).putExtra("thisHymn", "hymn42a_1.mp3")).setup();
        String[] asked = shadowOf(screen.get()).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        screen.get().onRequestPermissionsResult(13, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // Once access is allowed, one tap of the single button must queue exactly one download id.
        screen.get().findViewById(R.id.single).performClick();
        assertEquals(1, screen.get().pendingDownloadIds.size());
    }

    @Test
    public void hostStartedScreensShowDownloadAndReturnToList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This test creates no file named "sheet", yet the image view must still end up with a
        // background, and back returns to the hymn list.
        Gif gif = open(Gif.class, new Intent(app, Gif.class).putExtra("GIF", "sheet"));
        assertNotNull(((ImageView) gif.findViewById(R.id.img_gif)).getBackground());
        gif.onBackPressed();
        assertStarted(gif, Hymn0.class);

        WebStandIn.start();
        try {
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 1000000, 1000000);
            // Only reading is allowed at first; the user allows what each screen asks for.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            DownloadActivity images = open(DownloadActivity.class, new Intent(app, DownloadActivity.class));
            // The first tap runs with read access only, so the screen requests more. After the
            // test grants what was requested, the second tap goes through and leaves a non-empty
            // UniqueFileName4.jpg in files1.
            images.findViewById(R.id.btn_do).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    shadowOf(images).getLastRequestedPermission().requestedPermissions);
            images.findViewById(R.id.btn_do).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(10, ((LinearLayout) images.findViewById(R.id.ll)).getChildCount());
            assertTrue(new File(Environment.getExternalStorageDirectory(),
                    "Android/data/com.mycatholicapps/files1/UniqueFileName4.jpg").length() > 0);

            // Write access is taken away again so Download2Activity makes its own request. The
            // first instance is opened only to learn what it asks for; a second instance then
            // starts with that access granted.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Intent hymn = new Intent(app, Download2Activity.class).putExtra("thisHymn", "hymn42a_1.mp3");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    shadowOf(open(Download2Activity.class, hymn)).getLastRequestedPermission().requestedPermissions);
            Download2Activity mp3s = open(Download2Activity.class, hymn);
            mp3s.findViewById(R.id.single).performClick();
            // getDownloadId returns the id stored by the tap. The shadow DownloadManager keeps the
            // queued request, so its URI can be checked.
            long id = Download2Activity.getDownloadId(mp3s);
            DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
            String uri = shadowOf(shadowOf(manager).getRequest(id)).getUri().toString();
            assertEquals("https://downloads.example/hymns/hymn42a_1.mp3", uri);
            // The host's DownloadManager fetches what was queued.
            try (java.io.InputStream in = new java.net.URL(uri).openStream()) {
                // The bytes fetched from the queued URI must equal the MP3 kept under stubs/web.
                assertArrayEquals(Files.readAllBytes(Paths.get("stubs/web/audio.example/hymns/hymn42a_1.mp3")),
                        in.readAllBytes());
            }
            // Completion is announced by hand with the queued id. After idle, the screen's
            // handling of that broadcast must start Hymn0.
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            shadowOf(Looper.getMainLooper()).idle();
            assertStarted(mp3s, Hymn0.class);
        } finally {
            WebStandIn.stop();
        }
    }
}
