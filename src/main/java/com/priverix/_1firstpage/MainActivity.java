/*
 * Main menu screen. On creation it lowers the music volume, starts banner and interstitial ads
 * through Google Mobile Ads, counts creations in static fields and shared preferences, fetches a
 * remote permission value, and offers a game popup on some launches. onStart shows a yearly
 * special-days dialog on the first creation in the process and, when online, asks Play Core for an
 * in-app update; the install listener raises a custom dialog once a download finishes. Menu
 * buttons start the content screens and usually finish this one. Work is split across a
 * single-thread executor for preference loading, mainHandler posts back to the UI thread, an
 * AsyncTask and a plain thread for network reads.
 */
package com.priverix._1firstpage;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.priverix.R;
import com.priverix._14stations.About_me;
import com.priverix._14stations.Additional_Info;
import com.priverix._14stations.BenedictionHtmls;
import com.priverix._14stations.Helphtml;
import com.priverix._14stations.PrayingHolyRosary;
import com.priverix._14stations.StationsHtmls;
import com.priverix._1doctr_page.DoctrineActivity;
import com.priverix.bible.BibleActivity;
import com.priverix.daily_missal.CalenderActivity;
import com.priverix.divine_mercy.ActivityDb;
import com.priverix.hymnz.Hymn0;
import com.priverix.inter_rosary.Interactive_Bead;
import com.priverix.inter_rosary.Interactive_Rosary;
import com.priverix.order_of_mass.Mass;
import com.priverix.prayers.Prayers;
import com.priverix.rate_app_nit_mode.Update;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import v1.SnackBarHelper;
import v1.UpdateStatus;

public class MainActivity extends AppCompatActivity {
    /**
     * Read by PermissionFetchTask, which expects the response to hold an integer after a ':'
     * character.
     */
    static String permissions_url = "https://www.appsite.example/permissions/bible_permissions.txt";

    /**
     * Set in onCreate; resetAdAndVolume dereferences it, so onDestroy relies on onCreate having
     * run.
     */
    private AudioManager audioManager = null;
    /**
     * Music stream level before this screen changed it; resetAdAndVolume writes it back.
     */
    private int userVolume;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Built by createUpdateDialog; onLaterClick dismisses it, so the dialog must exist before its
     * buttons can be clicked.
     */
    Dialog updateDialog;
    TextView updateButton;
    TextView laterButton;
    private final String dateFormat = "dd-MM-yyyy";

    /**
     * Today's date, formatted once when the instance is built; in dd-MM-yyyy the characters at
     * indexes 6 to 9 are the four year digits, which onStart and showSpecialDaysDialog cut out
     * with substring(6, 10).
     */
    private final String date = new SimpleDateFormat(dateFormat, Locale.US).format(new Date());
    Map<String, String> seasonsMap = new HashMap<>();

    /**
     * Static, so it survives activity recreation within the process and counts onCreate calls. The
     * value 1 marks the first creation (special days dialog, stored update status), even values
     * allow the first interstitial, and multiples of 3 offer the game popup.
     */
    private static int launchCount = 0;
    /**
     * Placeholder until initAppUpdateCheck replaces it with the stored update status.
     */
    String status = " nile ";
    SnackBarHelper snackBarHelper = new SnackBarHelper();
    UpdateStatus updateStatus;
    /**
     * Created in onStart only when the network is up, so it stays null offline; the update click
     * and onStop check for that.
     */
    private AppUpdateManager appUpdateManager;
    RelativeLayout display_layout, game_level_layout;
    LinearLayout calviLia_layout, gamezop_layout;
    Intent lastIntent;

    /**
     * One worker thread, so the preference tasks queued in onCreate run in submission order; shut
     * down in onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Carries the results of executor work back to the main thread, where views, dialogs and the
     * ads SDK are used.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registered in onStart. A finished download opens the restart dialog; once the install
     * reports INSTALLED the listener unregisters itself.
     */
    InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState installState) {
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                createUpdateDialog();
            } else if (installState.installStatus() == InstallStatus.INSTALLED && appUpdateManager != null) {
                appUpdateManager.unregisterListener(installStateUpdatedListener);
            }
        }
    };

    /**
     * completeUpdate applies the downloaded update; with no manager (offline at onStart) only a
     * toast is shown.
     */
    private void onUpdateClick(View view) {
        if (appUpdateManager != null) {
            appUpdateManager.completeUpdate();
        } else {
            Toast.makeText(this, "App Is Updated", Toast.LENGTH_SHORT).show();
        }
    }
    private void onLaterClick(View view) {
        updateDialog.dismiss();
    }
    /**
     * Builds a non-cancelable dialog, so the user must pick update or later; any exception while
     * building or showing it is reduced to a toast.
     */
    private void createUpdateDialog() {
        try {
            updateDialog = new Dialog(this);
            updateDialog.setContentView(R.layout.update_dialog);
            updateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            updateDialog.setCancelable(false);
            updateDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            updateButton = updateDialog.findViewById(R.id.update);
            laterButton = updateDialog.findViewById(R.id.later);
            updateButton.setOnClickListener(this::onUpdateClick);
            laterButton.setOnClickListener(this::onLaterClick);
            // A freshly built Dialog is not yet showing, so this check passes and the show is
            // posted to the UI thread.
            if (!updateDialog.isShowing()) {
                runOnUiThread(this::showUpdateDialog);
            }
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, "Closed Safely", Toast.LENGTH_SHORT).show();
        }
    }
    private void showUpdateDialog() {
        updateDialog.show();
        // The title is set after show, on the dialog that is already visible.
        updateDialog.setTitle("UPDATE THIS APP AS NEW UPDATE IS AVAILABLE ");
    }

    /**
     * Acts only when status equals "App Update" exactly. It first tries the https store page; if
     * no activity handles it, it retries with the market: scheme, and that second start has no
     * further fallback.
     */
    public void openPlayStoreForUpdate(String status) {
        if (Objects.equals(status, "App Update")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);  // Attempt to launch the app in the Google Play Store
            } catch (ActivityNotFoundException anfe) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The order matters: the volume is saved before it is lowered, the message checker exists
     * before onPostResume, and the launch counter is tested before and after its increment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        final int audioVolume = 40;
        // The music stream is set to 40% of its maximum; onDestroy gives back the user's level.
        userVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Integer arithmetic: with a maximum of 15 the level becomes 40 * 15 / 100 = 600 / 100 =
        // 6. Flag 0 changes the level without showing the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioVolume * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100, 0);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        setTitle(" Main Menu ");      // Title in action bar
        ScrollView scrollView = findViewById(R.id.t1);    //layout

        // Must exist before onPostResume calls checkForMessages; initMessageChecker may replace it
        // later from onStart.
        messageChecker = new MessageChecker(this);

        // Check if Play Services are available
        if (checkPlayServices()) {
            // When Play Services are missing, checkPlayServices may already have shown a
            // resolution dialog, and no banner is requested.
            runOnUiThread(MainActivity.this::initBannerAds);
        } else {
            Log.e("Ads", "Google Play Services unavailable");
        }

        // Scrolling (marquee) text
        findViewById(R.id.txt_missal).setSelected(true);
        findViewById(R.id.txt_hymn).setSelected(true);
        findViewById(R.id.txt_mass).setSelected(true);
        findViewById(R.id.txt_bible).setSelected(true);
        findViewById(R.id.txt_game).setSelected(true);
        findViewById(R.id.txt_mercy).setSelected(true);
        findViewById(R.id.txt_rosary).setSelected(true);
        findViewById(R.id.txt_doctrine).setSelected(true);
        findViewById(R.id.txt_cross).setSelected(true);
        findViewById(R.id.txt_adoration).setSelected(true);
        findViewById(R.id.txt_novena).setSelected(true);
        findViewById(R.id.marqueetxt).setSelected(true);

        gamezop_layout = findViewById(R.id.game);
        game_level_layout = findViewById(R.id.rLayout);
        pointingHand = findViewById(R.id.pointing_hand);
        calviLia_layout = findViewById(R.id.divine_layout);
        calviLia_layout.setOnClickListener(MainActivity.this::openCalviLia);
        game_level_layout.setOnClickListener(MainActivity.this::openGameLevel);

        // First queued task: opens countPref off the main thread, then posts incrementResumeCount
        // to the main thread.
        executor.execute(this::loadResumeCountPref);

        // A value above zero means an earlier onCreate ran in this process, so the progress
        // spinner is shown briefly.
        if (launchCount > 0) {
            showProgressBar();
        }
        launchCount++;

        // Second queued task; it posts initResumeAds only after the first task has posted the
        // resume count increment, so the count is updated by the time the ad callback reads it.
        executor.execute(this::loadResumeCountAndInit);
        // A newly created activity has no loaded interstitial yet.
        if (interstitialAd == null) {   // Initialize advertisements
            initAdsIfAvailable();
        }   // Fetch Permissions task
        // Runs in the background and writes the fetched value to the permissionPref preferences.
        new PermissionFetchTask().execute();
        // Only the first creation in the process queues the stored update status check.
        if (launchCount == 1) {
            executor.execute(this::initCountPreferences);
        }
        // Every third launch offers the Gamezop popup
        if (launchCount % 3 == 0) {
            openGamezopIfOnline();
        }
    }

    /**
     * Same Play Services gate as the banner, but for the interstitial on launch.
     */
    private void initAdsIfAvailable() {
        if (checkPlayServices()) {
            runOnUiThread(MainActivity.this::initInterstitialAds);
        } else {
            Log.e("Ads", "Google Play Services unavailable");
        }
    }

    /**
     * Offline, a snackbar asks for data and nothing else happens; online, the popup is posted 100
     * ms later on the calling thread's looper, which here is the main thread.
     */
    private void openGamezopIfOnline() {
        if (!isNetworkOnline()) {
            snackBarHelper.show(findViewById(R.id.mainLayout), "Online Data Required", 16.0f, "Ok");
            return;
        }
        new Handler().postDelayed(this::showGamezopPopup, 100);
    }
    ImageButton pointingHand;

    /**
     * Returns true only for SUCCESS. For a user-resolvable error it also shows the Play Services
     * error dialog with request code 9000, whose result reaches onActivityResult.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);

        if (resultCode == ConnectionResult.SUCCESS) {
            Log.d("AdsCheck", "Google Play Services is available");
            return true;
        } else {
            Log.e("AdsCheck", "Google Play Services unavailable: " + resultCode);
            if (apiAvailability.isUserResolvableError(resultCode)) {
                Dialog dialog = apiAvailability.getErrorDialog(this, resultCode, 9000);
                dialog.show();
            }
            return false;
        }
    }

    /**
     * Runs on the executor; the update status check itself is posted to the main thread.
     */
    private void initCountPreferences() {
        countPrefs = getApplicationContext().getSharedPreferences("countPref", Context.MODE_PRIVATE);
        mainHandler.post(this::initAppUpdateCheck);
    }
    AdView mAdView;
    /**
     * MobileAds.initialize may be called up to three times during onCreate (banner, interstitial,
     * resume ad); each call gets its own completion callback.
     */
    private void initBannerAds() {
        MobileAds.initialize(this, initializationStatus -> loadBannerAd(initializationStatus));
    }

    /**
     * Called when initialization completes; loads a banner into the id_adView view of this layout.
     */
    private void loadBannerAd(InitializationStatus initializationStatus) {
        mainHandler.post(MainActivity::logBannerAdsReady);

        mAdView = findViewById(R.id.id_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private static void logBannerAdsReady() {
        Log.d("Ads", "Mobile Ads initialized");
    }

    /**
     * finish removes the menu from the back stack, so back from the opened screen does not return
     * here.
     */
    private void openCalviLia(View view) {
        Intent intent = new Intent(getApplicationContext(), ActivityDb.class);
        startActivity(intent);
        finish();
    }
    private void openGameLevel(View view) {
        Intent intent = new Intent(getApplicationContext(), GameLevelActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Static counter of creations in the process; the resume interstitial shows when it is a
     * multiple of 5.
     */
    protected static int resumeCount = 0;
    SharedPreferences countPrefs;

    private void loadResumeCountPref() {
        countPrefs = getApplicationContext().getSharedPreferences("countPref", Context.MODE_PRIVATE);
        mainHandler.post(this::incrementResumeCount);
    }

    /**
     * Pre-increments the static counter, stores it under countResume and reads it back. apply
     * writes to disk asynchronously but updates the in-memory map at once, so the read returns the
     * new value: 0 becomes 1 and 1 is read back. The log line reads count_key, which this method
     * does not write.
     */
    private void incrementResumeCount() {
        Log.d("Count", "countPref initialized: " + countPrefs.getInt("count_key", 0));
        countPrefs = getApplicationContext().getSharedPreferences("countPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor countPrefEditor = countPrefs.edit();
        countPrefEditor.putInt("countResume", ++resumeCount);
        countPrefEditor.apply();
        resumeCount = countPrefs.getInt("countResume", 0);
    }

    private void loadResumeCountAndInit() {
        countPrefs = getApplicationContext().getSharedPreferences("countPref", Context.MODE_PRIVATE);
        mainHandler.post(this::initResumeAds);
    }

    /**
     * The request configuration (not child-directed, maximum content rating MA) is set before
     * initialize, so it applies to the ad request made in ResumeInitListener.
     */
    private void initResumeAds() {
        Log.d("Count", "countPref initialized: " + countPrefs.getInt("count_key", 0));
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE).setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
        MobileAds.initialize(this, new ResumeInitListener(this));
    }

    /**
     * Reads the stored status, opens the store page only if it is "App Update", then stores "App
     * is updated" so the next check does not open the store again unless the status is changed
     * elsewhere.
     */
    private void initAppUpdateCheck() {
        updateStatus = new UpdateStatus(this);
        status = updateStatus.getStatus();
        openPlayStoreForUpdate(status);
        updateStatus.setStatus("App is updated");
    }

    /**
     * Initialize the MessageChecker to check for and display messages
     */
    private MessageChecker messageChecker;
    /**
     * Replaces the checker created in onCreate; onStart posts this 100 ms after the special days
     * dialog is requested.
     */
    private void initMessageChecker() {
        messageChecker = new MessageChecker(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.items_1, menu);  //items menu
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the interstitial reference and restores the user's music volume.
        resetAdAndVolume();
        isActive = false;

        // shutdown refuses new tasks but lets tasks already queued finish.
        executor.shutdown();
    }

    private void resetAdAndVolume() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, userVolume, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // With an interstitial still held, back drops it and finishes instead of running the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && interstitialAd != null) {
            interstitialAd = null;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intent intent;
        // About and Help break out to the shared startActivity below; Mass starts and finishes
        // here; Privacy requires a network and otherwise shows a snackbar; Share opens the
        // developer page in the store app when one resolves and in a browser otherwise.
        switch (menuItem.getItemId()) {
            case R.id.menu_About_1:
                showProgressBar();
                intent = new Intent(this, About_me.class);
                break;
            case R.id.menu_Help_1:
                showProgressBar();
                intent = new Intent(this, Helphtml.class);
                break;
            case R.id.menu_mass:
                showProgressBar();
                startActivity(new Intent(this, Mass.class));
                finish();
                return true;
            case R.id.menu_privacy:
                try {
                    showProgressBar();
                    if (isNetworkOnline()) {
                        startActivity(new Intent(this, Update.class));
                    } else {
                        snackBarHelper.show(findViewById(R.id.mainLayout), "Required A Working Network To View It", 18.0f, "Close");
                    }
                } catch (Exception e) {
                    // Any failure in the privacy branch is swallowed and the item still counts as
                    // handled.
                    return true;
                }
                return true;
            case R.id.menu_share_1:
                try {
                    showProgressBar();
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                    intent1.setPackage("com.android.vending");
                    // Play Store app
                    if (intent1.resolveActivity(getPackageManager()) != null)
                        startActivity(intent1);
                        // Web View
                    else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "Sorry Couldn't perform this task", Toast.LENGTH_LONG).show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        startActivity(intent);  //calling  intent class
        return true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Runs after every resume, so pending messages are checked each time the menu returns to
        // the foreground.
        messageChecker.checkForMessages();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // "seasons_" has 8 characters and the year adds 4, so the key is 12 characters long and
        // the length test passes; only the launch count test filters.
        String seasonsKey = "seasons_" + date.substring(6, 10);
        if (launchCount == 1 && seasonsKey.length() > 10) {
            try {
                String str2024 = getString(R.string.str2024);
                String str2025 = getString(R.string.str2025);
                String str2026 = getString(R.string.str2026);
                String str2027 = getString(R.string.str2027);
                String str2028 = getString(R.string.str2028);
                String str2029 = getString(R.string.str2029);
                String str2030 = getString(R.string.str2030);
                seasonsMap.put("seasons_2024", str2024);
                seasonsMap.put("seasons_2025", str2025);
                seasonsMap.put("seasons_2026", str2026);
                seasonsMap.put("seasons_2027", str2027);
                seasonsMap.put("seasons_2028", str2028);
                seasonsMap.put("seasons_2029", str2029);
                seasonsMap.put("seasons_2030", str2030);
                // A year with no entry among the seven keys yields null, so the dialog opens with
                // no message text.
                showSpecialDaysDialog(seasonsMap.get(seasonsKey));
            } catch (Exception e) {
                // The return skips the update check below, but the finally block still posts
                // initMessageChecker.
                return;
            } finally {
                mainHandler.postDelayed(this::initMessageChecker, 100);
            }
        }
        // Each onStart while online creates a new update manager, registers the install listener
        // and asks for update info; onStop unregisters it.
        if (isNetworkOnline()) {
            appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            appUpdateManager.registerListener(installStateUpdatedListener);
            appUpdateInfoTask.addOnSuccessListener(MainActivity.this::handleUpdateInfo);
        }
    }

    /**
     * The title is the year from date followed by SPECIAL DAYS; the dialog cannot be cancelled and
     * has only the Hide button, and it is not shown while the activity is finishing.
     */
    private void showSpecialDaysDialog(String specialDays) {
        String specialYear;
        if (date != null && date.length() >= 10) {
            specialYear = date.substring(6, 10);
        } else {
            specialYear = "Unknown Year";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(specialDays);

        String specialMsg = specialYear + " SPECIAL DAYS";
        builder.setTitle(specialMsg);
        builder.setCancelable(false);
        builder.setNegativeButton(" Hide ", this::onSpecialDayHideClick);

        if (!isFinishing()) {
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * The launch intent may carry a message; only when title, message and hints are present and
     * serialNumber is positive is it passed on. The default 0 for serialNumber counts as missing,
     * and every other case just dismisses.
     */
    private void onSpecialDayHideClick(DialogInterface dialog, int which) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = extras.getString("title");
            String message = extras.getString("message");
            String hints = extras.getString("hints");
            int serialNumber = extras.getInt("serialNumber", 0);

            if (title != null && message != null && hints != null && serialNumber > 0) {
                saveMessageAndDismiss(title, message, hints, serialNumber, dialog);
            } else {
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
    }

    private void saveMessageAndDismiss(String title, String message, String hints, int serialNumber, DialogInterface dialog) {
        // Runs on the UI thread (the Hide click), where showDialog can build its dialog.
        messageChecker.showDialog(title, message, hints, serialNumber);
        runOnUiThread(() -> {
            // On the UI thread runOnUiThread runs the dismissal at once, after showDialog has
            // returned.
            dialog.dismiss();
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (appUpdateManager != null) {
            // Pairs with the registration in onStart so the listener does not outlive the visible
            // screen.
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        final int delay = 50;
        // The 50 ms delay runs the change after the focus change itself; new Handler() here uses
        // the main thread's looper.
        new Handler().postDelayed(() -> animateHand(hasFocus), delay);
    }

    /**
     * The hand animates only while the window has focus, for example not while a dialog covers it.
     */
    private void animateHand(boolean hasFocus) {
        if (hasFocus) {
            Animation swipeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.movehand);
            pointingHand.startAnimation(swipeAnimation);
        } else {
            pointingHand.clearAnimation();
        }
    }

    /*****************************************************************
     *button click methods*/
    public void openAdoration(View view) {
        startActivity(lastIntent = new Intent(getApplicationContext(), BenedictionHtmls.class));
        finish();
        showProgressBar();
    }

    public void openBible(View view) {
        startActivity(lastIntent = new Intent(getApplicationContext(), BibleActivity.class));
        finish();
        showProgressBar();
    }

    public void openCross(View view) {
        startActivity(lastIntent = new Intent(getApplicationContext(), StationsHtmls.class));
        finish();
        showProgressBar();
    }

    public void openDoctrine(View view) {
        startActivity(lastIntent = new Intent(getApplicationContext(), DoctrineActivity.class));
        finish();
        showProgressBar();
    }

    /**
     * Goes through the same network check as the automatic popup on every third launch.
     */
    public void openGamezop(View view) {
        openGamezopIfOnline();
    }

    public void openHymn(View view) {
        startActivity(lastIntent = new Intent(getApplicationContext(), Hymn0.class));
        finish();
        showProgressBar();
    }

    public void openInfo(View view) {
        startActivity(lastIntent = new Intent(getApplicationContext(), Additional_Info.class));
        finish();
        showProgressBar();
    }

    public void openMass(View view) {
        startActivity(lastIntent = new Intent(getApplicationContext(), Mass.class));
        finish();
        showProgressBar();    //show main progressbar when ready
    }

    public void openMissal(View view) {
        startActivity(lastIntent = new Intent(getApplicationContext(), CalenderActivity.class));
        finish();
        showProgressBar();
    }

    public void openOtherApps(View view) {
        // This local helper shadows the field of the same name.
        SnackBarHelper snackBarHelper = new SnackBarHelper();
        if (isNetworkOnline()) {
            try {
                showProgressBar();
                Toast.makeText(this, "Ads: My Other Apps To Try!", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                intent.setPackage("com.android.vending");
                // Play Store app if available, otherwise the web page
                startActivity(intent.resolveActivity(getPackageManager()) != null ? intent : new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
            } catch (Exception e) {
                Toast.makeText(this, "Sorry Couldn't perform this task", Toast.LENGTH_LONG).show();
            }
        } else {
            // This snack-bar is for No Internet
            snackBarHelper.show(findViewById(R.id.mainLayout), "Requires Online Data", 16.0f, "Ok");
        }
    }

    public void openPrayers(View view) {
        startActivity(lastIntent = new Intent(getApplicationContext(), Prayers.class));
        finish();
        showProgressBar();
    }

    // Rosary options
    private String selectedOption;

    public void openRosary(View view) {
        showRosaryOptions();
    }

    /**
     * choice is a one-element holder so the anonymous listener can write to it; the chosen text is
     * copied into selectedOption, which Open reads. Item 0 is checked by default but
     * selectedOption stays null until a tap, and null is treated as the first option.
     * selectedOption keeps its value if the dialog is opened again on the same activity.
     */
    private void showRosaryOptions() {
        final String[] choice = new String[1];
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.rosary_ic);      // icon
        builder.setTitle("TAP TO SELECT: ");      // title
        final String[] options = {"BEAD, TEXT & AUDIO", "PRAY ROSARY WITH BEADS", "READ THE ROSARY (Text Only)"};
        // List of items to be chosen
        builder.setSingleChoiceItems(options, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                choice[0] = options[which];
                selectedOption = choice[0];
            }
        });
        // Open button starts the chosen rosary screen

        builder.setPositiveButton("   Open    ", (dialogInterface, which) -> {
            Intent intent;
            // Options are matched by their exact display text, so renaming an entry in options
            // also needs the matching check changed.
            if (selectedOption != null && selectedOption.equals("READ THE ROSARY (Text Only)")) {
                // Open PrayingHolyRosary activity
                intent = new Intent(this, PrayingHolyRosary.class);
                startActivity(intent);

            } else if ((selectedOption != null) && Objects.equals(selectedOption, "PRAY ROSARY WITH BEADS")) {
                // Open Interactive_Rosary activity as intent class
                intent = new Intent(this, Interactive_Rosary.class);
                startActivity(intent);
            } else if (selectedOption == null || Objects.equals(selectedOption, "BEAD, TEXT & AUDIO")) {
                // Open Interactive_Bead activity as intent class
                intent = new Intent(this, Interactive_Bead.class);
                startActivity(intent);
            }
            // The menu finishes after the chosen screen is started.
            finish();
        });
        if (!isFinishing()) {
            builder.show();
        }
    }

    // Interstitial ads
    public static boolean isActive;  //avoid crash with ads
    /**
     * Filled by either load callback; cleared by showInterstitialAd, the back key and onDestroy.
     */
    private InterstitialAd interstitialAd;

    private void initInterstitialAds() {
        MobileAds.initialize(this, initializationStatus -> loadInterstitialAd(initializationStatus));
    }

    private void loadInterstitialAd(InitializationStatus initializationStatus) {
        mainHandler.post(MainActivity::logAdsReady);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The launch interstitial uses the ad unit ID from a string resource;
        // InterstitialLoadCallback receives the result.
        InterstitialAd.load(this, getString(R.string.Live_PriveRix_ADMOB_AdUnit_ID), adRequest, new InterstitialLoadCallback(this));
    }

    private static void logAdsReady() {
        Log.d("Ads", "Mobile Ads initialized");
    }

    private void showInterstitialAd() {
        // Shown only when launchCount is even: the second creation (2 % 2 == 0) shows it, the
        // first (1 % 2 == 1) does not. The reference is cleared either way, so each loaded ad is
        // offered at most once.
        if (launchCount % 2 == 0 && interstitialAd != null) {
            showProgressBar();
            interstitialAd.show(MainActivity.this);
            SystemClock.sleep(50);
        }
        interstitialAd = null;
    }

    private void showProgressBar() {
        display_layout = findViewById(R.id.display); //relative layout
        final ProgressBar curProgress = findViewById(R.id.cProgress);     //find progress bar id

        // Runs for 900 ms with a tick every 100 ms; each tick makes the spinner visible and the
        // finish hides it.
        new CountDownTimer(900, 100) {
            @Override
            public void onTick(long millisLeft) {
                curProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                curProgress.setVisibility(View.GONE);
            }
        }.start();
    }

    private void showGamezopPopup() {
        // Inflate the custom popup layout
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.gamezop_popup, null);

        // Create the popup window
        final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Get the ImageButton views
        final ImageButton btnQuiz = popupView.findViewById(R.id.btn_quiz);
        final ImageButton btnGame = popupView.findViewById(R.id.btn_game);

        btnQuiz.setOnClickListener(view -> {
            // Both buttons go through launchGame, which checks the network and a remote switch
            // before any URL is opened.
            launchGame("https://PARTNER_ID.play.quizzop.com/");
            popupWindow.dismiss();
        });

        btnGame.setOnClickListener(view -> {
            launchGame("https://PARTNER_ID.play.gamezop.com/");
            popupWindow.dismiss();
        });

        // Display the popup window
        popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 10, 300);
    }

    /**
     * The network read runs on a new thread; the array and builder are holders the thread fills
     * in.
     */
    private void launchGame(final String gameUrl) {
        if (isNetworkOnline()) {
            Toast.makeText(MainActivity.this, "Select Game", Toast.LENGTH_LONG).show();
            showProgressBar();  //show progressbar when ready
            final String[] gamezopStatus = {"close"};
            final StringBuilder strBuf = new StringBuilder();
            new Thread(() -> fetchAndOpenGame(strBuf, gamezopStatus, gameUrl)).start();
        } else {
            Toast.makeText(MainActivity.this, "Connect To Internet Data\n&  Try Again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any failure in the request or the read returns silently and no game opens. Response lines
     * are joined with newlines and matched case-sensitively.
     */
    private void fetchAndOpenGame(StringBuilder strBuf, String[] gamezopStatus, String gameUrl) {
        try {
            String gamezopURL = "https://www.appsite.example/gamezop";
            URL url = new URL(gamezopURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.connect();

            try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                String line;
                while ((line = br.readLine()) != null) {
                    strBuf.append(line).append("\n");
                }
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            return;
        }

        gamezopStatus[0] = strBuf.toString();
        Log.d("HHH", gamezopStatus[0]);
        // The remote switch decides whether games may be opened
        if (gamezopStatus[0].contains("open".toLowerCase()) || gamezopStatus[0].contains("1".toLowerCase())) {
            try {
                URL gameULR = new URL(gameUrl);
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(String.valueOf(gameULR))));
            } catch (MalformedURLException e) {
                Toast.makeText(MainActivity.this, "Sorry Game Couldn't Loaded\n Try Again Later", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uses the active network info; no active network counts as offline.
     */
    private boolean isNetworkOnline() {
        final ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    } // Check for online and offline connection

    private void handleUpdateInfo(AppUpdateInfo appUpdateInfo) {
        // An immediate update is started only when an update exists, the installed version is
        // known to be at least 7 days stale and immediate updates are allowed; a staleness of null
        // skips it. The result goes to onActivityResult with request code 11.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.clientVersionStalenessDays() != null && appUpdateInfo.clientVersionStalenessDays() >= 7 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, 11);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            appUpdateInfo.availableVersionCode();
        }
    }

    /**
     * A static nested class with an explicit activity reference, used as the load callback for the
     * launch interstitial.
     */
    private static class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        private final MainActivity mainActivity;

        InterstitialLoadCallback(MainActivity activity) {
            mainActivity = activity;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            isActive = true;
            mainActivity.interstitialAd = ad;
            // Loading happens on every launch, but showInterstitialAd decides from launchCount
            // whether to show it.
            mainActivity.showInterstitialAd();
        }
    }

    /**
     * Second interstitial path: loads another ad unit once the SDK is ready and shows it when
     * resumeCount is a multiple of 5. It keeps the ad in the shared field without clearing it
     * after showing.
     */
    private static class ResumeInitListener implements OnInitializationCompleteListener {
        private final MainActivity mainActivity;

        public ResumeInitListener(MainActivity activity) {
            mainActivity = activity;
        }

        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
            // Load the interstitial ad once the ads SDK is ready
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(mainActivity, mainActivity.getString(R.string.Catholic_Hymn_app_AdUnit4), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            mainActivity.interstitialAd = ad;
                            // Because incrementResumeCount is posted before initResumeAds,
                            // resumeCount is at least 1 here: the first creation gives 1 and no
                            // ad, the fifth gives 5 and shows the ad.
                            if (resumeCount % 5 == 0 && mainActivity.interstitialAd != null) {
                                mainActivity.interstitialAd.show(mainActivity);
                            }
                        }

                    });
        }
    }

    /**
     * Inner AsyncTask, so it can use the activity's network check and context.
     */
    class PermissionFetchTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... args) {
            if (!isNetworkOnline()) {
                return null;
            }

            if (isNetworkOnline()) {
                try {
                    URL url = new URL(permissions_url);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.connect();

                    // Reading response from input Stream
                    InputStream in = conn.getInputStream();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder stringBuilder = new StringBuilder();
                    String line;
                    int value = 0;
                    // The value follows the ':' in the response
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line);
                        // Lines are appended with no separator and the whole text is split each
                        // time: a response "key:3" gives ["key", "3"], so value is 3. A line
                        // without ':' makes index 1 fail, and the catch skips storing.
                        value = Integer.parseInt(stringBuilder.toString().split(":")[1]);
                    }
                    in.close();
                    conn.disconnect();
                    // Mode 0 is MODE_PRIVATE. An empty response leaves value at 0, which is still
                    // stored.
                    SharedPreferences prefs = getApplicationContext().getSharedPreferences("permissionPref", 0);
                    SharedPreferences.Editor pEditor = prefs.edit();
                    pEditor.putInt("permissions", value);
                    pEditor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

}
