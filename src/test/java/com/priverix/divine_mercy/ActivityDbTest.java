/*
 * Tests ActivityDb with every MediaPlayer reporting a 6000 ms clip, so advancing the main looper's
 * clock drives playback and completion without real waiting. open starts the activity from a MAIN
 * intent and idles briefly; text reads a TextView. The tests step the chaplet with next, previous
 * and bead taps, run it to the end after a long press, mute and restore the volume, open the
 * novena and prayer tabs, attach a CalviLiaFragment, and return to MainActivity by up and by back.
 * players records each created MediaPlayer so a test can inspect the newest one.
 */
package com.priverix.divine_mercy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.priverix.R;
import com.priverix.StartRunner;
import com.priverix._1firstpage.MainActivity;
import com.priverix.inter_rosary.Interactive_BeadTest;

import calvilia.CalviLiaFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityDbTest {

    /**
     * Filled by the create listener in creation order, so the last entry is the most recently
     * created player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void clipsLastSixSeconds() {
        // Every data source reports 6000 ms, so one idleFor(6000) lets a clip reach its end and
        // completion handlers run.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        // JUnit makes a new test instance per test, so the list starts empty and the listener is
        // set again before each test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static ActivityController<ActivityDb> open() {
        ActivityController<ActivityDb> controller = Robolectric.buildActivity(ActivityDb.class,
                new Intent(Intent.ACTION_MAIN).setClassName("com.priverix", ActivityDb.class.getName())).setup();
        // 100 ms lets work posted during setup run before a test reads views.
        idleFor(100);
        return controller;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void chapletStepsBeadsWithTheirClipsAndMutes() {
        Activity a = open().get();
        Button next = a.findViewById(R.id.btn_next);
        Button prev = a.findViewById(R.id.btn_prev);
        RadioButton bead1 = a.findViewById(R.id.radioButton1);
        assertEquals(a.getString(R.string.tap_play), text(a, R.id.tv_divine_txt));

        next.performClick();
        idleFor(10);
        assertEquals(a.getString(R.string.in_the_father), text(a, R.id.tv_divine_txt));
        assertTrue(players.get(players.size() - 1).isPlaying());
        // next stays disabled while the clip plays and is enabled again once the 6000 ms clip has
        // ended.
        assertFalse(next.isEnabled());
        idleFor(6000);
        assertTrue(next.isEnabled());

        // Tapping the prayer text advances one bead: radioButton1 becomes checked and the next
        // clip starts.
        a.findViewById(R.id.tv_divine_txt).performClick();
        idleFor(10);
        assertEquals(a.getString(R.string.str_you_expired_jesus), text(a, R.id.tv_divine_txt));
        assertTrue(bead1.isChecked());
        assertTrue(players.get(players.size() - 1).isPlaying());
        idleFor(6000);

        // Stepping back from the first bead restores the earlier prayer text and unchecks that
        // bead.
        prev.performClick();
        idleFor(6000);
        assertEquals(a.getString(R.string.in_the_father), text(a, R.id.tv_divine_txt));
        assertFalse(bead1.isChecked());

        AudioManager audio = a.getSystemService(AudioManager.class);
        View speaker = a.findViewById(R.id.btn_divine_audio);
        // The speaker button toggles: the first press sets the music stream to 0 and the second
        // sets it to the stream's maximum.
        speaker.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        next.performClick();
        idleFor(10);
        // While muted, a new step's clip starts at 4500 ms or later, within the last 1500 ms of
        // the 6000 ms clip.
        assertTrue(players.get(players.size() - 1).getCurrentPosition() >= 4500);
        speaker.performClick();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void chapletLastBeadCanBeSteppedBackFromTheEnd() {
        Activity a = open().get();
        Button next = a.findViewById(R.id.btn_next);
        // 65 next presses, each followed by a full 6000 ms clip, reach the prayer_completed text;
        // prev then returns to the eternal_god_in_whom step and plays its clip.
        for (int i = 0; i < 65; i++) {
            next.performClick();
            idleFor(6000);
        }
        assertEquals(a.getString(R.string.prayer_completed), text(a, R.id.tv_divine_txt));
        a.findViewById(R.id.btn_prev).performClick();
        idleFor(10);
        assertEquals(a.getString(R.string.eternal_god_in_whom), text(a, R.id.tv_divine_txt));
        assertTrue(players.get(players.size() - 1).isPlaying());
        idleFor(6000);
        assertTrue(next.isEnabled());
    }

    @Test
    public void longPressOnNextPraysToTheEndAndStartsAgain() {
        ActivityController<ActivityDb> controller = open();
        Activity a = controller.get();
        Button next = a.findViewById(R.id.btn_next);
        // The long press followed by a click runs the whole prayer with no further taps.
        next.performLongClick();
        next.performClick();
        // 64 steps at up to 7500 ms each plus 10000 ms of slack: 64 * 7500 + 10000 = 490000 ms of
        // looper time.
        idleFor(64 * 7500 + 10000);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("Prayer Completed!"));
        // The same controller's activity is back at the tap_play prompt, so the end restarts the
        // prayer in place.
        Activity again = controller.get();
        assertEquals(a.getString(R.string.tap_play), text(again, R.id.tv_divine_txt));
    }

    @Test
    public void beadPageCanBeAddedToAContainer() {
        ActivityDb a = open().get();
        CalviLiaFragment f = CalviLiaFragment.newInstance(0);
        // commitNow attaches the fragment synchronously, so its view exists for the parent check.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertEquals(a.findViewById(android.R.id.content), f.requireView().getParent());
    }

    @Test
    public void eachBeadStepShowsItsNumber() {
        Activity a = open().get();
        a.findViewById(R.id.btn_next).performClick();
        idleFor(6000);
        // status shows 0 after the first next step and 1 after the first bead tap.
        assertEquals("0", text(a, R.id.status));
        a.findViewById(R.id.tv_divine_txt).performClick();
        idleFor(10);
        assertEquals("1", text(a, R.id.status));
    }

    @Test
    public void prayerEndKeepsTheScreenRespondingWhileItRestarts() {
        Button next = open().get().findViewById(R.id.btn_next);
        next.performLongClick();
        next.performClick();
        // Interactive_BeadTest's helper returns how many milliseconds the main thread was held
        // until completion; the check requires 0 up to but not including 1000.
        long held = Interactive_BeadTest.mainThreadHeldUntilPrayerCompleted();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Prayer Completed!"));
        assertTrue("main thread held " + held + " ms", held >= 0 && held < 1000);
    }

    @Test
    public void leavingAfterMutingGivesBackTheUsersVolume() {
        ActivityController<ActivityDb> controller = open();
        AudioManager audio = controller.get().getSystemService(AudioManager.class);
        // A level of 3, neither zero nor the maximum, lets the later check prove the saved level
        // is given back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        controller.get().findViewById(R.id.btn_divine_audio).performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        controller.pause().stop().destroy();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void novenaDayOpensAndCloses() {
        Activity a = open().get();
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(1).select();
        // 500 ms after selecting tab 1 lets the novena page be shown before its views are looked
        // up.
        idleFor(500);
        TextView day1 = a.findViewById(R.id.tv_1);
        // Each click on ly_1 toggles tv_1 between VISIBLE and GONE, with 300 ms idled after each.
        a.findViewById(R.id.ly_1).performClick();
        idleFor(300);
        assertEquals(View.VISIBLE, day1.getVisibility());
        assertEquals(a.getString(R.string.str_divine_1_9), day1.getText().toString());
        a.findViewById(R.id.ly_1).performClick();
        idleFor(300);
        assertEquals(View.GONE, day1.getVisibility());
    }

    @Test
    public void threeOClockPrayersShowWithStyledAmen() {
        Activity a = open().get();
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(2).select();
        // Tab 2 holds the three o'clock prayers; 500 ms lets that page be shown before its views
        // are read.
        idleFor(500);
        Spanned start = (Spanned) ((TextView) a.findViewById(R.id.tv_start_divine_mercy_prayer)).getText();
        // Exactly one colour span is expected, covering only Amen., in opaque red 0xFFFF0000.
        ForegroundColorSpan[] red = start.getSpans(0, start.length(), ForegroundColorSpan.class);
        assertEquals(1, red.length);
        assertEquals("Amen.", start.subSequence(start.getSpanStart(red[0]), start.getSpanEnd(red[0])).toString());
        assertEquals(0xFFFF0000, red[0].getForegroundColor());
        assertTrue(text(a, R.id.tv_eternal_father).startsWith("Eternal Father"));
        assertEquals(a.getString(R.string.for_the_sake), text(a, R.id.tv_repeat5_for_the_sake));
        assertTrue(text(a, R.id.tv_closing_prayer).contains("Jesus, I trust in You."));
    }

    @Test
    public void upAndBackReturnToTheMainMenu() throws Exception {
        // The intent that ActivityDb is built from comes from a click on the main menu's
        // divine_layout, so both exits run on the launch intent the app itself sends.
        Activity menu = StartRunner.start();
        menu.findViewById(R.id.divine_layout).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(ActivityDb.class.getName(), intent.getComponent().getClassName());
        // One pass uses the home up item and one uses back; each must start MainActivity and
        // finish ActivityDb.
        for (boolean up : new boolean[] {true, false}) {
            ActivityDb a = Robolectric.buildActivity(ActivityDb.class, intent).setup().get();
            if (up) {
                assertTrue(shadowOf(a).clickMenuItem(android.R.id.home));
            } else {
                a.onBackPressed();
            }
            Intent home = shadowOf(a).getNextStartedActivity();
            assertNotNull(home);
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            assertTrue(a.isFinishing());
        }
    }
}
