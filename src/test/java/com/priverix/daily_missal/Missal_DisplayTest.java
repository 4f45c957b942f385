/*
 * Tests Missal_Display opened with FILE, DATE and VEST_FEAST extras of the form the calendar
 * sends. open builds the activity and drains the main looper, page returns the HTML last passed to
 * the WebView's loadDataWithBaseURL, and dialogText clicks a menu item and returns the message of
 * the newest dialog. The tests cover the rendered page and vestment dialog, the back intent, a
 * reflection fetched while WebStandIn runs and then saved to shared preferences, escaping of a
 * saved reflection, and the music volume on leaving.
 */
package com.priverix.daily_missal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.priverix.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import webstandin.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class Missal_DisplayTest {

    private static Missal_Display open(String slug, String date, String vestFeast) {
        Intent i = new Intent().putExtra("FILE", "missal_html/missal_txt_files/" + slug + ".nd")
                .putExtra("DATE", date).putExtra("VEST_FEAST", vestFeast);
        Missal_Display a = Robolectric.buildActivity(Missal_Display.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String page(Missal_Display a) {
        WebView w = a.findViewById(R.id.simpleWebView);
        // Each activity has its own WebView, so after a second open the helper reads that
        // activity's last load only.
        return shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    private static String dialogText(Missal_Display a, int menuId) {
        shadowOf(a).clickMenuItem(menuId);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog returns the most recently created dialog, so it must be read right
        // after the click that opens it.
        return shadowOf(d).getMessage().toString();
    }

    @Test
    public void massPageShowsReadingsVestmentPrayersAndReturns() {
        Missal_Display a = open("sunday_of_advent", "20-dec-2026", "vest_p:Advent");
        String html = page(a);
        assertTrue(html.contains("SUNDAY OF ADVENT"));
        assertTrue(html.contains("20-DEC-2026"));
        assertTrue(html.contains("Second Reading (sample text)"));
        // On the Sunday page the second reading block is live; on the weekday page checked below
        // it is wrapped in an HTML comment.
        assertFalse(html.contains("<!-- <div id=\"r2\""));
        assertTrue(html.contains("Begin the day by thanking God for one gift you did not earn."));
        // The vestment dialog is already showing after open, with no click; its txt2 shows the
        // season part of VEST_FEAST, so vest_p:Advent gives Advent.
        AlertDialog vest = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("VESTMENT | READING | FEAST", shadowOf(vest).getTitle().toString());
        assertEquals("SEASON etc.:  Advent", ((TextView) vest.findViewById(R.id.txt2)).getText().toString());

        assertTrue(dialogText(a, R.id.menu_ibelieve).contains("Credo in unum Deum"));
        assertTrue(dialogText(a, R.id.menu_ourFather).contains("Pater noster"));
        assertTrue(dialogText(a, R.id.menu_Gloria).contains("Gloria in excelsis"));

        a.onBackPressed();
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(CalenderActivity.class.getName(), back.getComponent().getClassName());
        // The back intent carries cal "0", the extra CalenderActivityTest passes to keep the
        // calendar open on return.
        assertEquals("0", back.getStringExtra("cal"));

        String weekday = page(open("advent_weekday", "21-dec-2026", "vest_p:Advent"));
        assertTrue(weekday.contains("<!-- <div id=\"r2\""));
        // The comment closes after the reading's closing small, p and div tags, so the whole block
        // stays hidden.
        assertTrue(weekday.contains("+</small></p></div> -->"));
    }

    @Test
    public void missingReflectionIsDownloadedFromTheWeb() throws Exception {
        WebStandIn.start();
        try {
            Missal_Display a = open("christmas_season", "03-jan-2027", "vest_w:Christmas");
            assertTrue(page(a).contains("DAILY REFLECTION WILL AUTO UPDATE"));
            // Up to 100 rounds of 100 ms real sleep plus 100 ms of looper time, about ten seconds,
            // until the snackbar's text view exists.
            TextView note = null;
            for (int i = 0; i < 100 && note == null; i++) { // the download runs on its own thread
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                note = a.findViewById(R.id.snackbar_text);
            }
            // The fetched reflection is stored under reflet in URL_YEARLY_REFLECTION, and its text
            // must contain the page's DATE with underscores in place of hyphens.
            String saved = a.getSharedPreferences("URL_YEARLY_REFLECTION", Context.MODE_PRIVATE).getString("reflet", "");
            assertTrue(saved.contains("03_jan_2027"));
            assertEquals("Daily Reflection Downloaded Successfully! ", note.getText().toString());
            // A second open of the same day must show the saved reflection instead of the
            // auto-update placeholder.
            String html = page(open("christmas_season", "03-jan-2027", "vest_w:Christmas"));
            assertTrue(html.contains("Begin the day by thanking God for one gift you did not earn."));
        } finally {
            WebStandIn.stop();
        }
    }

    @Test
    public void savedReflectionShowsAsPlainText() {
        RuntimeEnvironment.getApplication().getSharedPreferences("URL_YEARLY_REFLECTION", Context.MODE_PRIVATE).edit()
                .putString("reflet", "03_jan_2027 Pray for the sick & the lonely; love > fear.$").commit();
        String html = page(open("christmas_season", "03-jan-2027", "vest_w:Christmas"));
        // The ampersand and greater-than sign must reach the page escaped, so the reflection is
        // shown as text and not parsed as markup.
        assertTrue(html.contains("Pray for the sick &amp; the lonely; love &gt; fear."));
    }

    @Test
    public void leavingRestoresTheUsersMusicVolume() {
        AudioManager am = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // A starting level of 5, neither zero nor the maximum, lets the final check tell a restore
        // from a reset.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        Intent i = new Intent().putExtra("FILE", "missal_html/missal_txt_files/advent_weekday.nd")
                .putExtra("DATE", "21-dec-2026").putExtra("VEST_FEAST", "vest_p:Advent");
        ActivityController<Missal_Display> c = Robolectric.buildActivity(Missal_Display.class, i).setup();
        // After setup the page has silenced the music stream; destroying it must put back the 5
        // set above.
        assertEquals(0, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        c.pause().stop().destroy();
        assertEquals(5, am.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
