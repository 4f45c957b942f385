/*
 * Plays the memory-card game through its views: the grid holds 16 cards, and two cards with equal
 * tags form a pair. Each pair scores 10, so a full board gives 80. Lives are shown as apples, one
 * per life. A wrong pair or the 30-second countdown costs a life, and a dialog follows each
 * outcome. Level, life and score are kept in the GameState preferences, which the tests preload or
 * read back. Native graphics mode lets the particle view be drawn into a real bitmap.
 */
package com.priverix._1firstpage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.priverix.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The memory cards, started by intent as the host would (nothing in the app starts them). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordActivityTest {
    /**
     * Application context used to build the start intent and to reach the GameState preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private WordActivity activity;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true); // the particle ticker runs for ever
    }

    private void start() {
        activity = Robolectric.buildActivity(WordActivity.class, new Intent(app, WordActivity.class)).setup().get();
    }

    /**
     * Each grid child is a container whose first child is the card button. Matched cards turn
     * GONE, so the visible ones are the cards still in play.
     */
    private List<Button> cardsLeft() {
        GridLayout grid = activity.findViewById(R.id.gameGridLayout);
        List<Button> cards = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            Button card = (Button) ((ViewGroup) grid.getChildAt(i)).getChildAt(0);
            if (card.getVisibility() == View.VISIBLE) cards.add(card);
        }
        return cards;
    }

    /**
     * Returns a card other than first whose tag equals first's tag (same = true) or differs from
     * it (same = false). It throws when none exists, for example asking for a different card when
     * only one pair is left.
     */
    private static Button other(List<Button> cards, Button first, boolean same) {
        for (Button card : cards) {
            if (card != first && card.getTag().equals(first.getTag()) == same) return card;
        }
        throw new AssertionError("no card");
    }

    /**
     * Advances main looper time only; with the choreographer paused this also runs the game's
     * delayed steps, such as the countdown ticks.
     */
    private static void wait(int ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Checks the latest dialog is showing, that its positive button reads the given label and that
     * its message contains the given text. The message is also passed as the failure text.
     */
    private static AlertDialog dialog(String button, String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(button, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        String shown = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(shown, shown.contains(message));
        return dialog;
    }

    private static void press(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The 50 ms after the click let the dialog's handler finish resetting the board or level.
        wait(50);
    }

    private SharedPreferences state() {
        return app.getSharedPreferences("GameState", Context.MODE_PRIVATE);
    }

    @Test
    public void pairsScoreBurstAndAWonLevelLeadsToTheNext() {
        start();
        List<Button> cards = cardsLeft();
        // 16 cards make 8 pairs, so clearing the board scores 8 × 10 = 80.
        assertEquals(16, cards.size());
        Button first = cards.get(0), second = other(cards, first, true);
        first.performClick();
        second.performClick();
        second.performClick(); // a quick third tap on a matched card counts nothing
        // 250 ms is enough for the matched pair to be hidden and scored.
        wait(250);
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.GONE, second.getVisibility());
        assertEquals("Score: 10", text(R.id.scoreTextView));

        View particles = activity.findViewById(R.id.particleView);
        // The particle view is drawn into a bitmap of its own size. Every second pixel in both
        // directions is sampled (a quarter of the pixels), and one counts as burst red when red >
        // 100, green is 0 and alpha is above 0.
        Bitmap picture = Bitmap.createBitmap(particles.getWidth(), particles.getHeight(), Bitmap.Config.ARGB_8888);
        particles.draw(new Canvas(picture));
        int red = 0;
        for (int x = 0; x < picture.getWidth(); x += 2) {
            for (int y = 0; y < picture.getHeight(); y += 2) {
                int pixel = picture.getPixel(x, y);
                if (Color.red(pixel) > 100 && Color.green(pixel) == 0 && Color.alpha(pixel) > 0) red++;
            }
        }
        assertTrue("burst drawn", red > 10);

        // The list is taken again after each pair, since hidden cards drop out of it.
        for (List<Button> left = cardsLeft(); !left.isEmpty(); left = cardsLeft()) {
            left.get(0).performClick();
            other(left, left.get(0), true).performClick();
            wait(250);
        }
        assertEquals("Score: 80", text(R.id.scoreTextView));
        // Next Level must raise the level label to 2, deal a fresh 16-card board and store level
        // 2.
        press(dialog("Next Level", "Check Out Nice Matching Pair"));
        assertEquals("L: 2", text(R.id.levelTextView));
        assertEquals(16, cardsLeft().size());
        assertEquals(2, state().getInt("level", 0));
    }

    @Test
    public void aTapRightAfterAPairOrAMissStartsANewSelection() {
        start();
        List<Button> cards = cardsLeft();
        // A tap right after a matched pair must start a new selection: next is not counted as a
        // miss, lives stay at five, and pairing next brings the score from 10 to 20.
        Button first = cards.get(0), pair = other(cards, first, true), next = other(cards, first, false);
        first.performClick();
        pair.performClick();
        next.performClick();
        wait(250);
        assertEquals("🍎🍎🍎🍎🍎", text(R.id.lifeCountTextView));
        other(cardsLeft(), next, true).performClick();
        wait(250);
        assertEquals("Score: 20", text(R.id.scoreTextView));

        cards = cardsLeft();
        // After a miss, the tap on missed's partner starts a new selection rather than a second
        // miss, so exactly one life is lost: 5 − 1 = 4.
        Button missed = other(cards, cards.get(0), false);
        cards.get(0).performClick();
        missed.performClick();
        other(cards, missed, true).performClick();
        wait(250);
        assertEquals(4, state().getInt("life", -1));
    }

    @Test
    public void afterAWrongMoveTheWinComesOnlyOnAnEmptyBoard() {
        start();
        List<Button> cards = cardsLeft();
        cards.get(0).performClick();
        other(cards, cards.get(0), true).performClick();
        wait(250);
        cards = cardsLeft();
        cards.get(0).performClick();
        other(cards, cards.get(0), false).performClick();
        wait(250);
        // Continue after the wrong move closes its dialog. The loop then checks that no dialog is
        // showing before each remaining pair, so the win dialog comes only once the board is
        // empty.
        press(dialog("Continue", "You've 4 Life Left"));
        for (List<Button> left = cardsLeft(); !left.isEmpty(); left = cardsLeft()) {
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            left.get(0).performClick();
            other(left, left.get(0), true).performClick();
            wait(250);
        }
        dialog("Next Level", "Check Out Nice Matching Pair");
    }

    @Test
    public void wrongMovesAndTimeoutsCostLivesUntilGameOver() {
        // The state is preloaded with one life and a score of 30 before the activity reads it.
        state().edit().putInt("life", 1).putInt("score", 30).apply();
        start();
        assertEquals("🍎", text(R.id.lifeCountTextView));
        assertEquals("Score: 30", text(R.id.scoreTextView));
        List<Button> cards = cardsLeft();
        cards.get(0).performClick();
        other(cards, cards.get(0), false).performClick();
        wait(250);
        // The miss takes the single life: 1 − 1 = 0.
        assertEquals(0, state().getInt("life", -1));

        // Continue on the 0-lives dialog deals a new board, and a Try Again dialog about timing
        // follows. Pressing it restores five lives.
        press(dialog("Continue", "You've 0 Life Left"));
        assertEquals(16, cardsLeft().size());
        press(dialog("Try Again", "Timing is Very Important"));
        assertEquals("🍎🍎🍎🍎🍎", text(R.id.lifeCountTextView));

        // After 1 s the timer label must start with "Time: 2"; 30 s more run the countdown out,
        // and the timeout costs a life, leaving 4.
        wait(1000);
        assertTrue(text(R.id.timerTextView).startsWith("Time: 2"));
        wait(30000);
        AlertDialog timeout = dialog("Continue", "You've 4 Life Left");
        assertEquals(4, state().getInt("life", -1));
        press(timeout);
        assertEquals("🍎🍎🍎🍎", text(R.id.lifeCountTextView));
        assertEquals(16, cardsLeft().size());
    }

    @Test
    public void aWrongPairWithNoLivesLeftStartsAgainWithFiveLivesAndNoScore() {
        // With no lives left, a wrong pair leads to the Keep Trying dialog. OK must restart with
        // five lives, a score of 0 and 5 stored.
        state().edit().putInt("life", 0).putInt("score", 30).apply();
        start();
        List<Button> cards = cardsLeft();
        cards.get(0).performClick();
        other(cards, cards.get(0), false).performClick();
        wait(250);
        press(dialog("OK", "Keep Trying"));
        assertEquals("🍎🍎🍎🍎🍎", text(R.id.lifeCountTextView));
        assertEquals("Score: 0", text(R.id.scoreTextView));
        assertEquals(5, state().getInt("life", -1));
    }

    @Test
    public void theCountdownTakesNoLifeWhileTheWrongMoveDialogShows() {
        start();
        List<Button> cards = cardsLeft();
        cards.get(0).performClick();
        other(cards, cards.get(0), false).performClick();
        wait(250);
        AlertDialog wrong = dialog("Continue", "You've 4 Life Left");
        // 31 s pass with the wrong-move dialog open. The life count stays at 4, and the latest
        // dialog is still that one, so the countdown raised no timeout dialog.
        wait(31000);
        assertEquals(4, state().getInt("life", -1));
        assertEquals(wrong, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aClosedBoardsCountdownTakesNoLife() {
        // Built without an intent; the board is destroyed right after setup.
        ActivityController<WordActivity> board = Robolectric.buildActivity(WordActivity.class).setup();
        board.destroy();
        // Life stays absent (the -1 default) after 31 s, so a destroyed board's countdown writes
        // nothing, and neither did setup.
        wait(31000);
        assertEquals(-1, state().getInt("life", -1));
    }
}
