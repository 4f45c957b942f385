/*
 * Shows one hymn's text in a WebView and manages its audio: an MP3 downloaded into the app's
 * private files directory, and a bundled piano track. readhtmltoWebview builds the page from the
 * intent extras and an asset template, and derives the MP3 name that onCreate uses to decide
 * whether to start DownloadTask. DownloadTask resumes from a ".part" file with an HTTP Range
 * request, reports percent progress to a ProgressDialog and retries up to three times. Menu taps
 * drive one shared MediaPlayer through tap counters, so odd and even taps do different things. The
 * fields hymnFile, fileLength, downloadedBytes and isDownloading are shared between the UI thread
 * and the task.
 */
package com.priverix.hymnz;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.priverix.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import utils.AudioController;
import com.priverix.hymnz.StorageCheck;
import widgets.DialogHelper;

public class Hymn_Display extends AppCompatActivity {
    // Constants & Components
    private static String hymnLabel = "mp3";
    private static String errorMessage = "";
    /**
     * Total size of the remote file as computed by the last doInBackground: the server's content
     * length, plus the resumed offset when the server answered 206.
     */
    private static int fileLength;

    // UI Components
    private WebView webView;

    private LinearLayout rootLayout;

    private AdView adView;

    // Audio Components
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    String htmlContent = "";

    // File Management
    private File hymnDir, hymnFile;

    // Download Control
    private boolean isDownloading = false;
    private boolean downloadComplete;
    private boolean cancelRequested = false;
    private boolean downloadStarted = false;

    // Background Tasks
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadTask downloadTask;

    // Helper Objects
    private AudioController audioController;
    private ProgressDialog progressDialog;
    private DialogHelper dialogHelper = new DialogHelper();

    private Menu optionsMenu;
    private String rawTitle = "";
    private String rawContent = "";
    private String hymnNumber = "";
    private String audioFileName = "";
    /**
     * Bytes already in the .part file when the current task started, or 0 when the server ignored
     * the Range request; the copy loop counts in a local total and does not update it.
     */
    private int downloadedBytes = 0;

    // Piano audio resource
    private String resourceName;
    private int resourceId;
    private ArrayList<Long> recentIds = new ArrayList<>();
    private ArrayList<Long> favoriteIds = new ArrayList<>();
    private ArrayList<Long> historyIds = new ArrayList<>();
    /**
     * toggleCount is advanced by both the piano and the pause commands, so the parity one of them
     * sees depends on taps of the other.
     */
    int toggleCount = 0, optionsCount = 0;

    private String displayTitle = "";
    private String plainTitle = "";
    private String[] titleParts = new String[]{};
    /**
     * hymnFileName is replaced in onCreate by the name readhtmltoWebview derives, which is "" when
     * the intent carries no extras.
     */
    private String hymnFileName = "hymn1_1", audioExtension = ".mp3";
    private String subtitle = "";
    private String[] hymnParts = new String[]{};


    // ==============================================================
    // METHODS (Organized by lifecycle/function)
    // ==============================================================

    // -- Lifecycle Methods --
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_html);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        rootLayout = findViewById(R.id.activity_main);

        // Initialize UI and components
        initializeComponents();
        // Must run before readhtmltoWebview, which loads the page into webView.
        setupWebView();

        // Initialize file and audio components
        hymnFileName = readhtmltoWebview();
        // Same location as DownloadTask.HYMNS_DIR; onPreExecute rebuilds this path and creates the
        // directories before any download.
        hymnDir = new File(getApplicationContext().getFilesDir() + "/mycatholicapps/hymns/");
        hymnFile = new File(hymnDir, hymnFileName);

        // When the file already exists, neither branch runs. The missing-and-offline case only
        // shows a message, and playMp3 later reports the audio as not installed.
        if(!hymnFile.exists() && isNetworkConnected()) {
            // Start download if needed
            if(!isDownloading) {
                // execute runs onPreExecute on this thread before returning, so the directory
                // exists and hymnFile is rebuilt before the background copy starts.
                startDownloadTask();
                isDownloading = true;
            }
        }else
        if(!hymnFile.exists() && !isNetworkConnected()) {
            // No audio file and no network
            showDialog("Connect To A Working Data Network ");
        }
        // Initialize MediaPlayer
        setupMediaPlayer();

    }
    private void startDownloadTask() {
        downloadTask = new DownloadTask();
        // The URL is the base address constant followed by the derived name, for example ending in
        // hymn0001_1.mp3.
        downloadTask.execute(DownloadTask.BASE_URL + hymnFileName);
    }
    private void initializeComponents() {
        // Initialize UI components
        audioController = new AudioController(this);
        // Left unconfigured here; updateProgressDialog sets its style and range when the first
        // progress value arrives.
        progressDialog = new ProgressDialog(this);
        adView = findViewById(R.id.id_adView);
        // Load ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Set up ActionBar
        if (getSupportActionBar() != null) {
            // setupWebView, called next, turns the up arrow back on, so the arrow stays visible.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        setTitle("");
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed, so a running download still gets the
        // wait-or-cancel prompt.
        onBackPressed();
        return true;
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Set up ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Initialize WebView
        webView = findViewById(R.id.simpleWebView);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // Enable JavaScript and other settings
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The cache is cleared and then disabled, so each load builds the page again from the
        // template and the intent text.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages loaded under the file asset base cannot use script to read other files or other
        // origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Enable zoom
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Pinch zoom works, while the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);


    }

    private void setupMediaPlayer() {
        // playMp3 reuses this player; the piano command replaces it with one from
        // MediaPlayer.create.
        mediaPlayer = new MediaPlayer();
        // Set audiotone
        mediaPlayer.setAudioAttributes(
                new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build());

    }
    // -- Menu Methods --
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.hymn_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // optionsCount counts only the playMp3 taps that reach the player, so pause and piano leave
        // its parity alone.
        int id = item.getItemId();

        if (id == R.id.pauseAudio) {
            handleAudioCommand("pause");
            return true;
        }

        if (id == R.id.piano) {
            handleAudioCommand("mid_" + hymnNumber);
            return true;
        }

        if (id == R.id.playMp3 ) {
            // Check if storage is available
            StorageCheck checker = new StorageCheck();
            if (!checker.isAvailable()) {
                showDialog("Oops!! There is no SD Card.");
                return true;
            }

            // Construct the full path to the audio file
            hymnDir = new File(getApplicationContext().getFilesDir() + "/mycatholicapps/hymns/" + hymnFileName);
            // hymnDir now holds the audio file's full path rather than the directory; onPreExecute
            // resets it to the directory before a download.
            if (!hymnDir.exists()) {
                showToast("OOPS! \uD83C\uDFA7 AUDIO(MP3) NOT INSTALLED! Please download some file first.");
                return true;
            }

            // Ensure mediaPlayer is initialized
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }

            // Odd counts reload the file from the start and even counts toggle. Tap 1 starts
            // playback, tap 2 pauses it if playing, tap 3 restarts from the beginning, and tap 4
            // resumes if paused.
            optionsCount++;
            try {
                // Handle play/pause toggling
                if (optionsCount % 2 == 0 && mediaPlayer.isPlaying()) {
                    // Pause audio
                    mediaPlayer.pause();
                    showToast("Paused: " + optionsCount);
                    // getItem(2) is the third item of the inflated hymn_menu, so this depends on
                    // that menu's order.
                    optionsMenu.getItem(2).setIcon(ContextCompat.getDrawable(this, R.drawable.play_icon));
                } else if (optionsCount % 2 == 0 && !mediaPlayer.isPlaying()) {
                    // Resume audio
                    mediaPlayer.start();
                    showToast("Resumed: " + optionsCount);
                    optionsMenu.getItem(2).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_pause_circle_outline_black_36dp));
                } else if (optionsCount % 2 == 1) {
                    // Reset MediaPlayer for a new file
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    // reset returns the player to the idle state so a new data source can be set,
                    // whether it was playing, paused or just created.
                    mediaPlayer.reset();

                    // Set volume
                    mediaPlayer.setVolume(0.8f, 0.9f);

                    // Set audio attributes
                    mediaPlayer.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build());

                    // Set data source and prepare
                    mediaPlayer.setDataSource(hymnDir.toString());
                    mediaPlayer.setLooping(false);
                    // prepare is synchronous and throws IOException for an unreadable file, which
                    // the catch below handles.
                    mediaPlayer.prepare();

                    // Start playback
                    mediaPlayer.start();
                    // Asks for volume index 100 on the music stream and shows the system volume
                    // panel.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, AudioManager.FLAG_SHOW_UI);
                    // Set menu icon for stop
                    optionsMenu.getItem(2).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_stop_36dp));


                    // Update audio controller status
                    if (!isFinishing() && audioController  != null) {
                        audioController .setAudioSource(hymnDir.toString());
                    }
                }

            } catch (IOException e) {
                // Handle audio playback errors
                Log.e("MediaPlayer", "Failed to play audio: " + e.getMessage());
                showToast("Error playing audio: " + e.getMessage());
                // optionsCount has still advanced, so after a failure on tap 1 the next tap lands
                // on count 2 and tries to resume rather than reload.
                mediaPlayer.reset(); // Reset on error
            } catch (IllegalStateException e) {
                // Handle illegal state exceptions
                Log.e("MediaPlayer", "Illegal state: " + e.getMessage());
                showToast("MediaPlayer error: " + e.getMessage());
                mediaPlayer.reset(); // Reset on error
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // -- Back Navigation Handling --
    @Override
    public void onBackPressed() {
        // isDownloading is cleared by a completed, given-up or cancelled task, or when progress
        // reaches 100; those cases fall through to normal back navigation.
        if (isDownloading && downloadTask != null) {
            // Show confirmation dialog if download is in progress
            new AlertDialog.Builder(this)
                    .setMessage("A download is in progress. Wait or cancel?")
                    .setCancelable(false)
                    .setPositiveButton("Wait", (dialog, which) -> onWaitClicked(dialog, which))
                    .setNegativeButton("Cancel Download", (dialog, which) -> onCancelDownloadClicked(dialog, which))
                    .create()
                    .show();
        } else {
            super.onBackPressed();
            // goToHymnList releases the player, opens Hymn0 and finishes this activity.
            goToHymnList();
        }
    }
    private static void onWaitClicked(DialogInterface dialog, int which) {
        // Continue waiting (do nothing)
    }
    private void onCancelDownloadClicked(DialogInterface dialog, int which) {
        // cancel(true) interrupts the background thread, and the copy loop also checks isCancelled
        // on every chunk; onCancelled then runs instead of onPostExecute.
        downloadTask.cancelDownload();
        isDownloading = false;
        goToHymnList();
    }

    // -- Audio Handling --
    private boolean pauseAudio() {
        // Always returns true, so callers can chain it inside boolean conditions, where it pauses
        // only if evaluation reaches it.
        mediaPlayer.pause();
        return true;
    }
    public void handleAudioCommand(String command) {
        showToast("Checking " + command + " Availability");
        if (command.startsWith("mid_")) {
            toggleCount++;
            // Even counts pause the piano and restore its icon. A first tap (count 1) loads and
            // starts it, and a second tap (count 2) pauses it.
            if (toggleCount % 2 == 0) {
                optionsMenu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.piano));
                pauseAudio();
            } else if (toggleCount % 2 == 1 || !pauseAudio() || !mediaPlayer.isPlaying()) {
                mediaPlayer.reset();
                resourceName = command;
                // Looks up a raw resource named after the command, such as mid_0001 for hymn 0001;
                // getIdentifier returns 0 when none exists.
                resourceId = getResources().getIdentifier(resourceName, "raw", getPackageName());

                if (resourceId > 0) {
                    // MediaPlayer.create returns a player that is already prepared, so start can
                    // follow without calling prepare.
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), resourceId);
                    mediaPlayer.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build());
                    setVolumeControlStream(mediaPlayer.getCurrentPosition());
                    mediaPlayer.setLooping(false);
                    mediaPlayer.start();

                    optionsMenu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.piano2));
                    if (!isFinishing()){
                        audioController .setAudioSource(String.valueOf(resourceId));}
                } else {
                    // If no audio file is found, show a dialog
                    dialogHelper.show(
                            rootLayout,
                            "Sorry Hymn " + command.split("mid_")[1] + " Audio \ud83c\udfb9 Not Added Yet",
                            18,
                            "OK"
                    );
                }
            }
        }

        // Handle Pause Play command
        if (command.equals("pause")) {
            // Pause shares toggleCount with the piano. After one piano tap (count 1), a pause
            // makes it 2, so the next piano tap (count 3) reloads and restarts the piano instead
            // of pausing it.
            toggleCount++;
            // A playing player is paused and shows the play icon; otherwise it resumes and the pause
            // icon returns.
            if (mediaPlayer.isPlaying() && pauseAudio()) {
                showToast("Audio Paused!");
                optionsMenu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_play_circle_outline_black_36dp));
            } else {
                mediaPlayer.start();
                showToast("Audio Resumed!");
                optionsMenu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_pause_circle_outline_black_36dp));
            }
        }

        // Handle Stop Audio command
        if (command.equals("stop")) {
            // Catches any exception, including the NullPointerException raised when the menu has
            // not been created yet.
            try {
                optionsMenu.getItem(2).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_play_circle_outline_black_36dp));
            } catch (Exception e) {
                // Handle potential errors silently
            }
        }
    }

    // -- File/Download Methods --
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioController  != null) {
            audioController .release();
            audioController  = null;
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // After this cancel, onPostExecute is skipped and onCancelled runs; its showDialog call
        // returns early while the activity is finishing.
        if (downloadTask != null && isDownloading) {
            downloadTask.cancelDownload();
            downloadTask = null;
            isDownloading = false;
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // disconnected. doInBackground also calls this before and during the copy.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
    private void updateProgressDialog(int progress) {
        // Progress updates can arrive after the activity has started closing, and this guard skips
        // touching the dialog then.
        if(!isFinishing() && !isDestroyed()) {
            // The KB figure is the current .part length divided by 1024 in integer math, so 153600
            // bytes shows as 150KB.
            progressDialog.setTitle("Downloading " + hymnLabel + " :" + new File(hymnFile + ".part").length() / 1024 + "KB");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(true);
            progressDialog.setProgress(progress);

            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

            // Progress is total*100/fileLength in integer math, so it reaches 100 only once every
            // byte is written: 199999 of 200000 still gives 99.
            if (progressDialog.getProgress() == progressDialog.getMax()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    isDownloading = false;
                }
            }
        }
    }
    // -- Utility Methods --
    private void showDialog(String message) {
        if(isFinishing())return;
        dialogHelper.show(
                rootLayout,
                message,
                18,
                "OK"
        );
    }
    private void showToast(String message) {
        if(isFinishing())return;
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void goToHymnList() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Intent launchingIntent = new Intent(this, Hymn0.class);
        startActivity(launchingIntent);
        finish();
    }

    // Reads hymn text from the intent extras and displays it in the WebView
    //****        Read Html file ***************************************
    @JavascriptInterface
    public String readhtmltoWebview() {

        // With no extras, htmlContent stays empty, a blank page loads and "" is returned as the
        // audio name.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            rawContent = extras.getString("T");
            subtitle = extras.getString("T2");
            // Each newline directly before a closing span becomes "</span><>", and the "<>" marker
            // later splits the title from the body.
            rawContent = rawContent.replace("\n" + "</span>", "</span><>");

            // Index 1 is read next, so the text must contain at least one "<->" separator.
            String[] titleParts = rawContent.split("<->");

            // The hymn number is in the second part when present
            if (!titleParts[1].isEmpty()) {
                // Example: "HYMN 0001"
                displayTitle = "HYMN " + titleParts[1];
            } else {
                displayTitle = rawContent.split("<->")[0];
                plainTitle = rawContent.split("<->")[1];
            }

            plainTitle = displayTitle;                  // Example: "HYMN 0001"
            // Clean and extract audio file name
            audioFileName = plainTitle.toLowerCase().trim().replace(" ", "")
                    .replace("<sup>[", "").replace("]</sup>", "");  // Example: "hymn0001"
            // Set hymn label
            hymnLabel = audioFileName.toUpperCase().replace("HYMN", "HYMN ") + " ";  // Example: "HYMN 0001 "

            // Extract hymn number
            hymnNumber = audioFileName.replace("hymn", "");  // Example: "0001"

            // Append audio file extension
            audioFileName += "_1" + audioExtension;  // Example: "hymn0001_1.mp3"

            rawContent = "<span>" + rawContent;
            // Each "<span>", including the one just prefixed, becomes a red bold opening tag
            // before "<->" turns into "  </b><span>". The spans added by the second replace are
            // therefore kept as they are.
            rawContent = rawContent.replace("<span>", "<b class='red'>").replace("<->", "  </b>"
                    + "<span>");
            // Split using characters
            hymnParts = rawContent.split("<>");
            // The text before the first "<>" marker, now wrapped in red bold markup, becomes the
            // title placed into the template.
            displayTitle = hymnParts[0];

            // The body is the text between the first and second "<>" markers; anything after the
            // second is dropped.
            rawContent = hymnParts[1];

            // Replace special markers
            rawContent = rawContent.replaceAll("\\*", "<sub>i</sub>")
                    .replaceAll("\\|", "<img>");
            // split using characters("</b><span>")
            hymnParts = rawContent.split("</b><span>");
            // Only the text before the first "</b><span>" pair is kept as the body.
            rawContent = hymnParts[0];
            // Apply the template
            String template = loadTemplate();
            // Every occurrence of $title and $body is replaced as plain text. The asset base URL
            // used next lets relative references in the template resolve against the app's assets.
            htmlContent = template.replace("$title", displayTitle).replace("$body", rawContent);
        }
        // Load content with the asset base URI
        webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);
        return audioFileName;
    }

    private String loadTemplate() {
        String content = "";
        try {
            InputStream is = getAssets().open("hymn_html/hymn_template.html");
            // available() is taken as the whole size, and a single read fills the buffer. The
            // bytes are decoded with the platform default charset. On IOException the empty string
            // is returned and the page renders blank.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            content = new String(buffer);
            is.close();
            return content;
        } catch (IOException e) {
            e.printStackTrace();

            return content;
        }}
    // ============== Inner Class DownloadTask ====================
    class DownloadTask extends AsyncTask<String, Integer, Boolean> {
        // Constants
        public static final String HYMNS_DIR = "/mycatholicapps/hymns/";
        public static final String BASE_URL = "https://audio.example/hymns/";
        /**
         * Each task has its own count, and a retry task inherits it. Attempts run with counts 0,
         * 1, 2 and 3, and the failure of the fourth attempt ends retrying.
         */
        private int retryCount = 0;
        /**
         * Saved so that a retry can request the same address.
         */
        private String url;

        /**
         * true means the final file is in place; null means the server sent under 5 KB, so there
         * is nothing to retry; false means failure, possibly leaving a .part file to resume.
         */
        private void showDownloadResult(Boolean result) {
            // Hide progress dialog
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // A successful download hands the final path to audioController, as the
            // already-available branch also does.
            if (result != null && result) {
                // Download successful
                dialogHelper.show(
                        webView,
                        hymnLabel + " Downloaded Successful! ",
                        18,
                        "OK"
                );
                isDownloading = false;
                if (!isFinishing() && audioController != null) {
                    audioController.setAudioSource(hymnFile.getAbsolutePath());
                }
            } else if (result == null) {
                // Not added yet: that message stays, with nothing to retry.
                isDownloading = false;
            } else if (downloadedBytes != fileLength || !hymnFile.exists()) {
                // Incomplete download - offer retry
                showDialog(hymnLabel + " Failed to Download Completely! " +
                        downloadedBytes / 1024 + " of " + fileLength / 1024);

                // A retry is queued only while the network is up and fewer than three retries have
                // run.
                if (retryCount < 3 && isNetworkConnected()) {
                    retryCount++;
                    showDialog("Retrying download... Attempt " + retryCount + " of 3");
                    // The new task carries the attempt count forward
                    DownloadTask retryTask = new DownloadTask();
                    retryTask.retryCount = retryCount;
                    retryTask.execute(this.url); // Retry
                } else if (retryCount >= 3) {
                    showDialog("Max retry attempts reached. Download failed.");
                    isDownloading = false;

                }
            } else {
                // Already downloaded
                showDialog("\ud83c\udfa7 Audio(MP3) is Available Already! ");
                isDownloading = false;
                if (!isFinishing() && audioController != null) {
                    audioController.setAudioSource(hymnFile.getAbsolutePath());
                }
            }
        }

        public void cancelDownload() {
            // cancel(true) both interrupts the thread and makes isCancelled true for the copy
            // loop.
            cancelRequested = true;
            cancel(true);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            this.url = params[0];
            // Bytes are written to this sibling file and renamed to hymnFile only when complete,
            // so hymnFile.exists() means a full download.
            File partFile = new File(hymnFile + ".part");
            HttpURLConnection connection = null;
            InputStream input = null;
            OutputStream output = null;

            try {
                // Check network
                if (!isNetworkConnected()) {
                    errorMessage = "Connect To a Working Data Network";
                    return false;
                }

                // Create URL connection
                URL downloadUrl = new URL(params[0]);
                connection = (HttpURLConnection) downloadUrl.openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setRequestMethod("GET");

                // Check existing file
                downloadedBytes = partFile.exists() ? (int) partFile.length() : 0;

                // Resume support
                if (downloadedBytes > 0) {
                    // Requests only the missing tail: a 100000-byte part file sends bytes=100000-.
                    String range = "bytes=" + downloadedBytes + "-";
                    connection.setRequestProperty("Range", range);
                    Log.d("FileDownload", "Resuming from: " + downloadedBytes);
                }

                // Check file size
                fileLength = connection.getContentLength();
                // With 206, the content length covers only the tail, so 150000 remaining plus
                // 100000 on disk gives fileLength 250000. Any other status means the whole file is
                // coming, so the offset drops to 0 and the part file is overwritten below.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) fileLength += downloadedBytes; else downloadedBytes = 0;
                // A size under 5120 bytes, including an unknown length of -1 on a full response,
                // counts as audio not yet published. Returning null tells showDownloadResult not
                // to retry.
                if (fileLength < 5120) {
                    dialogHelper.show(
                            webView,
                            hymnLabel + " Not Added Yet For Download",
                            22,
                            "Ok"
                    );
                    return null;
                }

                // Check if already complete
                if (hymnFile.exists() && downloadedBytes == fileLength) {
                    return true;
                }

                // Connect
                connection.connect();

                // Check response
                int responseCode = connection.getResponseCode();
                // getContentLength already opened the connection, so connect had no further effect
                // and this status is the same one read above. Only 200 and 206 continue.
                if (responseCode != HttpURLConnection.HTTP_OK &&
                        responseCode != HttpURLConnection.HTTP_PARTIAL) {
                    errorMessage = "Server error: " + responseCode;
                    return false;
                }

                // Download
                input = connection.getInputStream();
                // Appends only when resuming; otherwise the part file starts over.
                output = new FileOutputStream(partFile, downloadedBytes > 0);

                byte[] data = new byte[4096];
                int count;
                // Counting starts at the resumed offset, so progress and the final size check
                // cover the whole file.
                long total = downloadedBytes;

                while ((count = input.read(data)) != -1) {
                    // Check cancellation and network during download
                    if (isCancelled()) {
                        return false;
                    }

                    // Stopping here keeps the bytes written so far in the part file, ready for the
                    // next Range request.
                    if (!isNetworkConnected()) {
                        errorMessage = "Network lost, download paused";
                        return false;
                    }

                    output.write(data, 0, count);
                    total += count;

                    // Update progress
                    if (fileLength > 0) {
                        // A resume from 100000 of 250000 starts reporting at about 40.
                        publishProgress((int) (total * 100 / fileLength));
                    }
                }

                // The && means the rename happens only when the byte count matches; a short copy
                // stays as .part for resuming.
                downloadComplete = total == fileLength && partFile.renameTo(hymnFile);
                return downloadComplete;

            } catch (Exception e) {
                // Timeouts after 5000 ms, a malformed URL and I/O errors all become false, which
                // leads to the retry path.
                errorMessage = "Download Failed: " + e.getMessage();
                return false;
            } finally {
                try {
                    if (input != null) input.close();
                    if (output != null) output.close();
                    if (connection != null) connection.disconnect();
                } catch (IOException e) {
                    Log.e("FileDownload", "Error closing streams", e);
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (isFinishing()) return;

            // showDownloadResult runs 50 ms later on the main looper.
            mainHandler.postDelayed(() -> showDownloadResult(result), 50);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (!isCancelled() && !isFinishing()) {
                // downloadedBytes is a file length or 0, so this check passes while the task is
                // live. Any dialogHelper message is closed before the progress dialog appears.
                double progress = (double) downloadedBytes / 1024;
                if (progress >= 0) {
                    if (dialogHelper != null) {
                        dialogHelper.dismiss();
                    }
                    updateProgressDialog(values[0]);
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancelRequested = true;
            showDialog(hymnLabel + " Cancelled! ");
            // Clearing the flag lets back navigation proceed without the prompt.
            isDownloading = false;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A task started while the activity is closing is cancelled before any network work.
            if (isFinishing()) {
                cancel(true);
                return;
            }
            downloadStarted = true;

            // Check storage
            if (new StorageCheck().isAvailable()) {
                // Rebuilds the directory and hymnFile from the current hymnFileName, replacing the
                // file path that playMp3 may have stored in hymnDir.
                hymnDir = new File(getApplicationContext().getFilesDir() + HYMNS_DIR);
                if (!hymnDir.exists()) {
                    hymnDir.mkdirs();
                }
                hymnFile = new File(hymnDir, hymnFileName);
            } else {
                showDialog("Oops! Storage Space too Low or not Mounted");
                cancel(true);
            }
        }
    }


}
