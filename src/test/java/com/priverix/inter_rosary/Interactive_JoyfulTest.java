/*
 * Checks the four mystery screens, whose beads are wired through android:onClick handlers; each
 * bead is found by its handler name and clicked. A bead opens one AlertDialog, or a chain in which
 * each negative button closes the current dialog and opens the next; closeChain collects those
 * texts in order. Decade beads first show a list picker, which picker and pick operate, and then
 * the mystery text. The menu, up and back paths and the weekday routing of Interactive_Rosary are
 * checked against the intents each screen records.
 */
package com.priverix.inter_rosary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.priverix.R;
import com.priverix._14stations.PrayingHolyRosary;
import com.priverix._1firstpage.MainActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The bead screens of the four mystery sets, Interactive_Rosary and PrayingHolyRosary. */
@RunWith(RobolectricTestRunner.class)
public class Interactive_JoyfulTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the 550 ms loader
        return activity;
    }

    /** The view the layout wires to the android:onClick handler of that name. */
    private static View bead(View v, String handler) {
        // A layout onClick attribute installs a listener whose mMethodName holds the handler name,
        // so beads are matched by name without ids. mListenerInfo is null on a view with no
        // listeners, and that case is checked first. The search is depth-first and returns the
        // first match in child order.
        Object info = ReflectionHelpers.getField(v, "mListenerInfo");
        Object listener = info == null ? null : ReflectionHelpers.getField(info, "mOnClickListener");
        if (listener != null && handler.equals(ReflectionHelpers.getField(listener, "mMethodName"))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = bead(((ViewGroup) v).getChildAt(i), handler);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(Activity a, String handler) {
        bead(a.getWindow().getDecorView(), handler).performClick();
        idle();
    }

    private static String text(Dialog d) {
        // The message view of an AlertDialog is where each prayer text appears.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** Closes the top dialog and each one its Close opens; returns their texts in order. */
    private static List<String> closeChain() {
        List<String> texts = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        // The loop ends when closing leaves the latest dialog not showing, meaning no further
        // dialog was opened.
        while (d.isShowing()) {
            texts.add(text(d));
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            d = ShadowDialog.getLatestDialog();
        }
        return texts;
    }

    /** The last dialog still shown that holds a list. */
    private static AlertDialog picker() {
        AlertDialog picker = null;
        // getShownDialogs keeps dismissed dialogs too, so only showing ones count, and the newest
        // matching list dialog wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof AlertDialog && ((AlertDialog) d).getListView() != null) picker = (AlertDialog) d;
        }
        return picker;
    }

    /** Opens a decade bead, taps row `row` of its mystery picker (-1: none) and presses Ok. */
    private static String pick(Activity a, String decade, int row) {
        tap(a, decade);
        AlertDialog picker = picker();
        if (row >= 0) {
            ListView list = picker.getListView();
            // getView builds a row view for the click, since performItemClick only needs some view
            // for the row.
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The dialog that Ok opened shows the mystery itself, and its text is returned.
        return text(ShadowDialog.getLatestDialog());
    }

    private static List<String> strings(Activity a, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(a.getString(id));
        return out;
    }

    @Test
    public void crossBeadsAndLitanyOpenTheirPrayers() {
        Interactive_Joyful a = start(Interactive_Joyful.class);
        tap(a, "openCross");
        assertEquals(strings(a, R.string.signofcross, R.string.ComeHolySpirit, R.string.LetUsPray_1,
                R.string.thouOLord, R.string.glorybe, R.string.ibelieve), closeChain());
        tap(a, "open_0");
        assertEquals(strings(a, R.string.ourFather), closeChain());
        tap(a, "open_M1H1");
        assertEquals(strings(a, R.string.hailMary), closeChain());
        tap(a, "open_LITANY");
        assertEquals(strings(a, R.string.hailholyqueen, R.string.letusprayoGod, R.string.litany,
                R.string.letuspraygrant), closeChain());
        tap(a, "openCenter");
        // The center bead shows a toast and no dialog.
        assertEquals("Move ahead", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decadeBeadShowsItsDialogsAndThePickedOrPreselectedMystery() {
        Interactive_Joyful a = start(Interactive_Joyful.class);
        tap(a, "open_M1");
        // The first decade bead opens Glory Be directly, without a picker.
        assertEquals(a.getString(R.string.glorybe), text(ShadowDialog.getLatestDialog()));

        // Row 4 of the second decade's picker must map to the Finding in the Temple text.
        assertEquals(a.getString(R.string.finding), pick(a, "open_M2", 4));
        // Ok without a tap opens the bead's own mystery, not the one picked before.
        assertEquals(a.getString(R.string.nativity), pick(a, "open_M3", -1));

        // Decade 2 has ten Hail Mary beads, though no open_M2H10 exists.
        ViewGroup beads = (ViewGroup) bead(a.getWindow().getDecorView(), "open_M2").getParent();
        // The Hail Mary beads sit between the two decade beads in the same parent, with open_M2
        // after open_M3. If M3 is at index 4 and M2 at index 15, then 15 - 4 - 1 gives the 10
        // beads between them.
        assertEquals(10, beads.indexOfChild(bead(beads, "open_M2")) - beads.indexOfChild(bead(beads, "open_M3")) - 1);

        Interactive_Sorrowful s = start(Interactive_Sorrowful.class);
        // Sorrowful uses the same picker rows and the same Ok-without-tap rule, with its own
        // mysteries.
        assertEquals(s.getString(R.string.cruxification), pick(s, "open_M2", 4));
        assertEquals(s.getString(R.string.crowning), pick(s, "open_M3", -1));
    }

    @Test
    public void gloriousCrossOpensTheWholeOpeningChain() {
        Interactive_Glorious a = start(Interactive_Glorious.class);
        tap(a, "openCross");
        assertEquals(strings(a, R.string.signofcross, R.string.ComeHolySpirit, R.string.LetUsPray_1,
                R.string.thouOLord, R.string.glorybe, R.string.ibelieve), closeChain());
    }

    @Test
    public void menuSwitchesSetOrOpensTextRosaryAndUpAndBackGoHome() {
        Interactive_Joyful a = start(Interactive_Joyful.class);
        // The options menu is created on a RoboMenu first, so the mystery item exists before it is
        // clicked.
        a.onCreateOptionsMenu(new RoboMenu(a));
        shadowOf(a).clickMenuItem(R.id.menu_Mystery);
        idle();
        AlertDialog chooser = picker();
        ListView list = chooser.getListView();
        // Row 1 of the set chooser is Glorious; Ok starts it and finishes the current screen.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Interactive_Glorious.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // A new screen is started for each path, because the previous one may be finishing.
        a = start(Interactive_Joyful.class);
        shadowOf(a).clickMenuItem(R.id.menu_download_n_Play);
        android.content.Intent read = shadowOf(a).getNextStartedActivity();
        assertEquals(PrayingHolyRosary.class.getName(), read.getComponent().getClassName());
        // The text rosary screen must load the holy_rosary page from the app's assets.
        PrayingHolyRosary text = Robolectric.buildActivity(PrayingHolyRosary.class, read).setup().get();
        assertEquals("file:///android_asset/holy_rosary.html",
                shadowOf((WebView) text.findViewById(R.id.pageWebView)).getLastLoadedUrl());

        a = start(Interactive_Joyful.class);
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a = start(Interactive_Joyful.class);
        // The back key also goes to MainActivity and finishes the screen.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void screensReportTheLocalDateAndCloseCleanlyWhileLoading() {
        // Each screen must toast the weekday name in the default locale followed by a newline.
        // Each screen is destroyed right after setup, before the loader's delay has passed.
        String day = new SimpleDateFormat("EEEE").format(new Date());
        for (Class<? extends Activity> screen : Arrays.asList(Interactive_Joyful.class, Interactive_Sorrowful.class,
                Interactive_Glorious.class, Interactive_Luminous.class)) {
            Robolectric.buildActivity(screen).setup().pause().stop().destroy();
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your Local Date is: " + day + "\n"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // no loader tick after destroy
        }
    }

    @Test
    public void rosaryOpensTodaysSet() {
        String day = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
        List<String> order = Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday");
        // Indexed like order: on a Thursday, indexOf gives 3, which selects Luminous.
        Class<?>[] sets = {Interactive_Joyful.class, Interactive_Sorrowful.class, Interactive_Glorious.class,
                Interactive_Luminous.class, Interactive_Sorrowful.class, Interactive_Joyful.class, Interactive_Glorious.class};
        // setup alone must make Interactive_Rosary start today's mystery set.
        Interactive_Rosary r = Robolectric.buildActivity(Interactive_Rosary.class).setup().get();
        assertEquals(sets[order.indexOf(day)].getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
    }
}
