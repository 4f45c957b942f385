/*
 * Shows a grid of one book's chapters and hands the picked chapter to VersesActivity through
 * shared preferences. onCreate reads the "open" key of "MyPref1", takes the book name and index
 * from its first two fields, maps the index to an asset file code, loads that file and splits it
 * at each "NAME " heading to get one grid cell per chapter. Tapping a cell rewrites "open" with
 * the name, index, cell position and whole book text, starts VersesActivity and finishes. The tab
 * handlers move to BibleActivity or VersesActivity; up and back open MainActivity.
 */
package com.priverix.bible;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.priverix.R;
import com.priverix._1firstpage.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import helpers.AnalyticsEvent;
import helpers.ChapterGridAdapter;
import helpers.ViewHighlighter;

public class ChaptersActivity extends androidx.appcompat.app.AppCompatActivity {

  /**
   * onCreate reuses this field in turn for the raw "open" value, its index field and finally the
   * asset code.
   */
  static String selectedBookCode = "";
  /**
   * Position in bookFileCodes, written back as the second field of "open" when a chapter is
   * tapped.
   */
  static int selectedBookIndex;
  /**
   * Chapter chunks left after the text before the first heading is dropped; being static, it
   * outlives a single instance.
   */
  static String[] chapterNames = new String[0];
  DisplayMetrics displayMetrics;
  String selectedBook = "GENESIS";
  String verseText = "";
  String fullBookText = "";
  String bookText;
  /**
   * Fallback when "open" is unset, giving GENESIS at index 0.
   */
  String defaultOpenValue = "GENESIS<:>0<:>0<:>GENESIS INTRODUCTION\nGENESIS 1";
  String preferencesName;
  Intent resultIntent;
  SharedPreferences preferences;
  /**
   * Indexed by the numbers after "<:>" in BibleActivity's book lists, 0 to 72; onCreate removes
   * spaces, so "1 sam" names the asset "1sam".
   */
  String[] bookFileCodes =
      new String[] {
        "gen",
        "ex",
        "lev",
        "num",
        "deut",
        "josh",
        "jdg",
        "ruth",
        "1 sam",
        "2 sam",
        "1 kgs",
        "2 kgs",
        "1 chr",
        "2 chr",
        "ezra",
        "neh",
        "tob",
        "jdt",
        "esth",
        "1 macc",
        "2 macc",
        "job",
        "ps",
        "prov",
        "ecc",
        "song",
        "wis",
        "sir",
        "is",
        "jer",
        "lam",
        "bar",
        "ezek",
        "dan",
        "hos",
        "joel",
        "amos",
        "obad",
        "jon",
        "mic",
        "nah",
        "hab",
        "zeph",
        "hag",
        "zech",
        "mal",
        "mt",
        "mk",
        "luke",
        "jn",
        "acts",
        "rom",
        "1 cor",
        "2 cor",
        "gal",
        "eph",
        "phil",
        "col",
        "1 thes",
        "2 thes",
        "1 tim",
        "2 tim",
        "tit",
        "phlm",
        "heb",
        "jas",
        "1 pet",
        "2 pet",
        "1 jn",
        "2 jn",
        "3 jn",
        "jude",
        "rev"
      };
  GridView chapterGrid;
  TextView chaptersView;
  TextView booksView;
  TextView titleView;
  TextView versesView;
  int screenWidth = 0;

  /**
   * Must match BibleActivity's preferencesName so both screens read and write the same "open" key.
   */
  public ChaptersActivity() {
    super();
    preferencesName = "MyPref1";
  }

  /**
   * Appends " \r\n" after every line, so each line break becomes a space plus CRLF whatever the
   * file's own endings. text tracks the built string, so an IOException midway returns what was
   * read so far, and a file that fails to open returns "".
   */
  private String readBookFile(String path) {
    String text = "";
    try {
      BufferedReader reader = new BufferedReader(new InputStreamReader(getApplicationContext()
              .getAssets()
              .open(path)));
      StringBuilder sb = new StringBuilder();
      String line = reader.readLine();
      while (line != null) {
        sb.append(line);
        sb.append(" \r\n");
        line = reader.readLine();
        text = sb.toString();
      }
      reader.close();
      return sb.toString();
    } catch (IOException e) {
      e.printStackTrace();
      return text;
    }
  }

  /**
   * Up opens MainActivity rather than the previous screen.
   */
  @Override
  public boolean onSupportNavigateUp() {
    resultIntent = new Intent(getApplicationContext(), MainActivity.class);
    startActivity(resultIntent);
    finish();
    return true;
  }

  @Override // android.app.Activity
  public void onBackPressed() {
    // super is not called. Back always goes to MainActivity through onSupportNavigateUp().
    onSupportNavigateUp();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chapters);
    setTitle("Good News Bible Catholic Edition");
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    titleView = findViewById(R.id.txtChapters);
    booksView = findViewById(R.id.books);
    chaptersView = findViewById(R.id.chapters);
    versesView = findViewById(R.id.verses);
    displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    screenWidth = displayMetrics.widthPixels;
    // Same 5:11:7 split of the screen width as BibleActivity's tabs, here with chapters marked red
    // as the active tab.
    booksView.setWidth((screenWidth * 5) / 23);
    booksView.setTextSize(screenWidth / 60.0F);
    chaptersView.setWidth((screenWidth * 11) / 23);
    chaptersView.setTextSize(screenWidth / 60.0F);
    versesView.setWidth((screenWidth * 7) / 23);
    versesView.setTextSize(screenWidth / 60.0F);
    chaptersView.setTextColor(Color.RED);
    booksView.setTextColor(Color.BLACK);
    versesView.setTextColor(Color.BLACK);
    booksView.setBackgroundColor(Color.LTGRAY);
    versesView.setBackgroundColor(Color.LTGRAY);
    versesView.setEnabled(false);
    versesView.setTextColor(
        getResources().getColor(R.color.colorGray));
    preferences = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    selectedBookCode = preferences.getString("open", "" + defaultOpenValue);
    // Field 0 is the book name; setSelected(true) is what a marquee-ellipsized TextView needs
    // before it scrolls.
    selectedBook = selectedBookCode.split("<:>")[0];
    titleView.setText(" THE BOOK OF  " + selectedBook);
    titleView.setSelected(true);
    selectedBookCode = selectedBookCode.split("<:>")[1];
    // Field 1 must parse as an integer from 0 to 72, or parseInt or the array lookup throws.
    selectedBookIndex = Integer.parseInt(selectedBookCode);
    selectedBookCode = bookFileCodes[selectedBookIndex];
    // Example: index 8 gives "1 sam", which is read as the asset "bible_files/bible_books/1sam".
    selectedBookCode = selectedBookCode.replace(" ", "");
    bookText = readBookFile("bible_files/bible_books/" + selectedBookCode);
    fullBookText = bookText;
    // The book name plus a space is used as a regex split pattern. Example: for the text "NOTES
    // RUTH 1 a RUTH 2 b" with the name "RUTH", the split gives ["NOTES ", "1 a ", "2 b"].
    chapterNames = bookText.split(selectedBook.trim() + " ");
    bookText = Arrays.toString(chapterNames).trim();
    // Drops the chunk before the first heading, so the example above leaves two cells; an empty
    // file splits to [""] and gives an empty grid.
    chapterNames = Arrays.copyOfRange(chapterNames, 1, chapterNames.length);
    chapterGrid = findViewById(R.id.gridView);
    ChapterGridAdapter adapter = new ChapterGridAdapter(
            getApplicationContext(), chapterNames);
    chapterGrid.setAdapter(adapter);
    chapterGrid.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override // android.widget.AdapterView.OnItemClickListener
          public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Intent intent = new Intent(getApplicationContext(), VersesActivity.class);
            preferences = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            // Stored as book<:>bookIndex<:>chapter<:>book text
            edit.putString(
                "open",
                ChaptersActivity.this
                        .selectedBook
                        .trim()
                    + "<:>"
                    + ChaptersActivity.selectedBookIndex
                    + "<:>"
                    + position
                    + "<:>"
                    + fullBookText);
            edit.apply();
            startActivity(intent);
            finish();
          }
        });
  }

  /**
   * Marks books as active, starts BibleActivity and passes 10 to AnalyticsEvent before finishing.
   */
  public void openBooks(View view) {
    booksView.setTextColor(Color.RED);
    chaptersView.setTextColor(Color.BLACK);
    versesView.setTextColor(Color.BLACK);
    new ViewHighlighter(booksView);
    resultIntent = new Intent(getApplicationContext(), BibleActivity.class);
    startActivity(resultIntent);
    new AnalyticsEvent(10);
    finish();
  }

  /**
   * Empty because this screen is already the chapters view.
   */
  public void openChapters(View view) {}

  /**
   * Starts VersesActivity with whatever "open" currently holds, since that key is not rewritten
   * here.
   */
  public void openVerses(View view) {
    booksView.setTextColor(Color.BLACK);
    chaptersView.setTextColor(Color.BLACK);
    versesView.setTextColor(Color.RED);
    new ViewHighlighter(versesView);
    resultIntent = new Intent(getApplicationContext(), VersesActivity.class);
    startActivity(resultIntent);
    new AnalyticsEvent(15);
    finish();
  }
}
