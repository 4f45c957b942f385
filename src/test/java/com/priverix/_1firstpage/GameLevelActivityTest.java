/*
 * Tests the game menu and the level picker, reading each started intent from the shadow activity.
 * The menu test seeds a stored best score and checks it is shown, that play opens the picker and
 * that close goes home. The picker test checks each tile's extras, the help snackbar, the volume
 * toggle, the link opened while WebStandIn runs, and back to the menu.
 */
package com.priverix._1firstpage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.priverix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import webstandin.WebStandIn;

/** The game menu and the level picker. */
@RunWith(RobolectricTestRunner.class)
public class GameLevelActivityTest {

    /**
     * Takes the next started intent off the queue, so each call uses one up and the following call
     * sees a later one.
     */
    private static String started(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuShowsBestScorePlayOpensLevelsCloseGoesHome() {
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the menu reads 7 when it is set up.
        context.getSharedPreferences("MyPref1", 0).edit().putInt("ScoreID", 7).commit();
        GameMenuActivity menu = Robolectric.buildActivity(GameMenuActivity.class).setup().get();
        assertEquals("7", ((TextView) menu.findViewById(R.id.highScoreVal)).getText().toString());
        menu.findViewById(R.id.play).performClick();
        assertEquals(GameLevelActivity.class.getName(), started(menu));
        menu.findViewById(R.id.closeGame).performClick();
        assertEquals(MainActivity.class.getName(), started(menu));
    }

    @Test
    public void levelsStartTheGameMuteHelpGamesAndBack() throws Exception {
        GameLevelActivity levels = Robolectric.buildActivity(GameLevelActivity.class).setup().get();
        // The three arrays line up by index: tile i must start play with that level's CSV path,
        // level i and a time of 250, 200 or 150.
        int[] tiles = {R.id.easyPlayLayout, R.id.mediumPlayLayout, R.id.hardPlayLayout};
        String[] names = {"easy", "medium", "hard"};
        int[] times = {250, 200, 150};
        for (int i = 0; i < 3; i++) {
            levels.findViewById(tiles[i]).performClick();
            Intent intent = shadowOf(levels).getNextStartedActivity();
            assertEquals(GamePlayActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("game_data_csv/" + names[i] + "_data.csv", intent.getStringExtra("path"));
            assertEquals(i, intent.getIntExtra("level", -1));
            assertEquals(times[i], intent.getIntExtra("time", -1));
        }

        levels.findViewById(R.id.questn).performClick();
        // The help message is posted, so the looper is idled before the snackbar text is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Each Level contents timed bible questions.json; Answer each question on Time",
                ((TextView) levels.findViewById(R.id.snackbar_text)).getText().toString());

        ImageButton vol = levels.findViewById(R.id.vol);
        vol.performClick();
        // Each click switches the drawable, so two clicks bring back the speaker icon.
        assertEquals(R.drawable.no_spk, shadowOf(vol.getDrawable()).getCreatedFromResId());
        vol.performClick();
        assertEquals(R.drawable.spk, shadowOf(vol.getDrawable()).getCreatedFromResId());

        WebStandIn.start();
        try {
            levels.findViewById(R.id.id_game_zop).performClick();
            Intent web = null;
            // The link intent is started from another thread, so this polls up to 100 times at 50
            // ms, about five seconds, before giving up.
            for (int i = 0; i < 100 && web == null; i++) {
                Thread.sleep(50);
                web = shadowOf(levels).getNextStartedActivity();
            }
            assertNotNull(web);
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals("https://GAMEZOP_PROPERTY_ID.play.gamezop.com/", web.getDataString());
        } finally {
            WebStandIn.stop();
        }

        levels.onBackPressed();
        assertEquals(GameMenuActivity.class.getName(), started(levels));
    }
}
