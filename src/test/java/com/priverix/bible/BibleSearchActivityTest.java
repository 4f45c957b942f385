/*
 * Drives BibleSearchActivity under Robolectric: search submits a word to the SearchView and polls
 * the ListView's adapter until it narrows to a short result, returning each row on its own line.
 * The test checks that verse fragments appear for several words, and that one word yields exactly
 * one row.
 */
package com.priverix.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import com.priverix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BibleSearchActivityTest {

  /** Submits a word and returns the rows listed once the list's filter has answered. */
  private static String search(BibleSearchActivity activity, String word) throws Exception {
    ListView list = activity.findViewById(R.id.list_bible);
    ((SearchView) activity.findViewById(R.id.search_bible)).setQuery(word, true);
    StringBuilder rows = new StringBuilder();
    // Up to 100 passes 20 ms apart, about two seconds, stopping at the first pass that collected
    // rows; the sleep gives a filter working off the main thread time to finish, and idle() then
    // delivers its result.
    for (int wait = 0; wait < 100 && rows.length() == 0; wait++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
      ListAdapter adapter = list.getAdapter();
      // A count of 20 or more is taken as the list not yet narrowed, so nothing is read; if the
      // filter finds nothing, rows stays empty and the helper returns an empty string after the
      // last pass.
      if (adapter.getCount() < 20) {
        for (int i = 0; i < adapter.getCount(); i++) {
          rows.append(adapter.getItem(i)).append('\n');
        }
      }
    }
    return rows.toString();
  }

  @Test
  public void wordInTheBooksIsFoundAndListed() throws Exception {
    BibleSearchActivity activity =
        Robolectric.buildActivity(
                BibleSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BibleSearchActivity.class))
            .setup()
            .get();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(search(activity, "shepherd").contains("The Lord is my shepherd"));
    // Job and Sirach come after the list's typos.
    assertTrue(search(activity, "taken").contains("the Lord has taken away"));
    assertTrue(search(activity, "wisdom").contains("All wisdom comes from the Lord"));
    // Malachi is the list's last book; Ecclesiastes is read once.
    assertTrue(search(activity, "rising").contains("From the rising of the sun"));
    // Unlike the contains checks, assertEquals pins both the single matching row and the trailing
    // newline that search appends.
    assertEquals("1 For everything there is a season and a time.\n", search(activity, "season"));
  }
}
