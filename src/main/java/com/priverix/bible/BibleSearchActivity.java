/*
 * Loads the text of every book file named in bookFileList from the app's assets into one string
 * and lists it, one line per row. Submitting a query first checks the joined text with contains().
 * It then applies the ArrayAdapter's filter, or shows "No Match Found!" in a snackbar. Typing
 * alone changes nothing, because only submit is handled, and both up and back return to
 * BibleActivity.
 */
package com.priverix.bible;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import com.priverix.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class BibleSearchActivity extends androidx.appcompat.app.AppCompatActivity {
  ListView resultList;
  RelativeLayout rootLayout;
  /**
   * Filled in onCreate by splitting bookFileList.
   */
  String[] bookFileNames = new String[0];
  /**
   * Each comma-separated token is used as a file name under assetsPath. Tokens are not trimmed.
   */
  String bookFileList =
      "gen,ex,lev,num,deut,josh,jdg,ruth,1sam,2sam,1kgs,2kgs,1chr,2chr,ezra,neh,tob,jdt,esth,1macc,2macc,job,ps,prov,ecc,song,wis,sir" +
          ",is,jer,lam,bar,ezek,dan,hos,joel,amos,obad,jon,mic,nah,hab,zeph,hag,zech,mal";
  String[] newTestamentBooks = {"MATTHEW<:>46", "MARK<:>47", "LUKE<:>48", "JOHN<:>49", "ACTS<:>50", "ROMANS<:>51",
      "1 CORINTHIANS<:>52", "2 CORINTHIANS<:>53", "GALATIANS<:>54", "EPHESIANS<:>55", "PHILIPPIANS<:>56",
      "COLOSSIANS<:>57", "1 THESSALONIANS<:>58", "2 THESSALONIANS<:>59", "1 TIMOTHY<:>60", "2 TIMOTHY<:>61",
      "TITUS<:>62", "PHILEMON<:>63", "HEBREWS<:>64", "JAMES<:>65", "1 PETER<:>66", "2 PETER<:>67", "1 JOHN<:>68",
      "2 JOHN<:>69", "3 JOHN<:>70", "JUDE<:>71", "REVELATION<:>72"};
  SearchView searchView;
  String assetsPath = "bible_files/bible_books/";
  ArrayList<String> resultItems;
  String allText = "";
  ArrayAdapter<String> resultAdapter;

  /**
   * Static route to the private snackbar that takes the activity explicitly; the anonymous query
   * listener calls it.
   */
  static void showMessage(BibleSearchActivity activity, String message) {
    activity.showSnackbar(message);
  }

  private void showSnackbar(String message) {
    Snackbar.make(rootLayout, message, Snackbar.LENGTH_SHORT).show();
  }

  /**
   * Sizes one buffer from available(), reads into it and decodes with the platform default
   * charset. On IOException it returns an empty string. It then shows the file's first line in a
   * snackbar, so each loaded file shows one; for an empty text the snackbar reads "file ".
   */
  private String readAssetFile(String fileName) {
    String text;
    try {
      InputStream inputStream = getAssets().open(fileName);
      byte[] buffer = new byte[inputStream.available()];
      inputStream.read(buffer);
      text = new String(buffer);
    } catch (IOException e) {
      e.printStackTrace();
      text = "";
    }
    showSnackbar("file " + text.split("\n")[0]);
    return text;
  }

  @Override
  public boolean onSupportNavigateUp() {
    Intent intent = new Intent(this, BibleActivity.class);
    startActivity(intent);
    finish();
    return true;
  }

  @Override // android.app.Activity
  public void onBackPressed() {
    super.onBackPressed();
    onSupportNavigateUp();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_bible);
    setTitle("Good News Bible Catholic Edition");
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    rootLayout = findViewById(R.id.rlay);
    searchView = findViewById(R.id.search_bible);
    resultList = findViewById(R.id.list_bible);
    resultItems = new ArrayList<>();
    bookFileNames = bookFileList.split(",");
    // Files are joined with no separator, so a file's last line and the next file's first line
    // share a row unless the file ends in a newline.
    allText = readAssetFile(assetsPath + bookFileNames[0]);
    // The loop starts at 1 because index 0 is read above.
    for (int i = 1; i < bookFileNames.length; i++) {
      allText = allText + readAssetFile(assetsPath + bookFileNames[i]);
    }
    // One list row per line of text, so the list's filter can pick out the lines holding the query.
    resultItems.addAll(java.util.Arrays.asList(allText.split("\n")));
    resultAdapter =
        new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, resultItems);
    resultList.setAdapter(resultAdapter);
    searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override // android.widget.SearchView.OnQueryTextListener
          public boolean onQueryTextChange(String newText) {
            // Returning false here leaves the list unfiltered while typing.
            return false;
          }

          @Override // android.widget.SearchView.OnQueryTextListener
          public boolean onQueryTextSubmit(String query) {
            // contains() is case-sensitive and only decides between filtering and the message; the
            // rows shown come from ArrayAdapter's own filter.
            if (allText.contains(query)) {
              resultAdapter.getFilter().filter(query);
              resultList.setAdapter(resultAdapter);
            } else {
              showMessage(
                  BibleSearchActivity.this,
                  "No Match Found!");
            }
            return false;
          }
        });
  }
}
