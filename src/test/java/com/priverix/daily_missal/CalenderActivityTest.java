/*
 * Exercises CalenderActivity: on launch it shows a dialog, and after four seconds of looper time
 * it opens Missal_Display for today unless the dialog's negative button is pressed or the activity
 * is destroyed first. Picking a date calls the CalendarView's installed listener, and the tests
 * read FILE, DATE and VEST_FEAST from the started intent. Some dates show a chooser whose clicked
 * item index picks one of several masses. The last test sets the nested ReturnFlag's suppressOpen
 * and passes a cal extra, as on a return from the missal.
 */
package com.priverix.daily_missal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CalendarView;

import com.priverix.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CalenderActivityTest {

    private static CalenderActivity open() {
        return Robolectric.buildActivity(CalenderActivity.class, new Intent()).setup().get();
    }

    /** Picks a date through the CalendarView's own date-change listener (the app's). */
    private static void pick(CalenderActivity a, int y, int m, int d) {
        CalendarView cal = a.findViewById(R.id.calender);
        // CalendarView holds its listener inside a delegate, so reading the private fields
        // mDelegate and mOnDateChangeListener reaches the listener the activity installed, and the
        // call runs the app's own handler rather than a tap on the calendar grid.
        Object delegate = ReflectionHelpers.getField(cal, "mDelegate");
        CalendarView.OnDateChangeListener l = ReflectionHelpers.getField(delegate, "mOnDateChangeListener");
        // The month is zero-based as in CalendarView, so a month argument of 1 means the second
        // month.
        l.onSelectedDayChange(cal, y, m, d);
        // Runs whatever the handler posted, so the caller can then read the started activity or
        // the newest dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void todaysMassOpensAfterCountdownUnlessCancelled() {
        CalenderActivity a = open();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Four seconds of looper time lets the delayed open run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(a).getNextStartedActivity();
        // The expected DATE is dd-MMM-yyyy with an English month name, lower-cased to match the
        // form the activity sends.
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date()).toLowerCase();
        assertEquals(Missal_Display.class.getName(), next.getComponent().getClassName());
        assertEquals(today, next.getStringExtra("DATE"));
        assertTrue(next.getStringExtra("FILE").startsWith("missal_html/missal_txt_files/"));
        assertTrue(a.isFinishing());

        CalenderActivity b = open();
        // The negative button cancels the pending open, so the same four seconds of idling starts
        // nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void pickedDateOpensItsMassAndChoosersOfferTheMasses() throws Exception {
        CalenderActivity a = open();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pick(a, 2027, 1, 21); // Sunday 21 Feb 2027
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("missal_html/missal_txt_files/sunday_of_lent.nd", next.getStringExtra("FILE"));
        assertEquals("21-feb-2027", next.getStringExtra("DATE"));
        assertEquals("vest_p:Lent", next.getStringExtra("VEST_FEAST"));

        // Each row holds the year, zero-based month, day, the chooser item index to click and the
        // asset name that choice must load.
        String[][] days = {
                {"2026", "11", "25", "2", "december_25_christmas_mass_at_night"},
                {"2026", "11", "24", "1", "december_24th_vigil_mass"},
                {"2027", "7", "15", "1", "august_15_the_assumption_vigil_mass"},
                {"2027", "4", "16", "0", "pentecost_sunday_mass_during_the_day"},
                {"2027", "5", "24", "1", "june_24_the_nativity_of_st_john_the_baptist_dawn"}};
        for (String[] d : days) {
            CalenderActivity c = open();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            pick(c, Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
            AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(chooser).clickOnItem(Integer.parseInt(d[3]));
            Intent i = shadowOf(c).getNextStartedActivity();
            assertEquals("missal_html/missal_txt_files/" + d[4] + ".nd", i.getStringExtra("FILE"));
            // Opening the asset proves the named file exists among the app's assets, since
            // AssetManager.open throws IOException when it does not.
            c.getAssets().open(i.getStringExtra("FILE")).close();
        }
    }

    @Test
    public void leavingDuringTheCountdownOpensNothing() {
        ActivityController<CalenderActivity> c = Robolectric.buildActivity(CalenderActivity.class, new Intent()).setup();
        // Destroying the activity before the four seconds elapse must leave the pending open
        // unfired.
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void returningFromTheMissalInAFreshProcessStillOpensAPickedDate() throws Exception {
        // ReturnFlag is found by its nested binary name and its static suppressOpen is set, while
        // the cal extra "0" is the one Missal_Display sends on back; the activity must stay open
        // and still respond to a picked date.
        ReflectionHelpers.setStaticField(Class.forName(CalenderActivity.class.getName() + "$ReturnFlag"), "suppressOpen", true);
        CalenderActivity a = Robolectric.buildActivity(CalenderActivity.class, new Intent().putExtra("cal", "0")).setup().get();
        assertFalse(a.isFinishing());
        pick(a, 2027, 1, 21);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("missal_html/missal_txt_files/sunday_of_lent.nd", next.getStringExtra("FILE"));
    }
}
