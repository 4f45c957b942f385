/*
 * Drives Interactive_Bead, whose ViewPager2 tags its pages f plus their id: f0 is ChapletFragment,
 * f1 the help page. Tests step through the rosary with the text, next, previous and play-once
 * controls. Expected text comes from string resources parsed with Html.fromHtml. Bead state is
 * read from the RadioButtons whose ids PrayerTable lists, and audio from the fragment's static
 * mediaPlayer and its tts field, both reached by reflection. beads() must run before speech is
 * expected, because it delivers the speech engine's init callback itself.
 */
package com.priverix.inter_rosary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.speech.tts.TextToSpeech;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.R;

import app.prayer.ChapletFragment;
import app.prayer.PrayerTable;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Interactive_Bead with ChapletFragment and PrayerTable: beads, text, clips and speech. */
@RunWith(RobolectricTestRunner.class)
public class Interactive_BeadTest {

    /**
     * Kept so a test can drive the lifecycle further after setUp, with pause, resume, stop and
     * destroy.
     */
    private ActivityController<Interactive_Bead> controller;

    @Before
    public void setUp() {
        // A provider rather than per-source entries: every clip the fragment picks gets 1000 ms
        // and prepares at once, so no clip needs registering.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // US is marked available, so the fragment's speech setup for that locale succeeds.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        controller = Robolectric.buildActivity(Interactive_Bead.class).setup();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ChapletFragment beads() {
        ChapletFragment f = (ChapletFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f0");
        // The tts field is read by reflection to reach the listener the fragment registered, which
        // the test then fires.
        TextToSpeech tts = ReflectionHelpers.getField(f, "tts");
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine's callback
        return f;
    }

    private static void click(Fragment f, int id) {
        // Idles after each click, so a clip start or speech posted by the click runs before the
        // next assertion.
        f.requireView().findViewById(id).performClick();
        idle();
    }

    private static String shown(Fragment f) {
        return ((TextView) f.requireView().findViewById(R.id.tv_divine_txt)).getText().toString();
    }

    private static String html(Context c, int id) {
        // Expected strings get the same legacy HTML parse, so markup in the resources compares as
        // plain text.
        return Html.fromHtml(c.getString(id), Html.FROM_HTML_MODE_LEGACY).toString();
    }

    private static boolean checked(Fragment f, int bead) {
        // beadIds maps bead order to RadioButton ids, so a new PrayerTable serves only as a
        // lookup.
        return ((RadioButton) f.requireView().findViewById(new PrayerTable().beadIds[bead])).isChecked();
    }

    private static String spoken(Fragment f) {
        return shadowOf((TextToSpeech) ReflectionHelpers.getField(f, "tts")).getLastSpokenText();
    }

    private static void assertPlays(int clip) {
        // mediaPlayer is static in ChapletFragment, so this sees the last clip started by any
        // instance.
        MediaPlayer mp = ReflectionHelpers.getStaticField(ChapletFragment.class, "mediaPlayer");
        assertEquals(DataSource.toDataSource("android.resource://com.priverix/" + clip), shadowOf(mp).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(mp).getState());
    }

    @Test
    public void stepsShowTextCheckBeadsPlayOrSpeakAndMute() {
        ChapletFragment f = beads();
        Context c = f.requireContext();
        // Before any tap, the page shows the tap_play hint; the first tap on the text shows the
        // sign of the cross and starts its clip.
        assertEquals(html(c, R.string.tap_play), shown(f));
        click(f, R.id.tv_divine_txt);
        assertEquals(html(c, R.string.signofcross), shown(f));
        assertPlays(R.raw.p0_name_of_father);
        click(f, R.id.btn_playOnce);
        assertEquals(html(c, R.string.ComeHolySpirit), shown(f));
        assertTrue(checked(f, 0));
        assertTrue(spoken(f).contains("Come, Holy Spirit, fill the hearts"));
        // Previous goes back a step and unchecks bead 0, so bead state follows the step in both
        // directions.
        click(f, R.id.btn_prev);
        assertEquals(html(c, R.string.signofcross), shown(f));
        assertFalse(checked(f, 0));
        // Eleven more taps check bead 10 and show the first mystery of today's set. The set is
        // chosen by US weekday name: Monday and Saturday, Tuesday and Friday, Thursday alone,
        // otherwise Wednesday and Sunday.
        for (int step = 1; step <= 11; step++) click(f, R.id.tv_divine_txt);
        assertTrue(checked(f, 10));
        PrayerTable t = new PrayerTable();
        String day = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
        int[] mysteries = day.matches("Monday|Saturday") ? t.monSatTexts : day.matches("Tuesday|Friday") ? t.tueFriTexts
                : day.equals("Thursday") ? t.thuTexts : t.wedSunTexts;
        assertEquals(html(c, mysteries[0]), shown(f));
        assertEquals(html(c, mysteries[0]), spoken(f));
        click(f, R.id.tv_divine_txt);
        // The tap after the mystery must start the Our Father clip.
        assertPlays(R.raw.p2_our_father);

        AudioManager audio = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
        // The audio button mutes the music stream to 0, and a second tap restores a volume above
        // 0.
        click(f, R.id.btn_divine_audio);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        click(f, R.id.btn_divine_audio);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);

        ((ViewPager2) controller.get().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        idle();
        // The help page loads the rosary picture from drawable resources by file URL.
        Fragment help = controller.get().getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals("file:///android_res/drawable/rosary_1.png",
                shadowOf((WebView) help.requireView().findViewById(R.id.zoom_frag_help)).getLastLoadedUrl());
    }

    @Test
    public void beadPageCanBeAddedToAContainer() {
        Interactive_Bead a = controller.get();
        // newInstance(0) creates a page that can be hosted outside the pager, here directly in the
        // content view.
        ChapletFragment f = ChapletFragment.newInstance(0);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertEquals(a.findViewById(android.R.id.content), f.requireView().getParent());
    }

    @Test
    public void eachStepShowsItsNumber() {
        ChapletFragment f = beads();
        // The status view shows the step as a number: 0 after the first text tap, 1 after
        // play-once.
        click(f, R.id.tv_divine_txt);
        assertEquals("0", ((TextView) f.requireView().findViewById(R.id.status)).getText().toString());
        click(f, R.id.btn_playOnce);
        assertEquals("1", ((TextView) f.requireView().findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void prayerEndKeepsTheScreenRespondingWhileItRestarts() {
        // Next plays through to the end. The helper then runs the looper one task at a time to
        // measure the task that shows the completion toast.
        click(beads(), R.id.btn_next);
        long held = mainThreadHeldUntilPrayerCompleted();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Prayer Completed!"));
        // -1 would mean no task ran; any value of 1000 or more means the last task pushed the
        // clock a second or more past its due time.
        assertTrue("main thread held " + held + " ms", held >= 0 && held < 1000);
    }

    /** Runs the main looper task by task until the "Prayer Completed!" toast; how long the last task held it. */
    public static long mainThreadHeldUntilPrayerCompleted() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long held = -1;
        // The 100000-task cap ends a run that never toasts. String.valueOf turns a missing toast
        // into "null", so startsWith does not fail before a toast appears.
        for (int i = 0; i < 100000 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Prayer Completed!"); i++) {
            // due is the task's scheduled time, or now if that time has passed; runOneTask moves
            // the clock to it. held is how far the clock moved beyond that: a task due at 5000
            // that leaves the clock at 5300 gives 300.
            long due = Math.max(SystemClock.uptimeMillis(), looper.getNextScheduledTaskTime().toMillis());
            looper.runOneTask();
            held = SystemClock.uptimeMillis() - due;
        }
        return held;
    }

    @Test
    public void leavingWithoutMutingKeepsTheUsersVolume() {
        AudioManager audio = controller.get().getSystemService(AudioManager.class);
        // Volume 3 is set before any tap and must survive destroy, so leaving without muting
        // leaves the user's volume untouched.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        click(beads(), R.id.tv_divine_txt);
        controller.pause().stop().destroy();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void playAllAfterAPauseGoesToTheEndSpeakingCleanTextAndStartsAgain() {
        // Pausing and resuming first checks that play-all still works after the lifecycle has been
        // interrupted.
        controller.pause().resume();
        ChapletFragment f = beads();
        click(f, R.id.btn_next);
        TextToSpeech tts = ReflectionHelpers.getField(f, "tts");
        // 150 seconds of virtual time, with one-second clips, let every step play out up to the
        // completion toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(150));
        List<String> said = shadowOf(tts).getSpokenTextList();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Prayer Completed!"));
        // The litany must be spoken in one piece that keeps its double-spaced repeats and reaches
        // Morning Star, so nothing is cut or left as markup.
        String litany = said.stream().filter(s -> s.startsWith("Lord, have mercy.")).findFirst().get();
        assertTrue(litany, litany.contains("Lord, have mercy.  Lord, have mercy.") && litany.contains("Morning Star,"));
        // The page is looked up again by tag rather than reusing f, because the screen restarts
        // after completion; it must show the tap_play hint again.
        ChapletFragment again = (ChapletFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals(html(again.requireContext(), R.string.tap_play), shown(again));
    }
}
