/*
 * Shows one chapter of a scripture book in a WebView and lets the reader step between chapters.
 * onCreate reads the saved "open" preference entry, splits it into a title, a chapter index and
 * the whole book text, and cuts the book text into chapters at each occurrence of the title.
 * read_HTML_TO_WEBVIEW turns the chosen chapter's marker-based text into HTML, fills the $HEAD and
 * $BODY placeholders of an asset template and loads the result. The floating buttons move
 * chapterIndex and render again, while the tab row and the up and back actions open other screens
 * and finish this one.
 */
package com.priverix.bible;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.priverix.R;
import com.priverix._1firstpage.MainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import helpers.AnalyticsEvent;
import helpers.ViewHighlighter;

public class VersesActivity extends AppCompatActivity {

    private WebView webView;
    FloatingActionButton nextFab,previousFab;
    TextView booksTab,chaptersTab,versesTab;
    DisplayMetrics displayMetrics;
    int screenWidth=0;
    /**
     * Raw "<:>"-separated entry from preferences: field 0 is the title, field 2 the chapter index
     * and field 3 the full book text.
     */
    static String savedBookData="";
    String chapterText ="", sourceText ="" , pageTemplate="";
    /**
     * Chapter chunks; index 0 is the text after the first title occurrence and is labelled
     * INTRODUCTION.
     */
    String[] chapterTexts =new String[0];
    int chapterIndex;
    /**
     * "INTRODUCTION" for chapter 0, otherwise the chapter number as text.
     */
    static String chapterLabel="";
    Intent intent;
    SharedPreferences prefs ;
    String preferencesName = "MyPref1";
    String bookName="Good News Bible ";
    /**
     * Replaced in onCreate by the stored title plus a trailing space, which also serves as the
     * chapter split pattern.
     */
    static String bookTitle ="Good News Bible Catholic Edition";

    /**
     * Shown instead of the real chapter when the stored permission code is 0.
     */
    String sampelText = "\nJOHN 1\n" +
            "The Word of Life...\n" ;


    private void setupWebView(){
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        webView = new WebView(VersesActivity.this);
        webView = findViewById(R.id.simpleWebView);
        // A plain WebViewClient keeps page navigation inside this view instead of handing URLs to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        // Together with the cache clear above, each load is rendered fresh rather than from cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        webView.getSettings().setDomStorageEnabled(true);

    }


    // reads an asset file line by line; returns an empty string on failure
    private String readAssetFile(String path) {
        StringBuilder buf = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(getApplicationContext().getAssets().open(path)))) {
            String str;
            while ((str = in.readLine()) != null) {
                // Every line is re-terminated with " \r\n", so text read here uses CRLF breaks.
                buf.append(str).append(" \r\n");
            }

            return buf.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up and back both go to the main screen and close this activity, so it does not stay on
        // the back stack.
        startActivity(intent = new Intent(getApplicationContext(), MainActivity.class));
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        onSupportNavigateUp();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verses);
        setTitle(bookTitle );

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setupWebView();

        nextFab=findViewById(R.id.rightFab);
        previousFab=findViewById(R.id.leftFab);
        booksTab=findViewById(R.id.books);
        chaptersTab=findViewById(R.id.chapters);
        versesTab=findViewById(R.id.verses);

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        // The three tab widths add up to 23/23 of the screen. For 1080 px they are 234, 516 and
        // 328 px, and the text size is 1080/60 = 18.
        booksTab.setWidth(screenWidth*5/23);
        booksTab.setTextSize(screenWidth/60);

        chaptersTab.setWidth(screenWidth*11/23);
        chaptersTab.setTextSize(screenWidth/60);

        versesTab.setWidth(screenWidth*7/23);
        versesTab.setTextSize(screenWidth/60);
        chaptersTab.setTextColor(Color.BLACK);
        booksTab.setTextColor(Color.BLACK);
        versesTab.setTextColor(Color.RED);
        booksTab.setBackgroundColor(Color.LTGRAY);
        chaptersTab.setBackgroundColor(Color.LTGRAY);

        prefs = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        // Requires an entry with at least four fields and an integer in field 2; parsing fails
        // otherwise.
        savedBookData = prefs.getString("open", "");
        // The trailing space makes the split match the title only when a space follows it; split
        // reads this string as a regular expression.
        bookTitle = savedBookData.split("<:>")[0] + " ";
        chapterIndex = Integer.parseInt(savedBookData.split("<:>")[2]);

        chapterText = savedBookData.split("<:>")[3];
        chapterTexts = chapterText.split(bookTitle);
        // Drops the text before the first title occurrence, so chunk 0 is the first chunk after a
        // title.
        chapterTexts = Arrays.copyOfRange(chapterTexts, 1, chapterTexts.length);
        Arrays.toString(chapterTexts);
        chapterText = chapterTexts[chapterIndex];

        setTitle(bookTitle + " \uD83D\uDCD6 " + bookName );

        // Shows the raw index, so the introduction reads as 0.
        chaptersTab.setText("CHAPTERS : " + chapterIndex );

        previousFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The index stays within 0..length-1; at either end a snackbar appears and nothing
                // is re-rendered.
                if (chapterIndex > 0) {
                    chapterText = chapterTexts[--chapterIndex];
                    read_HTML_TO_WEBVIEW(bookTitle, chapterIndex, chapterText);
                    setTitle(bookTitle + " " + bookName );
                    chaptersTab.setText("CHAPTERS : " + chapterIndex );
                } else {
                    Snackbar.make(webView, "CHAPTER ENDED", Snackbar.LENGTH_SHORT).show();
                }

            }
        });

        nextFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (chapterIndex < chapterTexts.length - 1) {

                    chapterText = chapterTexts[++chapterIndex];
                    read_HTML_TO_WEBVIEW(bookTitle, chapterIndex, chapterText);
                    setTitle(bookTitle + " " + bookName );
                    chaptersTab.setText("CHAPTERS : " + chapterIndex );

                } else {
                    Snackbar.make(webView, bookTitle + "  CHAPTERS HAS ENDED", Snackbar.LENGTH_SHORT).show();
                }

            }
        });


        read_HTML_TO_WEBVIEW(bookTitle,chapterIndex,chapterText);

    }


    public void openBooks(View view) {

        booksTab.setTextColor(Color.RED);
        chaptersTab.setTextColor(Color.BLACK);
        versesTab.setTextColor(Color.BLACK);
        // Tapping a tab colours it red, opens that screen, records analytics event 15 and finishes
        // this activity.
        new ViewHighlighter(booksTab);
        startActivity(intent= new Intent(getApplicationContext(), BibleActivity.class	));
        new AnalyticsEvent(15);
        finish();
    }

    public void openChapters(View view) {

        booksTab.setTextColor(Color.BLACK);
        chaptersTab.setTextColor(Color.RED);
        versesTab.setTextColor(Color.BLACK);
        new ViewHighlighter(chaptersTab);
        startActivity(intent= new Intent(getApplicationContext(), ChaptersActivity.class	));
        new AnalyticsEvent(15);
        finish();

    }

    public void openVerses(View view) {

    }


    @JavascriptInterface
    public void read_HTML_TO_WEBVIEW(String bookTitle, int chapterNo,String chapterText) {


        // Example: chapterNo 3 gives label "3", so the heading becomes the title plus " 3".
        chapterLabel=(chapterNo == 0 ? "INTRODUCTION" : "" + chapterNo);


        // The first slot holds the heading and the second the body HTML. The body begins at the
        // first CRLF of the chapter text, dropping the rest of its heading line, and is trimmed.
        // The chapter text must therefore contain a CRLF.
        String head_body[] = {"", ""};

        // Displays the page built on the previous call (empty on the first) until the new one is
        // loaded at the end.
        webView.loadDataWithBaseURL("missal_template.html", pageTemplate, "text/html", "utf-8", null);

        // chapter lines
        String lines = chapterText.substring((chapterText.indexOf("\r\n")), chapterTexts[chapterNo].length()).trim();

        Scanner scn = new Scanner(lines);

        Pattern pattern = Pattern.compile("\\|");
        Matcher matcher = pattern.matcher(lines);

        while (matcher.find()) {
        }

        head_body[0] = bookTitle + " " + chapterLabel;

        // The stored int is compared as text. A missing key defaults to 1, so the real chapter is
        // shown unless 0 was saved.
        String permissionCode = getApplicationContext().getSharedPreferences("permissionPref", Context.MODE_PRIVATE).getInt("permissions", 1) + "";

        if (permissionCode.trim().contentEquals("0") ) {
            Toast.makeText(getApplicationContext(), "Permission Not Granted Yet", Toast.LENGTH_SHORT).show();
            head_body[1] = ( " <i class=\"blue-bold\" >Only chapter one (1) of john is displayed as sample,  <span class=\"r\" >actual text will open automatically as soon as i am granted copyright permission by the British Bible Society</span> </i> <br>" + sampelText)
                    .replaceAll("<!--", "<b class=\"no\"> ")
                    .replaceAll("-->", ""+"</b>");


        } else {
            head_body[1] = (lines)
                    .replaceAll("<!--", "<b class=\"no\"> ").replaceAll("-->", ""+"</b>");

        }


        // replace jesus written words with jesus-words span tags ...
        head_body[1] = head_body[1].replaceAll("<J", "<span class=\"jesus-words\">");
        // Markers become tags: "<J…J>" wraps words in a jesus-words span, and "<T…T>" below wraps
        // a title paragraph. The tags inserted contain no markers, so the replacement order is
        // harmless.
        head_body[1] = head_body[1].replaceAll("J>", "</span>");


        head_body[1] = head_body[1].replaceAll("<T", "<p class=\"title\">");
        head_body[1] = head_body[1].replaceAll("T>", "</p>");

        // make quoted words italics in a book
        head_body[1] = head_body[1].replaceAll("\\(", "<i class=\"quote\">");
        // Every parenthesis is turned into italic quote tags, so "(see)" becomes an italic "see".
        head_body[1] = head_body[1].replaceAll("\\)", "</i>");


        // Comment markers become bold "no" tags. After that, each digit run at a line start is
        // wrapped as a verse number, turning "16 For God" into a bold verse 16 followed by the
        // text. Lines that now begin with a tag are left alone.
        head_body[1] = head_body[1].replaceAll("<!--", "<b class=\"no\"> ").replaceAll("-->", ""+"</b>");

        //replace verses numbers (the number that starts a line) with verse tags for styling purpose
        head_body[1] = head_body[1].replaceAll("(?m)^\\d+", "<b class=\"verse\">$0</b>");

        // The template is re-read from assets on every render, so it always starts with its
        // placeholders.
        String sourceText = this.readAssetFile("bible_files/bible_html/bible_template.html");
        this.pageTemplate = sourceText;
        webView.loadDataWithBaseURL("missal_template.html", pageTemplate, "text/html", "utf-8", null);

        try {
            // String.replace is literal, so "$" characters in the chapter text are not treated as
            // group references. If the replacement throws, pageTemplate keeps the unfilled
            // template.
            sourceText = sourceText.replace("$BODY", head_body[1]).replace("$HEAD", head_body[0]);
            this.pageTemplate = sourceText;
        } catch (Exception e) {

        } finally {

            Log.d("bbbbb", sourceText);
        }

        // This last load is the filled page that stays on screen.
        webView.loadDataWithBaseURL("missal_template.html", pageTemplate, "text/html", "utf-8", null);


    }


}
