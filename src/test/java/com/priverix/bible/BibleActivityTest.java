/*
 * Follows the Bible screens in order: the book list with its testament chooser and search, the
 * chapter grid for the chosen book, and the verse page shown in a WebView. The choice is handed
 * from screen to screen through the "open" string in the MyPref1 preferences, whose fields are
 * separated by "<:>". Each test prepares that string or the permission value, then starts the
 * activity directly and checks the next started activity or the HTML that was loaded.
 */
package com.priverix.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.priverix.R;
import com.priverix._1firstpage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import helpers.BookItem;

@RunWith(RobolectricTestRunner.class)
public class BibleActivityTest {

  private static Context app() {
    return RuntimeEnvironment.getApplication();
  }

  private static SharedPreferences prefs(String name) {
    return app().getSharedPreferences(name, 0);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * setup() runs create, start and resume, and the idle that follows runs whatever the activity
   * posted to the main looper.
   */
  private static <T extends Activity> T start(Class<T> type, Intent intent) {
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    idle();
    return activity;
  }

  /**
   * A missing class is reported as an assertion failure, so callers need not declare the checked
   * exception.
   */
  private static Class<?> classOf(Intent intent) {
    try {
      return Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  private static Class<?> started(Activity activity) {
    return classOf(shadowOf(activity).getNextStartedActivity());
  }

  /** The book chosen in the list (stored in MyPref1/open), then a tap on chapter cell i. */
  private static Intent tapChapter(String open, int i) {
    // commit() writes synchronously, so the chapters activity reads the new value as it is
    // created.
    prefs("MyPref1").edit().putString("open", open).commit();
    ChaptersActivity chapters =
        start(ChaptersActivity.class, new Intent(app(), ChaptersActivity.class));
    GridView grid = chapters.findViewById(R.id.gridView);
    // Passing the adapter's own cell view mirrors a real tap on grid cell i.
    grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
    idle();
    // The returned intent is reused to start VersesActivity, and it can be started more than once.
    Intent intent = shadowOf(chapters).getNextStartedActivity();
    assertEquals(VersesActivity.class.getName(), intent.getComponent().getClassName());
    return intent;
  }

  private static String page(VersesActivity verses) {
    // Reads the HTML last loaded into the verse WebView through loadDataWithBaseURL.
    return shadowOf((android.webkit.WebView) verses.findViewById(R.id.simpleWebView))
        .getLastLoadDataWithBaseURL()
        .data;
  }

  @Test
  public void booksChooserFilterOpenAndLeave() {
    Intent fromMenu = new Intent(app(), BibleActivity.class);
    BibleActivity books = start(BibleActivity.class, fromMenu);
    ListView list = books.findViewById(R.id.listView);
    // All 73 books are listed before the testament chooser filters them.
    assertEquals(73, list.getAdapter().getCount());

    AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
    // Row 2 of the chooser is New Testaments, leaving 27 books with MATTHEW first. An item's text
    // holds the name on its first line.
    chooser.getListView().performItemClick(null, 2, 2); // New Testaments
    chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals(27, list.getAdapter().getCount());
    assertEquals("MATTHEW", ((BookItem) list.getAdapter().getItem(0)).getText().split("\n")[0]);

    ((SearchView) books.findViewById(R.id.searchView)).setQuery("john", false);
    idle();
    assertEquals(4, list.getAdapter().getCount()); // JOHN, 1 JOHN, 2 JOHN, 3 JOHN
    // Row 0 of the filtered list is JOHN; tapping it stores its "open" string and starts the
    // chapter grid.
    list.performItemClick(null, 0, 0);
    idle();
    assertEquals("JOHN<:>49<:>0<:>0", prefs("MyPref1").getString("open", ""));
    assertEquals(ChaptersActivity.class, started(books));

    // Both the Up item and the Back key must lead back to the main menu, each checked on a fresh
    // activity.
    BibleActivity up = start(BibleActivity.class, fromMenu);
    shadowOf(up).clickMenuItem(android.R.id.home);
    assertEquals(MainActivity.class, started(up));
    BibleActivity back = start(BibleActivity.class, fromMenu);
    back.onBackPressed();
    assertEquals(MainActivity.class, started(back));
  }

  @Test
  public void chaptersGridFromTheBookFile() {
    // ScoreID shares MyPref1 with "open". It must still be 7 afterwards, so the grid changes only
    // its own key.
    prefs("MyPref1").edit().putInt("ScoreID", 7).commit(); // the quiz game's high score
    prefs("MyPref1").edit().putString("open", "JOHN<:>49<:>0<:>0").commit(); // the book tapped
    ChaptersActivity chapters =
        start(ChaptersActivity.class, new Intent(app(), ChaptersActivity.class));
    assertEquals(" THE BOOK OF  JOHN", ((TextView) chapters.findViewById(R.id.txtChapters)).getText());
    GridView grid = chapters.findViewById(R.id.gridView);
    // For this book the grid has 3 cells, and cell 0 is INTRODUCTION.
    assertEquals(3, grid.getAdapter().getCount());
    TextView cell = (TextView) grid.getAdapter().getView(0, null, grid);
    assertEquals("INTRODUCTION", cell.getText().toString());

    // Tapping cell 2 rewrites "open" with the index 2, the heading and the chapter text, which
    // contains "wedding at Cana".
    grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
    idle();
    assertEquals(VersesActivity.class, started(chapters));
    String open = prefs("MyPref1").getString("open", "");
    assertTrue(open.startsWith("JOHN<:>49<:>2<:>JOHN INTRODUCTION"));
    assertTrue(open.contains("wedding at Cana"));
    assertEquals(7, prefs("MyPref1").getInt("ScoreID", 0));
  }

  @Test
  public void versesPageNextPreviousAndTabs() {
    // Cell 1 opens JOHN 1, and the page template's $BODY placeholder must be replaced by the verse
    // text.
    Intent intent = tapChapter("JOHN<:>49<:>0<:>0", 1);
    VersesActivity verses = start(VersesActivity.class, intent);
    assertTrue(page(verses).contains("<h2>JOHN  1</h2>"));
    assertTrue(page(verses).contains("<b class=\"verse\">1</b> In the beginning was the Word"));
    assertFalse(page(verses).contains("$BODY"));

    verses.findViewById(R.id.rightFab).performClick();
    assertTrue(page(verses).contains("wedding at Cana"));
    assertTrue(page(verses).contains("<b class=\"verse\">11</b> This was the first sign"));
    // A second step forward from the last chapter leaves the page as it is. Two steps back then
    // reach the introduction.
    verses.findViewById(R.id.rightFab).performClick(); // last chapter: stays
    TextView chaptersTab = verses.findViewById(R.id.chapters);
    assertEquals("CHAPTERS : 2", chaptersTab.getText().toString());
    verses.findViewById(R.id.leftFab).performClick();
    verses.findViewById(R.id.leftFab).performClick();
    assertTrue(page(verses).contains("INTRODUCTION</h2>"));

    // The chapters tab returns to the grid and the books tab returns to the book list, each
    // checked on its own activity.
    chaptersTab.performClick();
    assertEquals(ChaptersActivity.class, started(verses));
    VersesActivity again = start(VersesActivity.class, intent);
    again.findViewById(R.id.books).performClick();
    assertEquals(BibleActivity.class, started(again));
  }

  @Test
  public void permissionGateShowsSampleOnlyWhenZero() {
    Intent intent = tapChapter("JOHN<:>49<:>0<:>0", 2);
    // As the main menu stores the value fetched from the web.
    prefs("permissionPref").edit().putInt("permissions", 0).commit();
    // With permissions 0 only a sample page is shown.
    String sample = page(start(VersesActivity.class, intent));
    assertTrue(sample.contains("The Word of Life"));
    assertFalse(sample.contains("wedding at Cana"));

    // With permissions 1 the full chapter is shown and the sample text is gone.
    prefs("permissionPref").edit().putInt("permissions", 1).commit();
    String text = page(start(VersesActivity.class, intent));
    assertTrue(text.contains("wedding at Cana"));
    assertFalse(text.contains("The Word of Life"));
  }
}
