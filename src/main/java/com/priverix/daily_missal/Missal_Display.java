/*
 * Displays one day's Mass readings in a WebView. It reads a readings asset named by the launching
 * intent, marks key words with HTML tags, cuts the text at markers such as "#1:", "#Ps:", "#2:",
 * "#A:", "#G:" and "#L:", and fills placeholders in an HTML template asset. onCreate must call
 * setupWebView before readhtmltoWebview, because the latter loads the finished page into the
 * webView field. The day's reflection comes from an inline "#L:" section, from a reflections
 * asset, or from a year of reflections that a background thread downloads and keeps in shared
 * preferences under "reflet". Around the page it shows a vestment dialog, snackbars and prayer
 * dialogs, and it mutes the music stream until onDestroy.
 */
package com.priverix.daily_missal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.priverix.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import config.AssetPaths;

public class Missal_Display extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance in the process; showUpdateNotice clears it after
     * the first successful download notice, so the success snackbar appears once per process.
     */
    static boolean isFirstUpdate = true;
    static boolean updateRequested = false;
    ImageView vestmentImage;
    /**
     * Set by the switch in readhtmltoWebview; when no case matches, it keeps its previous value,
     * which is 0 at first.
     */
    int vestmentResId;
    private WebView webView;
    private SharedPreferences prefs;
    AdView adView;
    /**
     * Text shown by showDownloadSuccess once a downloaded reflection set contains the current date
     * key.
     */
    String successMessage = "Daily Reflection Downloaded Successfully! ";
    /**
     * Filled from the intent extras "FILE", "DATE" and "VEST_FEAST". date is split on "-", and its
     * third part is used as the year in file names and notices; vestFeast is split on ":".
     */
    String pageFile = "", date = "", vestFeast = "";
    AssetPaths assetPaths = new AssetPaths();
    ArrayList<Long> timestamps = new ArrayList<>();
    /**
     * Starts as the template text and has its placeholders replaced step by step; reloadWebView
     * and the end of readhtmltoWebview load whatever it holds at that moment.
     */
    String htmlContent = "";
    private String resultText = "";
    private AudioManager amanager = null;
    private int savedVolume;
    AlertDialog dialog = null;
    /**
     * Prayer texts loaded from string resources in onCreate and joined into dialogs by
     * onOptionsItemSelected.
     */
    String iBelieveEn = "";
    String iBelieveLa = "";
    String ourFatherEn = "";
    String ourFatherLa = "";
    String gloriaEn = "";
    String gloriaLa = "";
    String ibelieveCharch = "";
    /**
     * Fetched by downloadReflection; the whole response body is stored as one string and later
     * searched by date key.
     */
    String reflectionUrl = "https://reflections.example/reflection_txt_files/ref.nd";
    private LinearLayout linearLayout;
    /**
     * Reused by showSnackbar, which refills it from the current display each time.
     */
    DisplayMetrics metrics = new DisplayMetrics();

    /**
     * Builds a dialog from the missal_dialog layout with the vestment image, the reading title and
     * the season text. It keeps the shown dialog in this.dialog so that onDestroy can close it.
     */
    private void showVestmentDialog(int vestImg, String vestTxt, String vestTitle, String vestFeast) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(vestTxt);
        builder.setNegativeButton("   OK   ", (dialog_, which) -> dialog_.dismiss());
        LayoutInflater inflater = (LayoutInflater) this.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.missal_dialog,
                findViewById(R.id.layout));
        vestmentImage = layout.findViewById(R.id.imageView);
        TextView text = layout.findViewById(R.id.txt);
        TextView title = layout.findViewById(R.id.txt2);
        vestmentImage.setImageDrawable(ContextCompat.getDrawable(this, vestImg));
        // The title passed in has already gone through the keyword tagging in readhtmltoWebview,
        // so these tags are removed; a TextView would otherwise show them as raw text.
        text.setText(vestTitle.replace("<b class=\"key-word\">", "").replace("</b>", "").replace("<i>", ""));
        title.setText(vestFeast);
        builder.setView(layout);
        // Showing a dialog for an activity that is finishing can fail because its window is going
        // away, so nothing is shown in that case.
        if (!isFinishing()) {
            if (this.dialog != null && !(Missal_Display.this.isFinishing())) {
                builder.create().show();
            }
            this.dialog = builder.show();
        }
    }

    /**
     * Shows an indefinite snackbar, moved toward the top of the screen and restyled. Example: on a
     * 2000 by 1080 pixel display, bottomMargin is 2000 - 500 = 1500 and height is 1080 / 4 - 10 =
     * 260. The cast expects the snackbar view's parent to use FrameLayout.LayoutParams.
     */
    private void showSnackbar(View view, String message, String action) {
        Snackbar snackbar = Snackbar.make(view, "LookUp:          " + message, Snackbar.LENGTH_INDEFINITE);
        View snackbarView = snackbar.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        params.bottomMargin = metrics.heightPixels - (metrics.heightPixels / 4);
        params.height = (metrics.widthPixels / 4) - 10;
        snackbarView.setLayoutParams(params);
        snackbarView.setBackgroundColor(Color.argb(255/*Opaque*/, 0, 0, 0/*Black*/));
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        TextView btn = snackbar.getView().findViewById(R.id.snackbar_action);
        tv.setTextSize(18);
        // Replaces the text passed to Snackbar.make, so only the message is visible and the
        // "LookUp:" prefix is not.
        tv.setText(message);
        tv.setScaleX(0.90f);
        tv.setTextColor(Color.WHITE);
        tv.setPaddingRelative(1, 20, 1, 20);
        tv.setMaxLines(2);
        btn.setTextSize(22);
        btn.setTextColor(Color.BLACK);
        btn.setBackgroundColor(Color.LTGRAY);
        btn.setGravity(Gravity.CENTER_VERTICAL);
        // The padded label is only for display; the raw action string goes to onSnackbarAction,
        // where only "Return" leads back and every other action just dismisses.
        snackbar.setAction("  " + action + " ", view1 -> onSnackbarAction(snackbar, action, view1));
        snackbar.show();
    }

    private void setupWebView() {
        if (getSupportActionBar() != null) {/* enabling back button */
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        webView = new WebView(this);
        // The layout's WebView is the one configured below; the instance created on the line
        // before is replaced.
        webView = findViewById(R.id.simpleWebView);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        // Cache, history and the old view are cleared, and LOAD_NO_CACHE is set below, so each
        // open builds the page anew from the template.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearView();
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Registered under the name "JS" so the page script can call JS.a(...); this needs
        // JavaScript, which is enabled on the line before.
        webView.addJavascriptInterface(new JsBridge(), "JS");
    }
    /**
     * Object exposed to page script. Its one method starts a reflection download, and only for the
     * exact, case-sensitive message "updateREFlection"; any other message is ignored.
     */
    public class JsBridge {
        // Exposed to the page's script under this name
        @JavascriptInterface
        public void a(String message) {
            if (message.equals("updateREFlection")) {
                triggerUpdate(Missal_Display.this);
            }
        }
    }

    /**
     * Returns true whenever there is an active network; it does not check that the network is
     * actually connected or reaches the server.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Click handler for the Close button in showTextDialog; it cancels and then dismisses the
     * dialog.
     */
    private static void closeDialog(DialogInterface dialog, int which) {
        dialog.cancel();
        dialog.dismiss();
    }

    // Helper methods to handle UI updates
    private void showNoNetworkMessage() {
        showSnackbar(linearLayout, " Daily Reflection Needs A Data Network To Auto Update Once", " Ok");
    }

    private void showConnectedToast() {
        Toast.makeText(getApplicationContext(), "Connected", Toast.LENGTH_SHORT).show();
    }

    private void showDownloadSuccess() {
        showSnackbar(linearLayout, successMessage, "OK");
    }

    /**
     * Shows success only if this is the first notice in the process, the downloaded text is longer
     * than 50 characters and it contains the date with "-" turned into "_", which is the key used
     * to look up reflections. Otherwise it shows a note built from the third part of the date.
     */
    private void showUpdateNotice(StringBuilder result) {
        if (isFirstUpdate && result.toString().length() > 50 && result.toString().contains(date.replace("-", "_"))) {
            Handler handler = new Handler();
            // Posts showDownloadSuccess 20 ms later. The next line removes only messages tagged
            // with this activity as their token; this runnable has no token, so it still runs.
            handler.postDelayed(this::showDownloadSuccess, 20);
            handler.removeCallbacksAndMessages(this);
            isFirstUpdate = false;
        } else {
            String yearRef = " Yr Daily Reflections Will Auto Update..";
            showSnackbar(linearLayout, "Note " + date.split("-")[2] + yearRef + " same Yr.", "OK");
        }
    }

    /**
     * Runs on the executor thread, so all UI work goes through runOnUiThread. The one-element
     * array lets the finally block disconnect whatever connection was opened. Lines are joined
     * with "\r\n", as readAssetFile does, so the same date-key split works on both. Any exception
     * is swallowed: no notice is shown and the stored text stays as it was.
     */
    private void downloadReflection(HttpURLConnection[] connectionRef) {
        if (!isNetworkAvailable()) {
            runOnUiThread(this::showNoNetworkMessage);
            return;
        }
        if (isNetworkAvailable()) {
            runOnUiThread(this::showConnectedToast);
            try {
                connectionRef[0] = (HttpURLConnection) new URL(reflectionUrl).openConnection();
                connectionRef[0].setRequestMethod("GET");
                connectionRef[0].connect();
                InputStream inputStream = connectionRef[0].getInputStream();

                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder result = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line).append("\r\n");
                }

                inputStream.close();
                connectionRef[0].disconnect();
                // Store the reflections for the entire year in shared preferences
                prefs = getApplicationContext().getSharedPreferences("URL_YEARLY_REFLECTION", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("reflet", result.toString());
                editor.apply();
                SystemClock.sleep(100);
                runOnUiThread(() -> showUpdateNotice(result));
            } catch (Exception ignored) {
            } finally {
                if (connectionRef[0] != null) {
                    connectionRef[0].disconnect();
                }
            }
        }
    }

    /**
     * Always dismisses the snackbar; only the "Return" action then leaves to the calendar through
     * onBackPressed.
     */
    private void onSnackbarAction(Snackbar snackbar, String action, View v) {
        snackbar.dismiss();
        if (Objects.equals(action, "Return")) {
            onBackPressed(); /* return */
        }
    }

    private void reloadWebView() {
        // Uses the same base URL as readhtmltoWebview, so relative links in the template resolve
        // against the asset folder.
        webView.loadDataWithBaseURL("file:///android_asset/missal_template.html", htmlContent, "text/html", "utf-8", null);
    }


    /**
     * Reads an asset as text, ending every line, including the last, with "\r\n". For names
     * containing "ref_txt_files" it appends "$" + third date part + "/" + second date part + "_" +
     * third date part + ".nd"; for a date "x-y-z" that gives name + "$z/y_z.nd". If opening fails
     * it returns ""; if reading fails later, it returns the text built up to the last complete
     * line.
     */
    private String readAssetFile(String fileName) {
        String string = "";
        String[] dateParts = date.split("-");
        if (fileName.contains("ref_txt_files")) {
            fileName = fileName + "$" + dateParts[2] + "/" + dateParts[1] + "_" + dateParts[2] + ".nd";
        }

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getApplicationContext().getAssets().open(fileName)));
            StringBuilder builder = new StringBuilder();
            String line = reader.readLine();
            while (line != null) {
                builder.append(line).append("\r\n");
                line = reader.readLine();
                string = builder.toString();
            }
            reader.close();
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * Returns at once; the download finishes later on its own thread and reports through
     * showUpdateNotice.
     */
    private void startReflectionUpdate() {
        updateRequested = true;
        startDownloadTask();
    }

    @JavascriptInterface
    private String readhtmltoWebview() {
        // All parsing happens only when the intent has extras; without them the page is loaded
        // from htmlContent as it stands. A readings file missing an expected marker throws here,
        // and onCreate catches it and shows a "Return" snackbar.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pageFile = extras.getString("FILE");
            date = extras.getString("DATE");
            vestFeast = extras.getString("VEST_FEAST");
            System.currentTimeMillis();
            String readings = readAssetFile("" + pageFile);
            htmlContent = readAssetFile(assetPaths.templatePath);
            // Order matters in this chain: longer phrases come before their prefixes ("OR
            // Alternative:" before "Alternative:", "Reading VII" before "Reading VI" before
            // "Reading V", "Reading III" before "Reading II" before "Reading I", "Gospel
            // Acclamation" before "Gospel"). "#R:" is rewritten to "#Ps: ", so files that mark the
            // psalm either way split the same. These are regex replacements.
            readings = readings.replaceAll("#R:", "#Ps: ").replaceAll("God", "<b class=\"key-word\">God</b>").replaceAll("Holy", "<b class=\"key-word\">Holy</b>").replaceAll("Spirit", "<b class=\"key-word\">Spirit</b>").replaceAll("Christ ", "<b class=\"key-word\">Christ </b>").replaceAll("GOD", "<b class=\"key-word\">GOD</b>").replaceAll("LORD", "<b class=\"key-word\">Lord</b>").replaceAll("Sequence:", "<b class=\"key-word\">SEQUENCE:</b>").replaceAll("OR Alternative:", "<b class=\"key-word\">OR ALTERNATIVE:</b>").replaceAll("Alternative:", "<b class=\"key-word\">ALTERNATIVE:</b>").replaceAll("Alternative Reading", "<b class=\"key-word\">Alternative Reading</b>").replaceAll("Or Shorter:", "<b class=\"key-word\">Or Shorter:</b>").replaceAll("Or:", "<b class=\"key-word\">Or:</b>").replaceAll("or:", "<b class=\"key-word\">Or:</b>").replaceAll("Lord", "<b class=\"key-word\"> Lord</b>").replaceAll("Jesus", "<b class=\"key-word\"> Jesus</b>").replaceAll("First Reading", "<b class=\"red-bold\">1ST READING:</b>").replaceAll("Reading VII", "<b class=\"red-bold\">7TH READING:</b>").replaceAll("Reading VI", "<b class=\"red-bold\">6TH READING:</b>").replaceAll("Reading V", "<b class=\"red-bold\">5TH READING:</b>").replaceAll("Reading IV", "<b class=\"red-bold\">4TH READING:</b>").replaceAll("Reading III", "<b class=\"red-bold\">3RD READING:</b>").replaceAll("Reading II", "<b class=\"red-bold\">2ND READING:</b>").replaceAll("Opening Prayer:", "<b class=\"red-bold\">OPENING PRAYER:</b>").replaceAll("PRAYER:", "<b class=\"red-bold\">PRAYER:</b>").replaceAll("Reading I", "<b class=\"red-bold\">1ST READING:</b>").replaceAll("Reading!", "<b class=\"red-bold\">1ST READING:</b>").replaceAll("Gospel Acclamation", "<b class=\"red-bold\">ACCLAMATION: </b>").replaceAll("Gospel", "<b class=\"red-bold\">GOSPEL</b>").replaceAll("Alleluia.", "<b class=\"green-bold\">ALLELUIA. <br></b>").replaceAll("RESPONSORIAL PSALM", "<b class=\"red-bold\"> RESPONSORIAL PSALM: <br></b>").replaceAll(" R. ", "<b class=\"red-bold\"> R. </b>");
            //Show the Title..
            String title = readings.substring(0, readings.indexOf("#1:"));//Title
            htmlContent = htmlContent.replace("$Title", title);//Title 
            htmlContent = htmlContent.replace("$Date", date.toUpperCase() + " <i class=\"r\">Readings</i>");//Date
            // vestFeast has the form "code:season": the code chooses the drawable, and the part
            // after the colon is shown as the season in the dialog.
            String vestFeastSeason = vestFeast.split(":")[0];//vested colors
            //Start Display of Vestment...
            switch (vestFeastSeason) {
                case "vest_rgw":
                    vestmentResId = R.drawable.vest_rgw;
                    break;
                case "vest_g":
                    vestmentResId = R.drawable.vest_g;
                    break;//Green
                case "vest_p":
                    vestmentResId = R.drawable.vest_p;
                    break;//Purple
                case "vest_r":
                    vestmentResId = R.drawable.vest_r;
                    break;//red
                case "vest_w":
                    vestmentResId = R.drawable.vest_w;
                    break;//white
                case "vest_gw":
                    vestmentResId = R.drawable.vest_gw;
                    break;//green white
                case "vest_pw":
                    vestmentResId = R.drawable.vest_pw;
                    break;//purple white
                case "vest_rg":
                    vestmentResId = R.drawable.vest_rg;
                    break;//red green
                case "vest_rp":
                    vestmentResId = R.drawable.vest_rp;
                    break;//red Purple
                case "vest_rw":
                    vestmentResId = R.drawable.vest_rw;
                    break;//red white
            }
            showVestmentDialog(vestmentResId, "VESTMENT | READING | FEAST", title, "SEASON etc.:  " + vestFeast.split(":")[1]);
            // The expected layout is "title #1: head #: body #Ps: psalm head #: lines [#2: head #:
            // body] #A: head #: body #G: head #: body [#L: reflection]"; this part is the text
            // before the psalm.
            String htmlRead1 = readings.split("#Ps:")[0].trim();// ..Read1 / or #Ps:Psalm .... title
            String htmlTitle = htmlRead1.split("#1:")[0].trim();//title..without season date...
            String head1 = htmlRead1.split("#1:")[1].split("#:")[0].trim();//1st..head
            String body1 = htmlRead1.split("#1:")[1].split("#:")[1].trim();//1st..body
            String[] splits1, splits2;
            String splits2H, splits2B, splits3H, splits3B, psalmH, psalmBody, splits4H, splits4B, splits5B;
            splits5B = "";
            psalmH = "";
            psalmBody = "";
            splits4H = "";
            splits4B = "";
            splits3H = "";
            splits3B = "";
            splits2H = "";
            splits2B = "";
            String psalmAndRest = readings.split("#Ps:")[1].trim();
            Matcher matcher = Pattern.compile("#2:", Pattern.CASE_INSENSITIVE).matcher(psalmAndRest);//Find Matcher
            // Whether a "#2:" is present chooses between the branch with a second reading and the
            // branch that comments its section out of the template.
            boolean patternFound = matcher.find();//Readings without a second reading have no #2:
            if (patternFound) {
                splits1 = psalmAndRest.split("#2:")[0].split("#:");
                psalmH = splits1[0].trim();
                splits1 = psalmAndRest.split("#2:")[0].trim().split("#:");
                psalmBody = (splits1[1].trim()).trim();
                // The first psalm line is the response; each later line is wrapped as
                // "<br>line<br>", and "R-" is replaced by the response. Example: lines "Resp" and
                // "v1 R-" give "Resp<br><br><br>v1 Resp<br>", which the collapsing steps below
                // reduce to "Resp<br><br>v1 Resp<br>".
                String[] psalmLines = psalmBody.split("\r\n");
                psalmLines[0] = psalmLines[0].trim();
                String verses = "";
                for (int i = 0; i < psalmLines.length; i++) {
                    if (i > 0) {
                        verses = verses + "<br>" + psalmLines[i].replaceAll("<br>", "") + "<br>";
                    }
                }
                psalmBody = psalmLines[0] + "<br><br>" + verses.replaceAll("R-", psalmLines[0]);
                psalmBody = psalmBody.replaceAll(" R. ", "<b class=\"red-bold-psalm\">R. </b>");
                // The earlier chain already wrapped " R. " in a red-bold tag, and the line before
                // wraps it again; this collapses the nested pair into a single psalm tag.
                psalmBody = psalmBody.replaceAll("<b class=\"red-bold\"><b class=\"red-bold-psalm\">R. </b></b>", "<b class=\"red-bold-psalm\">R. </b>");
                psalmBody = psalmBody.replaceAll("<br><br><br><br>", "<br><br><br>");
                psalmBody = psalmBody.replaceAll("<br><br><br><b class=\"red-bold-psalm\">", "<br><br><b class=\"red-bold-psalm\">");
                psalmBody = psalmBody.replaceAll("<br><br><br>", "<br><br>");
                // The second reading is the text between "#2:" and "#A:", split into header and
                // body at "#:".
                splits2 = psalmAndRest.split("#2:")[1].split("#A:")[0].split("#:");
                splits2H = splits2[0].trim();
                splits2B = splits2[1].trim();
                splits3H = psalmAndRest.split("#A:")[1].split("#G:")[0].split("#:")[0].trim();/*Alleluia head*/
                splits3B = psalmAndRest.split("#A:")[1].split("#G:")[0].split("#:")[1].trim();//(For Acclam)
                // With a second reading, each "R. " in the acclamation gets two line breaks before
                // it; the branch without a second reading adds only one.
                splits3B = splits3B.replaceAll("R. ", "<br><br><b class=\"red-bold-psalm\">R. </b>");
                splits4H = psalmAndRest.split("#G:")[1].split("#:")[0].trim();/*Gospel*/
                splits4B = psalmAndRest.split("#G:")[1].split("#:")[1].trim();
                // If "#L:" is present and followed by more than 10 characters, the gospel body is
                // cut there and the rest becomes the inline reflection. Without "#L:" the split
                // has one element, index 1 throws, and the catch leaves splits5B empty.
                try {
                    splits5B = psalmAndRest.split("#G:")[1].split("#:")[1].trim();//Check if available..
                    if (splits5B.split("#L:")[1].length() > 10) {
                        splits5B = splits5B.split("#L:")[1].trim();
                        splits4B = psalmAndRest.split("#G:")[1].split("#:")[1].trim().split("#L:")[0].trim();
                    } else {
                        splits5B = "";
                    }
                } catch (Exception e) {
                    splits5B = "";
                }
            } else if (!patternFound) {
                splits1 = psalmAndRest.split("#A:")[0].split("#:");
                psalmH = splits1[0].trim();
                splits1 = psalmAndRest.split("#A:")[0].split("#:");
                psalmBody = (splits1[1].trim()).trim();
                String[] psalmLines = psalmBody.split("\r\n");
                psalmLines[0] = psalmLines[0].trim();
                String verses = "";
                for (int i = 0; i < psalmLines.length; i++) {
                    if (i > 0) {
                        verses = verses + "<br>" + psalmLines[i].replaceAll("<br>", "") + "<br>";
                    }
                }
                psalmBody = psalmLines[0] + "<br><br>" + verses.replaceAll("R-", psalmLines[0]);
                psalmBody = psalmBody.replaceAll(" R. ", "<b class=\"red-bold-psalm\">R. </b>");
                psalmBody = psalmBody.replaceAll("<b class=\"red-bold\"><b class=\"red-bold-psalm\">R. </b></b>", "<b class=\"red-bold-psalm\">R. </b>");
                psalmBody = psalmBody.replaceAll("<br><br><br><br>", "<br><br><br>");
                psalmBody = psalmBody.replaceAll("<br><br><br><b class=\"red-bold-psalm\">", "<br><br><b class=\"red-bold-psalm\">");
                psalmBody = psalmBody.replaceAll("<br><br><br>", "<br><br>");
                // Without a second reading, "<!--" is inserted before the r2 div, and the next
                // line inserts "-->" after each "+</small></p></div>", so the unused section is
                // hidden as an HTML comment.
                htmlContent = htmlContent.replaceAll("<div id=\"r2\"", "<!-- <div id=\"r2\"");
                htmlContent = htmlContent.replaceAll("\\+</small></p></div>", "+</small></p></div> -->");//comments out the second reading section
                splits3H = psalmAndRest.split("#A:")[1].split("#G:")[0].split("#:")[0].trim();/*Alleluia head*/
                splits3B = psalmAndRest.split("#A:")[1].split("#G:")[0].split("#:")[1].trim();
                splits3B = splits3B.replaceAll("R. ", "<br><b class=\"red-bold-psalm\">R. </b>");
                splits4H = psalmAndRest.split("#G:")[1].split("#:")[0].trim();/*Gospel*/
                splits4B = psalmAndRest.split("#G:")[1].split("#:")[1].trim();
                try {
                    splits5B = psalmAndRest.split("#G:")[1].split("#:")[1].trim();//Check if available..
                    if (splits5B.split("#L:")[1].length() > 10) {
                        splits5B = splits5B.split("#L:")[1].trim();
                        splits4B = psalmAndRest.split("#G:")[1].split("#:")[1].trim().split("#L:")[0].trim();
                    } else {
                        splits5B = "";
                    }
                } catch (Exception e) {
                    splits5B = "";
                }
            }

            // String.replace is literal and replaces every occurrence of the placeholder; bodies
            // turn "\r\n" into "<br>", and replaceFirst drops a leading break left by the psalm
            // and acclamation building.
            htmlContent = htmlContent.replace("$R1", head1);//Reading 1
            htmlContent = htmlContent.replace("$RBody", body1.replaceAll("\r\n", "<br>"));
            htmlContent = htmlContent.replace("$PsalmH", psalmH);//Psalm
            htmlContent = htmlContent.replace("$PsalmBody", psalmBody.replaceFirst("<br>", "").replaceAll("\r\n", "<br>"));
            htmlContent = htmlContent.replace("$R2H", splits2H);//Reading 2
            htmlContent = htmlContent.replace("$R2Body", splits2B.replaceAll("\r\n", "<br>"));
            htmlContent = htmlContent.replace("$AcclamH", splits3H);//AcclamationALleluia
            htmlContent = htmlContent.replace("$AcclamBody", splits3B.replaceFirst("<br>", "").replaceAll("\r\n", "<br>"));
            htmlContent = htmlContent.replace("$GospelH", splits4H);//GosplHead.
            htmlContent = htmlContent.replace("$GospelBody", splits4B.replaceAll("\r\n", "<br>"));//GospelBody...
            String date_ = date.replaceAll("-", "_");

            // An inline "#L:" reflection is used only when it is longer than 100 characters after
            // trimming, and it is inserted as HTML without encoding.
            if (splits5B.trim().length() > 100) {
                //add below Reading and Gospel..
                htmlContent = htmlContent.replace("$Reflection", splits5B);
            } else {
                //Get the day's Reflections
                String reflection = readAssetFile(assetPaths.reflectionsPath);
                try {
                    // The day's entry is the text between the date key, with "_" separators and
                    // lower-cased, and the next "$". Example: key "x_y_z" takes everything after
                    // "x_y_z" up to the following "$". A missing key makes index 1 throw and jumps
                    // to the catch below.
                    reflection = reflection.split(date_.toLowerCase())[1].trim();
                    reflection = reflection.split("\\$")[0].trim();
                    // A "=EOF=" entry or one under 50 characters falls back to the downloaded
                    // year; downloaded text is HTML-encoded, while asset text is inserted as HTML.
                    if (reflection.equals("=EOF=") || reflection.length() < 50) {
                        prefs = getSharedPreferences("URL_YEARLY_REFLECTION", Context.MODE_PRIVATE);//Shared Prefs to hold the reflections for the Entire year..
                        reflection = prefs.getString("reflet", "");//Get the Reflections fetched from Url on file not found..
                        //Now getting the missing day from the downloaded reflections
                        reflection = reflection.split(date_.toLowerCase())[1].trim();
                        reflection = reflection.split("\\$")[0].trim();
                        htmlContent = htmlContent.replace("$Reflection", TextUtils.htmlEncode(reflection));
                    } else {
                        htmlContent = htmlContent.replace("$Reflection", reflection);
                    }
                } catch (Exception ignored) {
                    //on failure to read any date from string out of new reflections
                    // AUTOMATION: Start fetching upated Reflections
                    try {
                        // The download runs on another thread, so the read below sees what an
                        // earlier download stored; a new download only shows its notice through
                        // showUpdateNotice.
                        startReflectionUpdate();
                        prefs = getSharedPreferences("URL_YEARLY_REFLECTION", Context.MODE_PRIVATE);//Shared Prefs to hold the reflections for the Entire year..
                        reflection = prefs.getString("reflet", "");//Get the Reflections fetched from Url on file not found..
                        reflection = reflection.split(date_.toLowerCase())[1].trim();
                        reflection = reflection.split("\\$")[0].trim();
                        htmlContent = htmlContent.replace("$Reflection", TextUtils.htmlEncode(reflection.trim()));
                        runOnUiThread(this::reloadWebView);
                    } catch (Exception ignore) {
                        // If neither the asset nor the stored download has the day, this fixed
                        // message fills the reflection placeholder.
                        reflection = "DAILY REFLECTION WILL AUTO UPDATE FOR EACH YEAR !<br><small style=\"color:purple; \"><i>Requires a working data network</i></small>";
                        htmlContent = htmlContent.replace("$Reflection", reflection);
                    }
                }
            }
        }
        // Runs even without extras, and after a queued reloadWebView, so the page is loaded once
        // more here.
        webView.loadDataWithBaseURL("file:///android_asset/missal_template.html", htmlContent, "text/html", "utf-8", null);
        return resultText;
    }//Fxn Ends

    /**
     * Static entry point used by JsBridge to start a download on the given activity.
     */
    static void triggerUpdate(Missal_Display missalDisplay) {
        missalDisplay.startReflectionUpdate();
    }

    /**
     * The dialog cannot be cancelled by touch or back; only the Close button, through closeDialog,
     * ends it.
     */
    private void showTextDialog(String string) {
        AlertDialog.Builder d = new AlertDialog.Builder(this)
                .setMessage(string)
                .setCancelable(false)
                .setNegativeButton("Close!", (dialog, id) -> closeDialog(dialog, id));

        if (!isFinishing()) {
            d.create().show();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow behaves exactly like Back and returns to the calendar.
        onBackPressed();/*return*/
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();/*return to Calender*/
        Intent calendarIntent = new Intent(Missal_Display.this, CalenderActivity.class);
        calendarIntent.putExtra("cal", "0");
        startActivity(calendarIntent);
        finish();
    }

    /**
     * Each call creates its own single-thread executor; shutdown lets the one queued download run
     * and refuses new tasks, so repeated calls start independent downloads.
     */
    private void startDownloadTask() {
        final HttpURLConnection[] connection = {null};

        // Create a new ExecutorService to manage our background thread
        ExecutorService executor = Executors.newSingleThreadExecutor();

        // Launch our download task on the background thread
        executor.execute(() -> downloadReflection(connection));

        // Ensure the ExecutorService is properly shut down
        executor.shutdown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout and linearLayout must exist before any snackbar, and
        // setupWebView must set webView before readhtmltoWebview loads into it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_html);
        linearLayout = findViewById(R.id.activity_main);
        adView = findViewById(R.id.id_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        iBelieveEn = getString(R.string.ibelieve);
        ibelieveCharch = getString(R.string.i_believe_nicene_creed);
        iBelieveLa = getString(R.string.ibelieveLat);
        ourFatherEn = getString(R.string.ourFather);
        ourFatherLa = getString(R.string.ourFatherLat);
        gloriaEn = getString(R.string.gloria);
        gloriaLa = getString(R.string.gloriaLat);
        amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The current music volume is saved before the stream is muted, so onDestroy can restore
        // it.
        savedVolume = amanager.getStreamVolume(AudioManager.STREAM_MUSIC);
        amanager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);//mute music stream
        if (getSupportActionBar() != null) {/* enabling back button*/
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("\uD83D\uDDD3" + " " + "Calender");
        setupWebView();
        try {
            readhtmltoWebview();
        } catch (Exception ex) {
            String err = "Error Opening Today's Missal";
            showSnackbar(linearLayout, err, "Return");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.missal_display, menu);
        return true;
    }

    /**
     * Restores the saved music volume and closes the vestment dialog if it is still showing,
     * before the default teardown.
     */
    @Override
    protected void onDestroy() {
        amanager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);//unmute music stream
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_ibelieve) {
            String mess = "NICENE CREED (EN/LAT) \n===================\n\n" + ibelieveCharch + "\n\n ----------------------------------------\n\n" + iBelieveLa;
            showTextDialog(mess);
            return true;
        } else if (id == R.id.menu_ourFather) {
            String mess = "OUR FATHER ENGLISH/LATIN \n=========================\n\n" + ourFatherEn + "\n\n ----------------------------------------\n\n" + ourFatherLa;
            showTextDialog(mess);
            return true;
        } else if (id == R.id.menu_Gloria) {
            String mess = "GLORIA (ENGLISH/LATIN) \n======================\n\n" + gloriaEn + "\n\n----------------------------------------\n\n" + gloriaLa;
            showTextDialog(mess);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
