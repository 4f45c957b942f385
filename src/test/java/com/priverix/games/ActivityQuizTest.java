/*
 * Opens ActivityQuiz with no intent and checks its question list: five rows, the second row's
 * question with three options, and the toast shown when that row is clicked. A click with nothing
 * chosen shows no toast; once an option is checked, the click reports correct or incorrect
 * together with that option's text.
 */
package com.priverix.games;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priverix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The quiz list, started by intent as the host would, on assets/quiz/questions.txt. */
@RunWith(RobolectricTestRunner.class)
public class ActivityQuizTest {

    @Test
    public void aChosenOptionAndATapOnItsRowSaysCorrectOrIncorrect() {
        ActivityQuiz activity = Robolectric.buildActivity(ActivityQuiz.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.questionListView);
        assertEquals(5, list.getAdapter().getCount()); // the comment line is skipped
        // Setup has laid out the list, so child index 1 is the second visible row, the one at
        // adapter position 1.
        View row = list.getChildAt(1);
        assertEquals("In which town was Jesus born?", ((TextView) row.findViewById(R.id.questionText)).getText());
        RadioGroup options = row.findViewById(R.id.optionsGroup);
        assertEquals(3, options.getChildCount());

        list.performItemClick(row, 1, 1); // nothing chosen yet: no verdict
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        options.getChildAt(1).performClick();
        // The verdict follows whichever option is checked when the row is clicked: option 1 gives
        // the correct message, and after option 0 is chosen the same click gives the incorrect
        // one.
        list.performItemClick(row, 1, 1);
        assertEquals("Correct answer: Bethlehem", ShadowToast.getTextOfLatestToast());
        options.getChildAt(0).performClick();
        list.performItemClick(row, 1, 1);
        assertEquals("InCorrect answer: Nazareth", ShadowToast.getTextOfLatestToast());
    }
}
