/*
 * Lets the user pick a Bible book from a list and hands the choice to ChaptersActivity through
 * shared preferences. onCreate sizes the three tab labels from the screen width, restores the list
 * scroll position, fills allBooks and opens a testament dialog. Tapping a dialog row swaps
 * currentBooks, and the Open button rebuilds the list from it, while typing in the search view
 * filters the adapter. Tapping a book saves the scroll position under "bible_pos" in
 * "MySharePref", writes the book name and index into the "open" key of "MyPref1", starts
 * ChaptersActivity and finishes.
 */
package com.priverix.bible;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.priverix.R;
import com.priverix._1firstpage.MainActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import helpers.BookItem;
import helpers.BookListAdapter;
import helpers.BiblePassage;
import helpers.ViewHighlighter;

public class BibleActivity extends androidx.appcompat.app.AppCompatActivity
    implements SearchView.OnQueryTextListener {

  /**
   * Filled in onCreate from the "open" preference, or from defaultOpenValue when that key is
   * absent.
   */
  static String savedOpenPosition = "";
  TextView booksView;
  TextView chaptersView;
  private String[] currentBooks;
  TextView versesView;
  DisplayMetrics displayMetrics;
  SearchView searchView;
  ListView bookListView;
  BookListAdapter bookAdapter;
  String selectedBook;
  SharedPreferences preferences;
  LinearLayout snackbarParent;
  int screenWidth = 0;
  ArrayList<BookItem> bookItems = new ArrayList<>();
  Intent resultIntent = new Intent();
  /**
   * Same "<:>"-joined layout as the "open" key: book name, book index, chapter, then text; read
   * only as the fallback when "open" is unset.
   */
  String defaultOpenValue = "RUTH<:>0<:>0<:>RUTH INTRODUCTION\nRUTH 1";
  String booksAssetPath = "bible_files/bible_books/";
  String preferencesName;
  /**
   * First visible list row, restored from "bible_pos" in onCreate and written back by savePosition
   * before leaving for ChaptersActivity.
   */
  int listScrollPosition = 0;
  Map<String, String> bookNameMap = new HashMap<>();
  String[] emptyBooks = new String[0];
  /**
   * The number after "<:>" is the book's position in ChaptersActivity.bookFileCodes, so it selects
   * the asset file; this array covers 0 to 45.
   */
  String[] oldTestamentBooks = new String[] {
    "GENESIS<:>0",
    "EXODUS<:>1",
    "LEVITICUS<:>2",
    "NUMBERS<:>3",
    "DEUTERONOMY<:>4",
    "JOSHUA<:>5",
    "JUDGES<:>6",
    "RUTH<:>7",
    "1 SAMUEL<:>8",
    "2 SAMUEL<:>9",
    "1 KINGS<:>10",
    "2 KINGS<:>11",
    "1 CHRONICLES<:>12",
    "2 CHRONICLES<:>13",
    "EZRA<:>14",
    "NEHEMIAH<:>15",
    "TOBIT<:>16",
    "JUDITH<:>17",
    "GREEK ESTHER<:>18",
    "1 MACCABEES<:>19",
    "2 MACCABEES<:>20",
    "JOB<:>21",
    "PSALMS<:>22",
    "PROVERBS<:>23",
    "ECCLESIASTES<:>24",
    "SONG OF SONGS<:>25",
    "WISDOM<:>26",
    "SIRACH 'ECCLESIASTICUS'<:>27",
    "ISAIAH<:>28",
    "JEREMIAH<:>29",
    "LAMENTATIONS<:>30",
    "BARUCH<:>31",
    "EZEKIEL<:>32",
    "DANIEL GREEK<:>33",
    "HOSEA<:>34",
    "JOEL<:>35",
    "AMOS<:>36",
    "OBADIAH<:>37",
    "JONAH<:>38",
    "MICAH<:>39",
    "NAHUM<:>40",
    "HABAKKUK<:>41",
    "ZEPHANIAH<:>42",
    "HAGGAI<:>43",
    "ZECHARIAH<:>44",
    "MALACHI<:>45"
  };
  /**
   * Continues the numbering at 46, so the two arrays together form one run from 0 to 72.
   */
  String[] newTestamentBooks = new String[] {
    "MATTHEW<:>46",
    "MARK<:>47",
    "LUKE<:>48",
    "JOHN<:>49",
    "ACTS<:>50",
    "ROMANS<:>51",
    "1 CORINTHIANS<:>52",
    "2 CORINTHIANS<:>53",
    "GALATIANS<:>54",
    "EPHESIANS<:>55",
    "PHILIPPIANS<:>56",
    "COLOSSIANS<:>57",
    "1 THESSALONIANS<:>58",
    "2 THESSALONIANS<:>59",
    "1 TIMOTHY<:>60",
    "2 TIMOTHY<:>61",
    "TITUS<:>62",
    "PHILEMON<:>63",
    "HEBREWS<:>64",
    "JAMES<:>65",
    "1 PETER<:>66",
    "2 PETER<:>67",
    "1 JOHN<:>68",
    "2 JOHN<:>69",
    "3 JOHN<:>70",
    "JUDE<:>71",
    "REVELATION<:>72"
  };
  /**
   * Arrays.copyOf pads the 27 extra slots with null; onCreate copies newTestamentBooks into them,
   * so allBooks must not be shown before onCreate runs.
   */
  String[] allBooks =
      Arrays.copyOf(
          oldTestamentBooks, oldTestamentBooks.length + newTestamentBooks.length);

  /**
   * preferencesName must match ChaptersActivity's so the "open" key written here is the one read
   * there.
   */
  public BibleActivity() {
    super();
    preferencesName = "MyPref1";
    currentBooks = new String[0];
  }

  /**
   * A tap only records the testament; the list changes when Open is pressed. If Open is pressed
   * with no tap, selectedOption[0] is still null and onOpenConfirmed falls back to all books,
   * which matches the preselected row 0.
   */
  private void showTestamentDialog() {
    // Array to hold the selected option
    final String[] selectedOption = new String[1]; // Array to allow modification inside lambda

    // Create the dialog builder
    androidx.appcompat.app.AlertDialog.Builder builder =
        new androidx.appcompat.app.AlertDialog.Builder(this);

    builder.setTitle("TAP TO SELECT: ");

    // Options for the dialog
    final String[] options = {
      "All Testaments", "Old Testaments", "New Testaments"
    };

    // Set the options and default selection
    builder.setSingleChoiceItems(
        options,
        0, // Default selection
        (dialog, which) -> {
          onTestamentChosen(selectedOption, options, dialog, which);
        });

    // Set the "Open" button click listener
    builder.setPositiveButton(
        "   Open    ",
        (dialog, which) -> {
          // Handle "Open" button click
          onOpenConfirmed(selectedOption, dialog, which);
        });

    // Show the dialog
    if (!this.isFinishing()) { // Ensure activity is not finishing before showing dialog
      builder.show();
    }
  }

  private void showSnackbar(String message) {
    Snackbar.make(snackbarParent, message, Snackbar.LENGTH_SHORT).show();
  }

  /**
   * Must run after bookListView is found, since refreshBookList sets its adapter.
   */
  private void setupViews() {
    refreshBookList();
    // A top offset of -5 pixels places the restored row 5 pixels above the list's top edge.
    bookListView.setSelectionFromTop(listScrollPosition, -5);
    bookListView.setOnItemClickListener(
        (parent, view, position, id) -> {
          this.onBookClick(parent, view, position, id);
        });
    searchView = findViewById(R.id.searchView);
    searchView.setOnQueryTextListener(this);
  }

  /**
   * Rebuilds bookItems and a new adapter from currentBooks on every call, so this is the step that
   * makes a testament change visible.
   */
  private void refreshBookList() {
    bookItems.clear();
    for (String bookName : currentBooks) {
      BookItem item = new BookItem(bookName);
      bookItems.add(item);
    }
    bookAdapter = new BookListAdapter(this, bookItems);
    bookListView.setAdapter(bookAdapter);
  }

  private void hideKeyboard() {
    View view = getCurrentFocus();
    if (view != null) {
      ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
          .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * The item text must hold at least two lines: the first, cut at its first double space, is
   * stored as the book name, and the second is stored as the index that ChaptersActivity parses as
   * an integer. For example, text "RUTH\n7" is saved as "RUTH<:>7<:>0<:>0".
   */
  private void onBookClick(AdapterView parent, View view, int position, long id) {
    if (position >= 0 && position <= bookItems.size()) {
      selectedBook = bookItems.get(position).getText();
      if (selectedBook.length() > 0) {
        resultIntent.putExtra("T", "" + selectedBook);
        // Saved before leaving so the list reopens at this row next time.
        savePosition(bookListView.getFirstVisiblePosition());
        preferences = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        String[] bookParts = selectedBook.split("\n");
        new BiblePassage(
            "" + bookParts[0].split("  ")[0], bookParts[1], "0", "0");
        SharedPreferences.Editor editor = preferences.edit();
        // Stored as book<:>index<:>0<:>0
        editor.putString(
            "open",
            selectedBook.split("\n")[0].split("  ")[0]
                + "<:>"
                + selectedBook.split("\n")[1]
                + "<:>0<:>0");
        editor.apply();
        resultIntent = new Intent(getApplicationContext(), ChaptersActivity.class);
        startActivity(resultIntent);
        // This screen is closed after ChaptersActivity starts; ChaptersActivity comes back here
        // through its openBooks.
        finish();
      }
    }
  }

  /**
   * Maps the tapped label to 0, 1 or 2 and points currentBooks at the matching array, without
   * rebuilding the list. Only the all-testaments choice sets the shadow background; the other
   * choices leave whatever background the list already has.
   */
  private void onTestamentChosen(
      String[] testamentChoice,
      String[] testOptions,
      DialogInterface dialog,
      int position) {
    // Get the selected option from the array using the index
    String option = testOptions[position];
    if (option == null) {
      option = "All Testaments";
    }
    testamentChoice[0] = option;
    int choice = -1;
    if (testamentChoice[0] != null) {
      switch (option) {
        case "All Testaments":
          choice = 0;
          break;
        case "Old Testaments":
          choice = 1;
          break;
        case "New Testaments":
          choice = 2;
          break;
      }
      switch (choice) {
        case 0:
          currentBooks = allBooks;
          bookListView.setBackground(
              androidx.core.content.res.ResourcesCompat.getDrawable(
                  getResources(),
                  R.drawable.shadow_bg,
                  null));
          break;
        case 1:
          currentBooks = oldTestamentBooks;
          break;
        case 2:
          currentBooks = newTestamentBooks;
          break;
        default:
          break;
      }
    } else {
      currentBooks = allBooks;
    }
  }

  /**
   * Dismisses the dialog and redraws the list from currentBooks as left by the last tap.
   */
  private void onOpenConfirmed(
      final String[] testamentChoice, final DialogInterface dialog, int which) {
    // Handle the "Open" button click and display the selected option
    if (testamentChoice[0] == null) {
      currentBooks = allBooks;
    }
    dialog.dismiss();

    // Refresh the book list to reflect the selected Testament
    refreshBookList();
  }

  /**
   * Up always opens MainActivity and closes this screen.
   */
  @Override
  public boolean onSupportNavigateUp() {
    startActivity(new Intent(this, MainActivity.class));
    finish();
    return true;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    onSupportNavigateUp();
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_bible);
    setTitle("Good News Bible Catholic Edition");
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // Does nothing when no view has focus.
    hideKeyboard();
    snackbarParent = findViewById(R.id.liner);
    // Restores the row saved by savePosition, or 0 when none was saved.
    listScrollPosition =
        getSharedPreferences("MySharePref", Context.MODE_PRIVATE).getInt("bible_pos", 0);
    // Fills the null tail that Arrays.copyOf left in allBooks, giving all 73 entries in index
    // order.
    System.arraycopy(
        newTestamentBooks,
        0,
        allBooks,
        oldTestamentBooks.length,
        newTestamentBooks.length);
    currentBooks = allBooks;
    preferences = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    savedOpenPosition = preferences.getString("open", "" + defaultOpenValue);
    booksView = findViewById(R.id.books);
    chaptersView = findViewById(R.id.chapters);
    versesView = findViewById(R.id.verses);
    displayMetrics = new DisplayMetrics();
    // Worked example: a 1080-pixel-wide screen gives widths of 234, 516 and 328 (5/23, 11/23 and
    // 7/23 with integer division) and a text size of 1080 / 60 = 18.
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    screenWidth = displayMetrics.widthPixels;
    booksView.setWidth((screenWidth * 5) / 23);
    booksView.setTextSize(screenWidth / 60.0F);
    chaptersView.setWidth((screenWidth * 11) / 23);
    chaptersView.setTextSize(screenWidth / 60.0F);
    versesView.setWidth((screenWidth * 7) / 23);
    versesView.setTextSize(screenWidth / 60.0F);
    // The chapters and verses tabs are greyed here, while the books tab keeps its layout colours.
    chaptersView.setBackgroundColor(Color.LTGRAY);
    versesView.setBackgroundColor(Color.LTGRAY);
    bookListView = findViewById(R.id.listView);
    setupViews();
    // The dialog opens on every create, after the list has been filled with all books.
    showTestamentDialog();
  }

  /**
   * Returning false keeps the SearchView's default handling; an empty query clears the list's text
   * filter instead of setting one.
   */
  @Override // android.widget.SearchView.OnQueryTextListener
  public boolean onQueryTextChange(String newText) {
    bookAdapter.filter(newText);
    bookListView.invalidate();
    bookListView.setTextFilterEnabled(true);
    if (TextUtils.isEmpty(newText)) {
      bookListView.clearTextFilter();
      return false;
    } else {
      bookListView.setFilterText(newText);
      return false;
    }
  }

  @Override // android.widget.SearchView.OnQueryTextListener
  public boolean onQueryTextSubmit(String query) {
    return false;
  }

  public void openBooks(View view) {
    showTestamentDialog();
  }

  /**
   * Only flashes the tab and asks for a book first; nothing navigates from here.
   */
  public void openChapters(View view) {
    new ViewHighlighter(chaptersView);
    showSnackbar("PLS SELECT BIBLE CHAPTER FIRST");
  }

  public void openVerses(View view) {
    new ViewHighlighter(versesView);
    showSnackbar("PLS SELECT BOOK, THEN CHAPTER FIRST");
  }

  /**
   * apply() writes asynchronously, so the value may be stored after ChaptersActivity has already
   * started.
   */
  public void savePosition(int position) {
    SharedPreferences.Editor edit =
        getSharedPreferences("MySharePref", Context.MODE_PRIVATE).edit();
    edit.putInt("bible_pos", position);
    edit.apply();
  }
}
