/*
 * Plays the quiz activity with the choreographer paused and AsyncTask work run inline, so loading,
 * answering and dialogs happen as the test idles the main looper. play() starts a level with the
 * same extras the picker sends. tap() and next() click and then idle, and snack() and text() read
 * what is shown. spoken() reports the speech engine ready and returns its last utterance. setUp
 * resets the score, question index, sound flag and lives before every test, and tearDown stops
 * WebStandIn and clears the privacy-options override.
 */
package com.priverix._1firstpage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.HandlerThread;
import android.speech.tts.TextToSpeech;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.ump.UserMessagingPlatform;
import com.priverix.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import webstandin.WebStandIn;

/** The Bible quiz: play from a level's questions, timer, rewarded lives, privacy options, game over. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayActivityTest {
    /**
     * Used both to build intents and to read the preferences the game writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can destroy the activity and then check engine shutdown and the saved score.
     */
    private ActivityController<GamePlayActivity> controller;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        // Runnable::run runs each AsyncTask on the calling thread, so background loading finishes
        // inside the call.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The game keeps its state in statics; each test starts a fresh game.
        GamePlayActivity.score = 0;
        GamePlayActivity.questionIndex = 0;
        GamePlayActivity.soundPlayed = false;
        // lives sits in a nested LivesHolder class; setting it to 5 by reflection starts every
        // test with a full row of lives.
        ReflectionHelpers.setStaticField(
                Class.forName(GamePlayActivity.class.getName() + "$LivesHolder"), "lives", 5);
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
        // Cleared even when a test fails, so a true override never carries into the next test.
        UserMessagingPlatform.setPrivacyOptionsRequiredForTest(false);
    }

    /** Starts the game as the level picker does. */
    private GamePlayActivity play(String name, int level, int time) {
        Intent intent = new Intent(context, GamePlayActivity.class)
                .putExtra("path", "game_data_csv/" + name + "_data.csv")
                .putExtra("level", level).putExtra("time", time);
        controller = Robolectric.buildActivity(GamePlayActivity.class, intent).setup();
        // Idled once after setup so posted work, such as showing the first question, has run.
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    private static String text(GamePlayActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String snack(GamePlayActivity a) {
        // Reads the activity's current snackbar field, so it gives the latest message shown.
        return ((TextView) a.snackbar.getView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    private static void tap(GamePlayActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Next: the snackbar's action goes on to the next question. */
    private static void next(GamePlayActivity a) {
        // The action button of the current snackbar advances the game; idling lets the next
        // question appear.
        a.snackbar.getView().findViewById(R.id.snackbar_action).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The speech engine's part: it reports ready, then what was spoken is read back. */
    private static String spoken() {
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // onInit is called by hand with SUCCESS before the last spoken text is read.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts.getLastSpokenText();
    }

    @Test
    public void playsDownloadedQuestionsScoresAndCostsLives() throws Exception {
        // With WebStandIn running the easy CSV is fetched: the copy stored under "easy" in
        // gamePref equals the served file with each \n turned into \r\n.
        WebStandIn.start();
        GamePlayActivity a = play("easy", 0, 250);
        String web = new String(Files.readAllBytes(
                Paths.get("stubs/web/www.quizdata.example/game_data_csv/easy_data.csv")));
        assertEquals(web.replace("\n", "\r\n"),
                context.getSharedPreferences("gamePref", 0).getString("easy", ""));
        assertEquals("Noah built an ark before the flood", text(a, R.id.bible_question));
        // The question is read aloud with ". True or False?" added.
        assertEquals("Noah built an ark before the flood. True or False?", spoken());

        tap(a, R.id.thump_up);
        assertEquals("1", text(a, R.id.correct));
        assertEquals("Correct!", snack(a));
        next(a);
        assertEquals("Jesus was born in Rome", text(a, R.id.bible_question));
        assertEquals("Jesus was born in Rome. True or False?", spoken());

        // The second question is answered wrong, so the score stays 1, the fifth life dims to
        // alpha 0.15 while the fourth stays at 1.0, and the snackbar shows the correct fact.
        tap(a, R.id.thump_up);
        assertEquals("1", text(a, R.id.correct));
        assertEquals(0.15f, a.playLife5.getAlpha(), 0.001f);
        assertEquals(1.0f, a.playLife4.getAlpha(), 0.001f);
        assertEquals("Jesus was born in Bethlehem of Judea.", snack(a));
    }

    @Test
    public void eachUtteranceShutsDownTheEngineBeforeItAndClosingShutsDownTheLast() {
        GamePlayActivity a = play("easy", 0, 250);
        // The question's engine is captured before answering; answering makes a new engine for the
        // reply and shuts the earlier one down.
        TextToSpeech question = ShadowTextToSpeech.getLastTextToSpeechInstance();
        tap(a, R.id.thump_up);
        assertTrue(shadowOf(question).isShutdown());
        TextToSpeech answer = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertFalse(shadowOf(answer).isShutdown());
        // Destroying the activity shuts down the last engine.
        controller.destroy();
        assertTrue(shadowOf(answer).isShutdown());
    }

    @Test
    public void backgroundLoopStartsOnceItsSampleHasLoaded() {
        GamePlayActivity a = play("easy", 0, 250);
        SoundPool pool = ReflectionHelpers.getField(a, "soundPool");
        // Nothing plays at setup; only after the pool reports mid_35 loaded is it played, with
        // loop -1, which SoundPool treats as repeat forever.
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.mid_35));
        shadowOf(pool).notifyResourceLoaded(R.raw.mid_35, true);
        assertEquals(-1, shadowOf(pool).getResourcePlaybacks(R.raw.mid_35).get(0).loop);
    }

    @Test
    public void lastQuestionIsGradedAndTheLevelCompletionSavesTheScore() {
        // Starting at index 7 lands on the easy level's last question; one right answer completes
        // the level and stores 1 as ScoreID.
        GamePlayActivity.questionIndex = 7;
        GamePlayActivity a = play("easy", 0, 250);
        assertEquals("Mary was the mother of Jesus", text(a, R.id.bible_question));
        tap(a, R.id.thump_up);
        assertEquals("1", text(a, R.id.correct));
        assertTrue(snack(a).contains("Level Completed!"));
        assertEquals(1, context.getSharedPreferences("MyPref1", 0).getInt("ScoreID", 0));
    }

    @Test
    public void newGameEndingOnItsFirstLifeChangeShowsGameOver() throws Exception {
        // With one life left, a single wrong answer brings up the game-over dialog.
        ReflectionHelpers.setStaticField(
                Class.forName(GamePlayActivity.class.getName() + "$LivesHolder"), "lives", 1);
        GamePlayActivity a = play("easy", 0, 250);
        tap(a, R.id.thump_down);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void timerRunningOutCostsOneLife() {
        GamePlayActivity a = play("medium", 1, 200);
        assertEquals("Abraham's son of the promise was Isaac", text(a, R.id.bible_question));
        // After 150 ms of main-looper time, the handler thread's looper is idled and then the main
        // looper again, so work on the background thread and anything it posts back both run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
        HandlerThread thread = ReflectionHelpers.getField(a, "handlerThread");
        shadowOf(thread.getLooper()).idle();
        shadowOf(getMainLooper()).idle();
        // The timeout costs one life like a wrong answer: the fifth life dims and the snackbar
        // reports Failed.
        assertEquals(0.15f, a.playLife5.getAlpha(), 0.001f);
        assertEquals(1.0f, a.playLife4.getAlpha(), 0.001f);
        assertTrue(snack(a).contains("Failed"));
    }

    @Test
    public void rewardedAdAtThreeLivesGivesTwoMore() {
        GamePlayActivity a = play("easy", 0, 250);
        // Wrong, next, wrong again: two lives lost leaves three, the fourth life dims, and the
        // AdDialogFragment offer appears.
        tap(a, R.id.thump_down);
        next(a);
        tap(a, R.id.thump_up);
        assertEquals(0.15f, a.playLife4.getAlpha(), 0.001f);
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("AdDialogFragment"));
        // Six seconds of idling lets the reward flow finish, after which the fourth and fifth
        // lives are shown at full alpha again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1.0f, a.playLife4.getAlpha(), 0.001f);
        assertEquals(1.0f, a.playLife5.getAlpha(), 0.001f);
    }

    @Test
    public void privacyOptionsOnlyWhenConsentRequiresThem() {
        GamePlayActivity a = play("easy", 0, 250);
        RoboMenu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        // Without the override the more item stays hidden.
        assertFalse(menu.findItem(R.id.action_more).isVisible());
        controller.destroy();

        UserMessagingPlatform.setPrivacyOptionsRequiredForTest(true);
        a = play("easy", 0, 250);
        menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.action_more).isVisible());
        // Picking privacy settings from the popup leaves the thump-up button disabled once the
        // looper is idled.
        tap(a, R.id.action_more);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).getOnMenuItemClickListener()
                .onMenuItemClick(popup.getMenu().findItem(R.id.privacy_settings)));
        shadowOf(getMainLooper()).idle();
        assertFalse(a.findViewById(R.id.thump_up).isEnabled());
    }

    @Test
    public void livesRunOutIntoGameOverAndBestScoreIsKept() {
        SharedPreferences prefs = context.getSharedPreferences("MyPref1", 0);
        // A best score of 6 and an "open" value are seeded so the end can check that neither is
        // overwritten by this lower game.
        prefs.edit().putString("open", "Genesis").putInt("ScoreID", 6).commit();
        GamePlayActivity a = play("hard", 2, 150);
        assertEquals("Melchizedek was king of Salem", text(a, R.id.bible_question));
        // The first answer is right, giving a score of 1; the offer check below runs after every
        // answer because which answer brings up an offer depends on the lives left.
        tap(a, R.id.thump_up);
        // Wrong answers from 5 lives to 0, refusing the two offers of more lives.
        int[] answers = {R.id.thump_down, R.id.thump_up, R.id.thump_down, R.id.thump_up, R.id.thump_down};
        for (int answer : answers) {
            next(a);
            tap(a, answer);
            AdDialogFragment offer = (AdDialogFragment) a.getSupportFragmentManager().findFragmentByTag("AdDialogFragment");
            if (offer != null) {
                ((androidx.appcompat.app.AlertDialog) offer.getDialog())
                        .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                shadowOf(getMainLooper()).idle();
            }
        }
        AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(over.isShowing());
        // The game-over dialog shows this game's score, 1, not the stored best of 6.
        assertEquals("High Score \n1", ((TextView) over.findViewById(R.id.game_over_score)).getText().toString());

        // Replay closes the dialog and leaves a snackbar whose action reads " RePlay? ".
        over.findViewById(R.id.replay).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(over.isShowing());
        assertEquals(" RePlay? ", ((TextView) a.snackbar.getView().findViewById(R.id.snackbar_action)).getText().toString());

        over.findViewById(R.id.rel_game_menu).performClick();
        assertEquals(GameLevelActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // After destroy the stored best is still 6 because 1 is lower, and a new menu shows 6.
        controller.destroy();
        assertEquals(6, prefs.getInt("ScoreID", 0));
        assertEquals("Genesis", prefs.getString("open", ""));
        GameMenuActivity menu = Robolectric.buildActivity(GameMenuActivity.class).setup().get();
        assertEquals("6", ((TextView) menu.findViewById(R.id.highScoreVal)).getText().toString());
    }
}
